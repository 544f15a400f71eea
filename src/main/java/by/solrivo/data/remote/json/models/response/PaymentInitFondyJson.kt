/*
 * Carries two required strings read from the JSON keys checkoutUrl and resultUrl.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInitFondyJson(
        @Json(name = "checkoutUrl") val checkoutUrl: String,
        @Json(name = "resultUrl") val resultUrl: String
)
