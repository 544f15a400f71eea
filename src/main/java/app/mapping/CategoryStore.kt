package app.mapping

import app.gateway.ProfileRepository

/**
 * Holds the users gateway from which the start screen reads the registration status.
 */
class CategoryStore(@JvmField val store: ProfileRepository)
