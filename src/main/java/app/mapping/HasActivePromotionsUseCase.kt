/*
 * Reports whether any fetched promotion is active now, meaning it started strictly before the
 * current time and ends strictly after it.
 */
package app.mapping

import app.gateway.PromotionRepository
import java.util.Calendar

class HasActivePromotionsUseCase(private val promotionsGateway: PromotionRepository) {
    suspend fun hasActivePromotions(): Boolean {
        return promotionsGateway.getPromotions().any { it.startDate < Calendar.getInstance().time && Calendar.getInstance().time < it.endDate }
    }
}
