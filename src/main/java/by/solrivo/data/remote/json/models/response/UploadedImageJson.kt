/*
 * Holds the id, stored name, optional original name and path of an uploaded image as read from
 * JSON.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedImageJson(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "originalName") val originalName: String?,
    @Json(name = "path") val path: String
)
