/*
 * Moshi request body for a profile change. inviteCode, birthday and email may be null, while
 * firstName and lastName are required non-null strings.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeProfileJson(
    @Json(name = "inviteCode")
    val inviteCode: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String
)
