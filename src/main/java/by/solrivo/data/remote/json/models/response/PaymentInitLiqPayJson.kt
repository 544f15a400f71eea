/*
 * Three required strings plus a resultUrl that may be null or missing without failing the parse.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInitLiqPayJson(
        @Json(name = "checkoutUrl") val checkoutUrl: String,
        @Json(name = "data") val data: String,
        @Json(name = "signature") val signature: String,
        @Json(name = "resultUrl") val resultUrl: String?
)
