package app.vehicle

import timber.log.Timber

suspend fun VehicleViewModel.deviceOpened(deviceId: String, timeout: Long) {
    // Any Throwable from the report is caught and logged.
    try {
        vehicleRepository.vehicleGateway.bookVehicle(deviceId, timeout)
    } catch (throwable: Throwable) {
        Timber.e(throwable)
    }
}
