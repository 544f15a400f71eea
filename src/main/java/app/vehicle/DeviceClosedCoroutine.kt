package app.vehicle

import ql.a_2

suspend fun BluetoothServiceViewModel.deviceClosed(deviceId: String, timeout: Long, interval: Long) {
    try {
        // The timeout is narrowed with toInt, which wraps values outside the Int range.
        vehicleUpdater.vehicleGateway.waitForDeviceClosed(deviceId, timeout.toInt(), interval)
    } catch (throwable: Throwable) {
        a_2.c(throwable)
    }
}
