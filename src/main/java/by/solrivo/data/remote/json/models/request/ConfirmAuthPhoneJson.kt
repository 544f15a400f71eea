/*
 * Request body pairing a phone and phoneCode with a code, which defaults to the literal "code",
 * and an optional industryId.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmAuthPhoneJson(
    @Json(name = "code")
    val code: String = "code",
    @Json(name = "industryId")
    val industryId: Int? = null,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "phoneCode")
    val phoneCode: String
)
