/*
 * Holds the registration response: a registered flag, a token string and a profile, all required
 * and read from the matching JSON keys.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RegistrationResultJson(
    @field:Json(name = "registered") public val registered: Boolean,
    @field:Json(name = "token") public val token: String,
    @field:Json(name = "profile") public val profile: ProfileJson
)
