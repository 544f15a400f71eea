/*
 * Turns promotion data from the remote promotion API into domain models for the repository
 * interface. Every public method first reads the stored language from profile storage, throws
 * IllegalStateException when none is stored, and passes that value as the first argument of the
 * API call. Both the promotion list and the detail call send each promotion JSON through
 * toDetailsModel, so its date and type rules apply to both.
 */
package gateway

import app.datasource.ProfileStorage
import app.datasource.PromotionApi
import app.gateway.PromotionRepository
import app.ui.dialog.SubscriptionMapper
import app.ui.dialog.toDate
import by.solrivo.data.remote.json.models.response.PromotionDetailsJson
import by.solrivo.domain.models.PromotionAchievementModel
import by.solrivo.domain.models.PromotionDetailsModel
import by.solrivo.domain.models.PromotionModel
import by.solrivo.domain.models.PromotionRuleModel
import by.solrivo.domain.models.PromotionRuleType
import by.solrivo.domain.models.PromotionType
import app.ui.dialog.BundleUtils

class PromotionsGateway(
	private val promotionsDataSource: PromotionApi,
	private val sharedPreferenceDataSource: ProfileStorage
) : PromotionRepository {

	/**
	 * Maps every returned promotion in order; an empty API list yields an empty list.
	 */
	override suspend fun getPromotions(): List<PromotionDetailsModel> {
		val state = sharedPreferenceDataSource.getLanguage()
			?: throw IllegalStateException("SharedPreference unknown state")

		return promotionsDataSource.getPromotions(state)
			.map { toDetailsModel(it) }
	}

	override suspend fun applyPromotion(id: Int) {
		val state = sharedPreferenceDataSource.getLanguage()
			?: throw IllegalStateException("SharedPreference unknown state")

		promotionsDataSource.activatePromotion(state, id)
	}

	override suspend fun getPromotionDetails(id: Int): PromotionModel {
		val state = sharedPreferenceDataSource.getLanguage()
			?: throw IllegalStateException("SharedPreference unknown state")

		// Null achievement or rule lists from the API stay null in the model rather than becoming
		// empty lists.
		return promotionsDataSource.getPromotion(state, id).run {
			PromotionModel(
				achievements?.map {
					// The created date must convert through toDate, otherwise the non-null
					// assertion throws NullPointerException and the whole details call fails.
					PromotionAchievementModel(
							created = it.created.toDate()!!,
							currency = it.currency,
							giftMoney = it.giftMoney,
							id = it.id,
							money = it.money,
							promoCode = it.promoCode,
							ruleId = it.ruleId,
							subscription = it.subscription?.let { SubscriptionMapper.toDomain(it) }
					)
				},
				canGetBonus = canGetBonus,
				progress = progress.toInt(),
				promo = toDetailsModel(promo),
				rules = rules?.map {
					// Known rule type strings map to fixed cases; any other string is kept as it
					// is inside PromotionRuleType.Other.
					PromotionRuleModel(
						id = it.id,
						name = it.name,
						type = when (it.type) {
							"SUBSCRIPTION" -> PromotionRuleType.Subscription
							"PROMO_PARTNER" -> PromotionRuleType.PromoPartner
							"MONEY" -> PromotionRuleType.Money
							"GIFT_MONEY" -> PromotionRuleType.GiftMoney
							else -> PromotionRuleType.Other(it.type)
						},
						value = it.value
					)
				},
				rulesUrl = rulesUrl
			)
		}
	}

	/**
	 * Arguments are positional, so their order must match the PromotionDetailsModel constructor,
	 * with the end date before the start date. Both dates must convert through toDate or a
	 * NullPointerException aborts the mapping. Unknown type strings collapse to
	 * PromotionType.OTHER and, unlike rule types, lose the raw value.
	 */
	private fun toDetailsModel(model: PromotionDetailsJson): PromotionDetailsModel {
		return model.run {
			PromotionDetailsModel(
					city,
					description,
					endDate.toDate()!!,
					startDate.toDate()!!,
					promotionId,
					imageUrl,
					partnerName,
					title,
					when (type) {
						"DURATION" -> PromotionType.DURATION
						"RIDE_COUNT" -> PromotionType.RIDE_COUNT
						"SPENT_MONEY" -> PromotionType.SPENT_MONEY
						else -> PromotionType.OTHER
					})}

	}

}
