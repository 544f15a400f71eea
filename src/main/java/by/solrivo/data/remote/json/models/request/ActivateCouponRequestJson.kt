/*
 * Moshi request body with one required, non-null string field, written under the JSON key "code".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateCouponRequestJson(
    @Json(name = "code")
    val code: String
)
