package by.solrivo.data.remote.json.models.request

import qg.Json
import qg.JsonClass

/**
 * The generated adapter rejects a missing or null autoTopUp.
 */
@JsonClass(generateAdapter = true)
data class BalanceSettingsRequestJson(
    @Json(name = "autoTopUp") val autoTopUp: Boolean
)
