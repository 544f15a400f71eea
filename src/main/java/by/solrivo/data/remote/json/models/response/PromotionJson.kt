package by.solrivo.data.remote.json.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param [rules] правила участия в акции
 * @param [rulesUrl] ссылка на правила проведения акции
 * @param [achievements] выполненные достижения в рамках акции
 * @param [progress] количество бонусов на текущий момент в рамках акции
 * */
@JsonClass(generateAdapter = true)
data class PromotionJson constructor(
        @Json(name = "achievements")
        val achievements: List<PromotionAchievementJson>?,
        @Json(name = "canGetBonus")
        val canGetBonus: Boolean,
        @Json(name = "progress")
        val progress: Float,
        @Json(name = "promo")
        val promo: PromotionDetailsJson,
        @Json(name = "rules")
        val rules: List<PromotionRuleJson>?,
        @Json(name = "rulesUrl")
        val rulesUrl: String?
)
