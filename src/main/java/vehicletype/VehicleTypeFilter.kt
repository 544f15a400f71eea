package vehicletype

import info.InfoItem

/**
 * The vehicle type filter selected on the map (MapViewModel.selectedVehicleTypeFilter).
 */
data class VehicleTypeFilter(val item: InfoItem)
