/*
 * Request body paying for a list of rides, given by their ids, with one payment method id.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayForRidesJson(
    @Json(name = "paymentMethodId")
    val paymentMethodId: Int,
    @Json(name = "rideIds")
    val rideIds: List<Int>
)
