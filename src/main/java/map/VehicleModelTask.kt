package map

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.VehicleModel

/**
 * The vehicle sheet's action button: a vehicle reserved by the rider gets its reservation
 * cancelled, any other one is reserved. The vehicles and the vehicle are loaded again afterwards,
 * so the map, the sheet and the reservation countdown show the new state.
 */
class VehicleModelTask(
    private val vehicle: VehicleModel?,
    private val viewModel: MapViewModel
) {
    suspend fun execute() {
        try {
            viewModel.mutableState.value = BaseViewModel.UiState.Loading
            val vehicle = vehicle ?: return
            if (vehicle.reserved) viewModel.cancelVehicleReservation.vehiclesGateway.unlockVehicle(vehicle.number)
            else viewModel.reserveVehicle.vehiclesGateway.lockVehicle(vehicle.number)
            viewModel.refresh()
            viewModel.selectVehicle(vehicle.number)
        } catch (t: Throwable) {
            viewModel.mutableState.value = BaseViewModel.UiState.Error(t)
        } finally {
            viewModel.mutableState.value = BaseViewModel.UiState.Finished
        }
    }
}
