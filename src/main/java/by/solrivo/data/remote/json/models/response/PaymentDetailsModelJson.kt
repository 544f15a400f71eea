/*
 * Holds payment amounts as Floats read from JSON; subscriptionCost alone may be null or absent,
 * and every other amount must be present and non-null or parsing fails.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsModelJson(
    @Json(name = "debitBalance")
    val debitBalance: Float,
    @Json(name = "debitCash")
    val debitCash: Float,
    @Json(name = "debitGiftAmount")
    val debitGiftAmount: Float,
    @Json(name = "subscriptionCost")
    val subscriptionCost: Float?,
    @Json(name = "totalPauseCost")
    val totalPauseCost: Float,
    @Json(name = "unlockPrice")
    val unlockPrice: Float
)
