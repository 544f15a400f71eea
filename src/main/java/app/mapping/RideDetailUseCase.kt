package app.mapping

import app.gateway.RideRepository

/**
 * Holds the rides gateway for a ride's details.
 */
class RideDetailUseCase(@JvmField val rideGateway: RideRepository)
