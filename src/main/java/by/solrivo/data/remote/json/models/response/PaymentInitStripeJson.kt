/*
 * Four required strings read from the keys cancelUrl, publicKey, sessionId and successUrl; none
 * may be null or absent.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInitStripeJson(
        @Json(name = "cancelUrl") val cancelUrl: String,
        @Json(name = "publicKey") val publicKey: String,
        @Json(name = "sessionId") val sessionId: String,
        @Json(name = "successUrl") val successUrl: String
)
