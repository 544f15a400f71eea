package app.mapping

import app.gateway.RideRepository

/**
 * Holds the rides gateway through which the ride screen turns the vehicle's light off.
 */
class DetailUseCase(@JvmField val gateway: RideRepository)
