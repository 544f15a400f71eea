/*
 * One FAQ entry; answer, id and question are required in the JSON, while imageUrl may be null or
 * missing.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqModelJson(
    @Json(name = "answer")
    val answer: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "question")
    val question: String,
)
