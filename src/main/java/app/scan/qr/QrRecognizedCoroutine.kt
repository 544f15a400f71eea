package app.scan.qr

import android.location.Location
import app.events.emit
import app.exception.BikeNotFoundError
import app.scan.vehicle.ScannedVehicle
import app.scan.vehicle.VehicleSource
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay
import ua.com.bikenow.BuildConfig
import java.util.regex.Pattern

suspend fun qrRecognizedCoroutine(viewModel: BaseViewModel,
                                  screen: ScanCameraViewModel,
                                  qrCode: String, location: Location?) {
    var state: BaseViewModel.UiState = UiState.Loading

    try {
        viewModel.uiState.value = state
        // Demo builds look up the raw qrCode. Other builds parse screen.scannedText instead.
        val vehicleModel =
            if (BuildConfig.FLAVOR == "demo") {
                screen.lockUiEvent.emit()
                screen.vehicleModelFetcher.getVehicle(
                    qrCode,
                    location?.latitude, location?.longitude
                )
            }
            else {
                // extracts the vehicle number from the scanned text
                val matcher = Pattern.compile("[?no=]+(\\d+)").matcher(screen.scannedText)
                // Thrown before locking the UI; the catch below turns it into an Error state.
                if (!matcher.find()) throw BikeNotFoundError(message = "", cause = Throwable())
                val scannedNumber = matcher.group(1) ?: return
                // Locks only once a number is found.
                screen.lockUiEvent.emit()
                screen.vehicleModelFetcher.repository.getVehicleByNumber(
                    scannedNumber,
                    location?.latitude,
                    location?.longitude
                )
            }
        screen.vehicleUpdates.updateRequests.publish(ScannedVehicle(vehicleModel, VehicleSource.Scan))
        screen.unlockUiEvent.emit()
    } catch (e: Throwable) {
        state = UiState.Error(e)
        screen.uiState.emit(state)
    } finally {
        // Runs on success, error and early return, so Finished always follows 500 ms later.
        delay(500)
        viewModel.uiState.value = UiState.Finished
    }
}
