/*
 * Holds the JSON shape of an appeal. firstMessage is the only property with a default (an empty
 * string), yet its type still permits null. starsCount is nullable with no default, and the other
 * seven properties are required and non-null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppealModelJson(
    @Json(name = "categoryId")
    val categoryId: Int,
    @Json(name = "chatId")
    val chatId: Long,
    @Json(name = "firstMessage")
    val firstMessage: String? = "",
    @Json(name = "id")
    val id: Long,
    @Json(name = "isOpen")
    val isOpen: Boolean,
    @Json(name = "messagesCount")
    val messagesCount: Long,
    @Json(name = "starsCount")
    val starsCount: Int?,
    @Json(name = "title")
    val title: String,
    @Json(name = "unread")
    val unread: Boolean
)
