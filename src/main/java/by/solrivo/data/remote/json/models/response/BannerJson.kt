/*
 * Holds one banner record read from JSON; only endTime may be absent or null, and every other
 * property is required.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerJson(
    @Json(name = "endTime") val endTime: String?,
    @Json(name = "externalUrl") val externalUrl: String,
    @Json(name = "id") val id: Int,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "type") val type: String
)
