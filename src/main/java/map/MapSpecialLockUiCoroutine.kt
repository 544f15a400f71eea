/*
 * Resets the region, vehicle and lock filters, reloads rides and then resets progress. The work is
 * wrapped in Loading, Error and Finished states on the first view model.
 */
package map

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

suspend fun mapSpecialLockUiCoroutine(
    viewModel: BaseViewModel,
    specialLockUseCase: MapViewModel,
    switchMapLockMode: BaseViewModel
) {
    try {
        viewModel.mutableState.value = BaseViewModel.UiState.Loading
        // The steps run in sequence, so a failure skips every later one, including the ride reload
        // and the progress reset.
        specialLockUseCase.regionSource.holder.current().set(specialLockUseCase.regionFilter)
        specialLockUseCase.vehicleSource.holder.current()
            .set(specialLockUseCase.vehicleFilter)
        specialLockUseCase.lockSource.set(specialLockUseCase.lockFilter)
        specialLockUseCase.rideStore.ridesGateway.run {

            val data = fetchRides()
            specialLockUseCase.applyRides(data)
        }
        specialLockUseCase.progress.current().set(specialLockUseCase.progressFilter)
    } catch (t: Throwable) {
        viewModel.mutableState.value = BaseViewModel.UiState.Error(t)
    } finally {
        delay(500L)
        viewModel.mutableState.value = BaseViewModel.UiState.Finished
    }
}
