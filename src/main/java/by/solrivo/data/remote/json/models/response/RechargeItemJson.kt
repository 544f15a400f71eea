/*
 * Holds one recharge option from JSON, where amount, bonusAmount and currency are all required and
 * non-null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeItemJson(
    @Json(name = "amount")
    val amount: Float,
    @Json(name = "bonusAmount")
    val bonusAmount: Float,
    @Json(name = "currency")
    val currency: String
)
