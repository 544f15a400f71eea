/*
 * Loads one ride by its id into the selected-ride LiveData from viewModelScope. The shared state
 * goes to Loading, then to Error if the lookup throws, and to Finished after a 500 ms pause.
 */
package app.history

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.RideModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun HistoryDetailsViewModel.run(it: Long) {
    viewModelScope.launch {
        mutableState.value = UiState.Loading
        try {
            val response: RideModel =
                getHistoryDetails.rideGateway.findRideById(it)
            mutableSelectedRide.postValue(
                response
            )
        } catch (error: Throwable) {
            mutableState.value=(UiState.Error(error))
        } finally {
            delay(500)
            mutableState.postValue(UiState.Finished)
        }
    }
}
