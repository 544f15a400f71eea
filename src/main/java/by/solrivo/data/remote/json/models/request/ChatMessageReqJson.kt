/*
 * Request body for a chat message whose text and type are both required non-null strings, stored
 * under keys of the same names.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageReqJson(
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: String,
)
