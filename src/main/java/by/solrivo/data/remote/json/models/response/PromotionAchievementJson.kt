package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * created, id and ruleId are required. Both money amounts, currency, the promo code and the
 * subscription may each be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PromotionAchievementJson(
    /*
     * Дата и время добавления записи
     */
    @Json(name = "created") val created: String,
    /*
     * Валюта баланса
     */
    @Json(name = "currency") val currency: String?,
    /*
     * Сумма бонуса, начисляемого в качестве подарка
     */
    @Json(name = "giftMoney") val giftMoney: Float?,
    @Json(name = "id") val id: Long,
    /*
     * Сумма бонуса, начисляемого в качестве вознаграждения для пользователя
     */
    @Json(name = "money") val money: Float?,
    /*
     * Промо код
     */
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "ruleId") val ruleId: Long,
    @Json(name = "subscription") val subscription: SubscriptionModelJson?,
)
