package app.mapping

import app.gateway.RideRepository

/**
 * Holds the rides gateway to which ride locations are sent.
 */
class LocationUseCase(@JvmField val rideGateway: RideRepository)
