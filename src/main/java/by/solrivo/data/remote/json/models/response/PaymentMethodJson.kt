/*
 * Maps one payment method object, with the JSON key "default" stored in _default. Only
 * paymentSystem may be null or absent, and card is parsed by its own nested adapter.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodJson(
    @Json(name = "card") val card: PaymentCardJson,
    /*
     * Флаг способа оплаты по умолчанию
     */
    @Json(name = "default") val _default: Boolean,
    @Json(name = "id") val id: Int,
    @Json(name = "paymentType") val paymentType: String,
    @Json(name = "paymentSystem") val paymentSystem: String?,
)
