package app.mapping

import app.gateway.LoginRepository
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import kotlinx.coroutines.flow.Flow

/**
 * The banner of the given type to show now, if any, from the stored banners.
 */
class GetBannerToShowUseCase(@JvmField val repository: LoginRepository) {
    operator fun invoke(type: BannerType): Flow<BannerModel?> = repository.observeSession(type)
}
