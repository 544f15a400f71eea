/*
 * Calls lockBleBike on the vehicle gateway with the timeout narrowed to Int, and any thrown
 * failure is only logged.
 */
package app.vehicle

import timber.log.Timber

suspend fun VehicleViewModel.deviceClosed(deviceId: String, timeout: Long, interval: Long) {
    try {
        vehicleUpdater.vehicleGateway.lockBleBike(deviceId, timeout.toInt(), interval)
    } catch (throwable: Throwable) {
        Timber.e(throwable)
    }
}
