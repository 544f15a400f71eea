/*
 * Holds one chat message read from JSON; chatId, created, id, read and type are required, while
 * the nested sender object and text may be absent or null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageModelJson(
    @Json(name = "chatId") val chatId: Long, // number
    @Json(name = "created") val created: String, // string
    @Json(name = "id") val id: Long, // number
    @Json(name = "read") val read: Boolean,
    @Json(name = "sender") val sender: ChatMessageSenderModelJson?,
    @Json(name = "text") val text: String?, // string
    @Json(name = "type") val type: String // string
)
