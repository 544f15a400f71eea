/*
 * Request body for renting a vehicle. Every field is nullable; the coordinates default to 0.0 and
 * both subscription ids default to null.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentVehicleJson(
    @Json(name = "latitude")
    val latitude: Double? = 0.0,
    @Json(name = "longitude")
    val longitude: Double? = 0.0,
    @Json(name = "subscriptionId")
    val subscriptionId: Int? = null,
    @Json(name = "userSubscriptionId")
    val userSubscriptionId: Int? = null
)
