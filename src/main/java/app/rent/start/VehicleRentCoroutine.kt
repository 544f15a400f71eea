/*
 * Sends the rent request for a vehicle number with an optional location and subscription. On
 * success it stores the returned ride and fires the opening event. It uses the same
 * Loading-to-Finished wrapping as requestSubscriptions.
 */
@file:JvmName("VehicleRentCoroutine")

package app.rent.start

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel
import app.error.MinimalRideAmountException
import extensions.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/* Отправляет запрос на старт аренды */
suspend fun CoroutineScope.vehicleRent(
    vLoading: BaseViewModel,
    vStartRent: StartRentViewModel,
    vehicleNumber: String,
    locationData: Location?,
    selectedSubscription: SubscriptionModelItem?,
) {
    try {
        try {
            vLoading.mutableState.value = BaseViewModel.UiState.Loading
            // A null flag returns here, but the finally block still sets Finished after the delay.
            // A false flag skips the request and republishes the current vehicle to vehicleEvent.
            val isRentAllowed = vStartRent.isRentAllowed.value ?: return
            if (!isRentAllowed) vStartRent.vehicleEvent.value = vStartRent.vehicleData.value
            else {
                val ride = vStartRent.rentVehicle.vehiclesGateway.rentVehicle(
                    vehicleNumber,
                    locationData,
                    selectedSubscription?.subscriptionModel)
                vStartRent.mutableRide(ride)
                vStartRent.mutableOpening()
            }
        } catch (ex: Throwable) {
            // The minimal-amount error is handed to startRentLaunchCoroutine in a new
            // viewModelScope coroutine, separate from the caller's scope. Every other error
            // becomes an Error state.
            if (ex is MinimalRideAmountException) vStartRent.viewModelScope.launch { vStartRent.startRentLaunchCoroutine(ex) }
            else vStartRent.mutableState.postValue(BaseViewModel.UiState.Error(ex))
        }
    } finally {
        delay(500L)
        vLoading.mutableState.value = BaseViewModel.UiState.Finished
    }
}
