package app.mapping

import app.gateway.VehicleRepository as VehiclesGateway

/**
 * Holds the vehicles gateway for the Bluetooth open and close reports of a vehicle.
 */
class VehicleRepository(@JvmField val vehicleGateway: VehiclesGateway)
