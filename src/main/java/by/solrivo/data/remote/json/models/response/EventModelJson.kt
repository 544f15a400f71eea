/*
 * Holds one event record read from JSON; id, publishTime, read, title and type are required, while
 * description, imageUrl and link may be absent or null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventModelJson(
    @Json(name = "description") val description: String?, // string
    @Json(name = "id") val id: Int, // number
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "publishTime") val publishTime: String,
    @Json(name = "read") val read: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String
)
