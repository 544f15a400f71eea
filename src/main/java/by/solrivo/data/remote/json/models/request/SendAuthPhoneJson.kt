/*
 * Phone request body in which phone and phoneCode are required, industryId defaults to null and
 * platform defaults to "android".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAuthPhoneJson(
    @Json(name = "industryId")
    val industryId: Int? = null,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "phoneCode")
    val phoneCode: String,
    @Json(name = "platform")
    val platform: String = "android",
)
