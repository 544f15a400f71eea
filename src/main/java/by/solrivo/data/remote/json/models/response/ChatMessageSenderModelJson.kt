/*
 * Sender of a chat message read from JSON: id and name are required, and avatarUrl may be absent
 * or null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageSenderModelJson(
    @Json(name = "avatarUrl") val avatarUrl: String?, // string
    @Json(name = "id") val id: Int, // number
    @Json(name = "name") val name: String // string
)
