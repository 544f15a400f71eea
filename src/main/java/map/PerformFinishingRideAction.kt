/*
 * Finishes a ride through the gateway while the owner shows Loading. Incorrect ride status goes to
 * the view model's handler and other failures to an Error state, and Finished follows a
 * half-second delay either way.
 */
package map

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.RideModel
import app.exception.IncorrectRideStatusError
import kotlinx.coroutines.delay

class PerformFinishingRideAction(
    private val owner: BaseViewModel,
    private val viewModel: MapViewModel,
    private val ride: RideModel
) {
    suspend fun execute() {
        try {
            owner.mutableState.value = BaseViewModel.UiState.Loading
            // Only the id is sent, and the returned ride, not the local copy, is what gets stored.
            val updatedRide = viewModel.finishRide.rideGateway.finishRide(ride.id)
            viewModel.updateCurrentRides(updatedRide)
        } catch (e: Throwable) {
            when (e) {
                is IncorrectRideStatusError -> viewModel.onIncorrectRideStatus()
                else -> viewModel.mutableState.postValue(BaseViewModel.UiState.Error(e))
            }
        } finally {
            // keep the UI locked a little longer before releasing it
            delay(500)
            owner.mutableState.value = BaseViewModel.UiState.Finished
        }
    }
}
