package app.mapping

import app.gateway.PromotionRepository

/**
 * Holds the promotions gateway from which the promotions screen loads its list.
 */
class PromotionItemsUseCase(@JvmField val repository: PromotionRepository)
