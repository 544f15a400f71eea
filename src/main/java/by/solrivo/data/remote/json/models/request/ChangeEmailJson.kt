/*
 * Moshi request body with one required, non-null string field under the key "email".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailJson(
    @Json(name = "email")
    val email: String
)
