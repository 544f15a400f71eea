/*
 * Request body choosing, by id, the payment method used to pay a penalty.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayForPenaltyJson(
    @Json(name = "paymentMethodId")
    val paymentMethodId: Int,
)
