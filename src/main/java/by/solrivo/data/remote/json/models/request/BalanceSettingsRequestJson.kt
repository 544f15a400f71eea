/*
 * Request body carrying one required boolean, serialized under the key "autoTopUp".
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceSettingsRequestJson(
    @Json(name = "autoTopUp") val autoTopUp: Boolean
)
