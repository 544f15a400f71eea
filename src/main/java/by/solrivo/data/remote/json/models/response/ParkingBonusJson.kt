/*
 * Holds a parking bonus read from JSON as a required type label and a numeric value.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingBonusJson(
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: Float // number
)
