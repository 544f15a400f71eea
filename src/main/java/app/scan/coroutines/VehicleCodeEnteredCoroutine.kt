/*
 * Handles an entered vehicle code. It shows loading, fetches the vehicle for the prefixed code and
 * the optional coordinates, stores the result as the ride state, and then calls the subscription
 * source. A failure becomes an Error state on the screen, and a BikeNotFoundError also sets
 * errorText. In every case Finished is posted after a short pause.
 */
package app.scan.coroutines

import android.location.Location
import app.exception.BikeNotFoundError
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import parcel.states.Notice
import parcel.states.ParcelableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.ui.dialog.SubscriptionMapper

class VehicleCodeEnteredCoroutine(
    private val viewModel: BaseViewModel,
    private val screen: PinEntryViewModel,
    private val pinCode:CharSequence?,
    private val location: Location?
) {
    suspend fun execute() {
        try {
            try {
                viewModel.mutableState.value = UiState.Loading
                // A null location sends null coordinates. A null pinCode is appended as the text
                // "null".
                val response =
                    screen.vehicleModelFetcher.getVehicle(
                        "201" + pinCode,
                        location?.latitude,
                        location?.longitude
                    )
                screen.vehicleUnlockUseCase.vehiclesGateway.setRideState(Notice(response, ParcelableState.ParcelableStateB.instance))
                screen.subscriptionSource.call()
            } catch (exception: Throwable) {
                screen.mutableState.value = UiState.Error(exception)
                when (exception) {
                    is BikeNotFoundError -> {
                        screen.errorText.value = ""
                    }
                }
            }
        } finally {
            // NonCancellable lets the pause and the Finished update run even while the calling
            // coroutine is being cancelled.
            withContext(NonCancellable) {
                delay(500L)
                viewModel.mutableState.value = UiState.Finished
            }
        }
    }

}
