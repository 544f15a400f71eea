/*
 * Carries a user's balance read from JSON: money, gift money, the auto top-up flag and amount, the
 * minimum amount to start a ride, and currency.
 */
package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceJson(
    @Json(name = "autoTopUp") val autoTopUp: Boolean,
    @Json(name = "autoTopUpAmount") val autoTopUpAmount: Float,
    @Json(name = "currency") val currency: String,
    @Json(name = "giftMoney") val giftMoney: Float,
    @Json(name = "minimalStartRideAmount") val minimalStartRideAmount: Float,
    @Json(name = "money") val money: Float
)
