/*
 * Holds one promotion achievement; @Parcelize generates the parcel code from the constructor
 * properties, including the nested subscription and Date.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PromotionAchievementModel(
    val created: Date,
    val currency: String?,
    val giftMoney: Float?,
    val id: Long,
    val money: Float?,
    val promoCode: String?,
    val ruleId: Long,
    val subscription: SubscriptionModel?
): Parcelable
