/*
 * Holds one history list entry parsed by Moshi: routeImageUrl, startTime and status default to an
 * empty string when their keys are absent, parkingImageStatus may be null, and the rest are
 * required.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryListModelJson(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "id")
    val id: Long,
    @Json(name = "parkingImageStatus")
    val parkingImageStatus: String?,
    @Json(name = "routeImageUrl")
    val routeImageUrl: String = "",
    @Json(name = "startTime")
    val startTime: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "totalRideCost")
    val totalRideCost: Float
)
