/*
 * Holds a user profile as sent in JSON, with every key named explicitly and most values optional.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi look up ProfileJsonJsonAdapter by name instead of using reflection.
 * authStatus, id, inviteCode and phone are the only non-null properties, so that adapter rejects
 * any object that omits them or gives them as null.
 */
@JsonClass(generateAdapter = true)
data class ProfileJson(
    @Json(name = "authStatus")
    val authStatus: String,
    @Json(name = "avatarUrl")
    val avatarUrl: String?,
    @Json(name = "birthday")
    val birthday: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "emailVerified")
    val emailVerified: Boolean?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "inviteCode")
    val inviteCode: String,
    @Json(name = "karma")
    val karma: Double?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "phoneCode")
    val phoneCode: String?,
    @Json(name = "totalDistanceInMeters")
    val totalDistanceInMeters: Int?,
    @Json(name = "totalCalories")
    val totalCalories: Float?,
    @Json(name = "totalCarbonDioxide")
    val totalCarbonDioxide: Float?,
    @Json(name = "maxConcurrentRidesCount")
    val maxConcurrentRidesCount: Int?
)
