package map

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * The unlocking helper's retry: asks the back end to unlock the ride's vehicle again and shows the
 * ride it returns.
 */
suspend fun MapViewModel.unlockRide(rideId: Int) {
    mutableState.postValue(UiState.Loading)
    try {
        val ride = retryUnlock.rideGateway.retryUnlock(rideId)
        updateCurrentRides(ride)
    } catch (throwable: Throwable) {
        mutableState.value = UiState.Error(throwable)
    } finally {
        delay(500L)
        mutableState.postValue(UiState.Finished)
    }
}
