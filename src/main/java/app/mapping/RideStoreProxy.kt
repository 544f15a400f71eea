package app.mapping

import app.gateway.RideRepository

/**
 * Holds the rides gateway.
 */
class RideStoreProxy(@JvmField val ridesGateway: RideRepository)
