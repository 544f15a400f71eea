/*
 * Force-stops a ride from the map view model. It fills the stop data with the current location
 * when one is known, sends it to the ride gateway, refreshes the current rides from the gateway's
 * answer and fires the dialog event. State moves from Loading to Error or success, and Finished is
 * posted after a 500 ms pause in either case.
 */
@file:JvmName("ForceFinishRideCoroutine")

package map

import androidx.lifecycle.viewModelScope
import app.exception.IncorrectRideStatusError
import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.ForceStop
import by.solrivo.domain.models.RideModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MapViewModel.performForceFinishRide(ride: RideModel, data: ForceStop) {
    viewModelScope.launch {
        mutableState.postValue(UiState.Loading)
        try {
            val rideId = ride.id
            // With no known location, the coordinates already held in data are sent unchanged.
            currentLocation.value?.let {
                data.latitude = it.latitude
                data.longitude = it.longitude
            }
            updateCurrentRides(forceFinishRide.rideGateway.forceStopRide(rideId, data))
            dialogEvent.call()
        } catch (throwable: Throwable) {
            // A ride in the wrong status is finished the regular way instead of reporting an error
            if (throwable is IncorrectRideStatusError) {
                PerformFinishingRideAction(this@performForceFinishRide, this@performForceFinishRide, ride).execute()
            } else {
                mutableState.value = UiState.Error(throwable)
            }
        } finally {
            delay(500L)
            mutableState.postValue(UiState.Finished)
        }
    }
}
