package app.mapping

import app.gateway.VehicleRepository

/**
 * Holds the vehicles gateway that receives the vehicle picked by scanning or typing its number.
 */
class VehicleUnlockUseCase(@JvmField val vehiclesGateway: VehicleRepository)
