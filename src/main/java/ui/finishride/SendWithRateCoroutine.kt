/*
 * Uploads the ride's optional parking photo, saves the given rating, then fires takePictureEvent,
 * and reports each stage through mutableState.
 */
package ui.finishride

import by.solrivo.domain.models.Rating
import app.ui.dialog.SubscriptionMapper
import kotlinx.coroutines.delay
import app.ui.base2.BaseViewModel.UiState

suspend fun RideDetailsViewModel.sendWithRate(rating: Rating) {
    try {
        mutableState.value = UiState.Loading
        photo?.let {
            // rideData is replaced with the upload result only when a photo exists.
            val result = uploadParkingPhoto.execute(ride.id, it)
            rideData.value = result
        }
        setRideRating.setRating(ride.id, rating)
        SubscriptionMapper.trigger(takePictureEvent)
    } catch (t: Throwable) {
        mutableState.postValue(UiState.Error(t))
    } finally {
        // After success or a caught failure, the state is held for 500 ms and then set to
        // Finished, which replaces any Error.
        delay(500)
        mutableState.value = UiState.Finished
    }
}
