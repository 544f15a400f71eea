/*
 * Moshi request body holding one required Int, paymentMethodId, under a key of the same name.
 */
package by.solrivo.data.remote.json.models.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuySubscriptionJson(
    @Json(name = "paymentMethodId")
    val paymentMethodId: Int
)
