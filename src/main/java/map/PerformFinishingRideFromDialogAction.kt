package map

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.VehicleType
import app.exception.IncorrectRideStatusError
import kotlinx.coroutines.delay

class PerformFinishingRideFromDialogAction(
    private val owner: BaseViewModel,
    private val viewModel: MapViewModel,
    private val ride: RideModel
) {
    suspend fun execute() {
        try {
            owner.mutableState.value = BaseViewModel.UiState.Loading
            // An exception skips updateRide; otherwise the returned ride replaces the local one.
            val updatedRide = viewModel.finishRide.rideGateway.finishRide(ride.id)
            viewModel.updateCurrentRides(updatedRide)
            // A bicycle goes on to its own finish sheet with the finished ride.
            if (ride.bike.type != VehicleType.KickScooter) viewModel.pendingRide.value = updatedRide
        } catch (e: Throwable) {
            // IncorrectRideStatusError gets its own handler instead of the generic Error state.
            when (e) {
                is IncorrectRideStatusError -> viewModel.onIncorrectRideStatus()
                else -> viewModel.mutableState.postValue(BaseViewModel.UiState.Error(e))
            }
        } finally {
            // keep the UI locked a little longer before releasing it
            delay(500)
            // Finished follows every outcome after 500 ms.
            owner.mutableState.value = BaseViewModel.UiState.Finished
        }
    }
}
