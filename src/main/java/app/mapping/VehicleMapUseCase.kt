package app.mapping

import app.gateway.VehicleRepository

/**
 * Holds the vehicles gateway for the map.
 */
class VehicleMapUseCase(@JvmField val vehiclesGateway: VehicleRepository)
