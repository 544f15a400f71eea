/*
 * Does the same as sendWithRate but sets no rating: it uploads the optional photo, triggers
 * takePictureEvent, and sets Finished after 500 ms.
 */
package ui.finishride

import app.ui.dialog.SubscriptionMapper
import kotlinx.coroutines.delay
import app.ui.base2.BaseViewModel.UiState

suspend fun RideDetailsViewModel.sendWithoutRate() {
    try {
        mutableState.value = UiState.Loading
        photo?.let {
            val result = uploadParkingPhoto.execute(ride.id, it)
            rideData.value = result
        }
        SubscriptionMapper.trigger(takePictureEvent)
    } catch (t: Throwable) {
        // Unlike the direct value assignments, postValue queues the error to be delivered on the
        // main thread.
        mutableState.postValue(UiState.Error(t))
    } finally {
        delay(500)
        mutableState.value = UiState.Finished
    }
}
