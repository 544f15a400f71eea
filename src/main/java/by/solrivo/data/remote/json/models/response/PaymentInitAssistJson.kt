/*
 * Carries an amount, a currency, a payment base URL, merchant, trade and user identifiers, and two
 * redirect URLs, each taken from the JSON key of the same name. Every field is non-null, so
 * parsing fails if any key is missing or null.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInitAssistJson(
    @Json(name = "amount") val amount: Float,
    @Json(name = "currency") val currency: String,
    @Json(name = "paymentBaseUrl") val paymentBaseUrl: String,
    @Json(name = "paymentMerchantId") val paymentMerchantId: String,
    @Json(name = "redirectFailUrl") val redirectFailUrl: String,
    @Json(name = "redirectSuccessUrl") val redirectSuccessUrl: String,
    @Json(name = "tradeId") val tradeId: String,
    @Json(name = "userId") val userId: String
)
