/*
 * Maps a promotion object, with the JSON key "id" stored in promotionId. endDate, partnerName,
 * startDate, title and type are required strings, while city, description and imageUrl may be
 * null, and the dates stay unparsed strings.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDetailsJson(
    @Json(name = "city") val city: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "id") val promotionId: Int,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "partnerName") val partnerName: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
)
