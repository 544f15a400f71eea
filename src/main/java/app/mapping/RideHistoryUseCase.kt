package app.mapping

import app.gateway.RideRepository

/**
 * Holds the rides gateway for the ride history.
 */
class RideHistoryUseCase(@JvmField val ridesGateway: RideRepository)
