/*
 * Carries three required JSON numbers, smsCodeLength as Int and the two seconds values as Long,
 * handled by a Moshi-generated adapter.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsValidInfoJson(
    @field:Json(name = "smsCodeLength") val smsCodeLength: Int,
    @field:Json(name = "smsExpiredInSeconds") val smsExpiredInSeconds: Long,
    @field:Json(name = "smsRequestIntervalInSeconds") val smsRequestIntervalInSeconds: Long
)
