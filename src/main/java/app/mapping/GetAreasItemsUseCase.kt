package app.mapping

import app.gateway.AreaRepository
import by.solrivo.domain.models.AreaModel

/**
 * Loads the map areas from the areas gateway.
 */
class GetAreasItemsUseCase(@JvmField val areasGateway: AreaRepository) {
    suspend operator fun invoke(): List<AreaModel> = areasGateway.getAreas()
}
