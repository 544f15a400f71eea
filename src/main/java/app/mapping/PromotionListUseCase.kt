package app.mapping

import app.gateway.PromotionRepository

/**
 * Holds the promotions gateway for the promotion list.
 */
class PromotionListUseCase(@JvmField val promotionsGateway: PromotionRepository)
