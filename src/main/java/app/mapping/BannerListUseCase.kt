package app.mapping

import app.gateway.LoginRepository

/**
 * Holds the banners gateway for the banner list.
 */
class BannerListUseCase(@JvmField val bannersGateway: LoginRepository)
