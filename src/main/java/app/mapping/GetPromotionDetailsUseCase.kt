package app.mapping

import app.gateway.PromotionRepository

/**
 * Holds the promotions gateway from which a promotion's details are loaded.
 */
class GetPromotionDetailsUseCase(@JvmField val repository: PromotionRepository)
