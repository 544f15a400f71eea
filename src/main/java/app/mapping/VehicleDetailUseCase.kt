package app.mapping

import app.gateway.VehicleRepository

/**
 * Holds the vehicles gateway for a vehicle's details.
 */
class VehicleDetailUseCase(@JvmField val vehiclesGateway: VehicleRepository)
