/*
 * Pauses a ride by id. Its timer entry is marked Loading, then replaced by the gateway's paused
 * ride. An incorrect-status error goes to the view model's handler, and other errors become an
 * Error state.
 */
package map

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.LoadingStatus
import app.exception.IncorrectRideStatusError

class PauseRideAction(
    private val viewModel: MapViewModel,
    private val rideId: Int
) {
    suspend fun execute() {
        try {
            val current = viewModel.currentRidesTimers.value!![rideId]?.value
            if (current != null) {
                viewModel.currentRidesTimers.value!![rideId]?.value = current.copy(loadingStatus = LoadingStatus.Loading)
            }
            val ride = viewModel.pauseRide.rideGateway.pauseRide(rideId)
            // The entry is keyed by the returned ride's id, and if no entry exists for that id,
            // the result is dropped.
            viewModel.currentRidesTimers.value!![ride.id]?.value = ride
        } catch (e: Throwable) {
            when (e) {
                is IncorrectRideStatusError -> viewModel.onIncorrectRideStatus()
                else -> viewModel.mutableState.postValue(BaseViewModel.UiState.Error(e))
            }
        }
    }

}
