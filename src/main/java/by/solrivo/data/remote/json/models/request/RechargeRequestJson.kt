/*
 * Request body pairing a Float amount with a payment method id; both are required in the JSON.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeRequestJson(
    @Json(name = "amount")
    val amount: Float,
    @Json(name = "paymentMethodId")
    val paymentMethodId: Int,
)
