package app.mapping

import app.gateway.VehicleRepository

/**
 * Holds the vehicles gateway that keeps the map's vehicle type filter.
 */
class GetVehicleTypeItemsUseCase(@JvmField val repository: VehicleRepository)
