package app.mapping

import app.gateway.VehicleRepository

/**
 * Holds the vehicles gateway from which the map loads the nearby vehicles.
 */
class GetVehiclesUseCase(@JvmField val source: VehicleRepository)
