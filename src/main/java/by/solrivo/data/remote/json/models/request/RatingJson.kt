/*
 * Request body with a required comment and star count, read and written by RatingJsonJsonAdapter.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingJson(
    @Json(name = "comment")
    val comment: String,
    @Json(name = "starsCount")
    val starsCount: Int,
)
