package app.mapping

import app.gateway.ProfileRepository

/**
 * Holds the users gateway in a public field, for screens that read the profile settings through it.
 */
class CatalogUseCase(@JvmField val usersGateway: ProfileRepository)
