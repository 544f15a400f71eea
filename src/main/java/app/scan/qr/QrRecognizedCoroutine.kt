/*
 * Resolves a scanned QR code into a vehicle and records it as the ride state, reporting progress
 * through state holders.
 */
package app.scan.qr

import android.location.Location
import app.exception.BikeNotFoundError
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay
import parcel.states.Notice
import parcel.states.ParcelableState
import ua.com.bikenow.BuildConfig
import java.util.regex.Pattern

suspend fun qrRecognizedCoroutine(viewModel: BaseViewModel,
                                  screen: ScanCameraState,
                                  qrCode: String, location: Location?) {
    var state: BaseViewModel.UiState = UiState.Loading

    try {
        viewModel.mutableState.value = state
        // Demo builds look up the raw qrCode. Other builds parse screen.lastText instead.
        val vehicleModel =
            if (BuildConfig.FLAVOR == "demo") {
                screen.beepEvent.call()
                screen.vehicleModelFetcher.getVehicle(
                    qrCode,
                    location?.latitude, location?.longitude
                )
            }
            else {
                // extracts the vehicle number from the scanned text
                val matcher = Pattern.compile("[?no=]+(\\d+)").matcher(screen.lastText.orEmpty())
                // The pattern needs one or more of ?, n, o or = before the digits, so for
                // "x?no=42" group 1 is "42"; no match throws, and the catch below reports it as an
                // error.
                if (!matcher.find()) throw BikeNotFoundError(message = "", cause = Throwable())
                val scannedNumber = matcher.group(1) ?: return
                screen.beepEvent.call()
                screen.vehicleModelFetcher.getVehicle(
                    scannedNumber,
                    location?.latitude,
                    location?.longitude
                )
            }
        // Runs only after a vehicle is fetched; a failed fetch skips this and resultEvent.
        screen.vehicleUnlockUseCase.vehiclesGateway.setRideState(Notice(vehicleModel, ParcelableState.ParcelableStateA.instance))
        screen.resultEvent.call()
    } catch (e: Throwable) {
        state = UiState.Error(e)
        // Errors go to the screen's state, while loading and finished go to viewModel's.
        screen.mutableState.value = state
    } finally {
        // Runs after success, error or the early return, so viewModel always ends in Finished half
        // a second later.
        delay(500)
        viewModel.mutableState.value = UiState.Finished
    }
}
