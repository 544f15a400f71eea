package app.vehicle

import ql.a_2

suspend fun BluetoothServiceViewModel.deviceOpened(deviceId: String, timeout: Long) {
    // Any Throwable from the wait is caught and passed to a_2.c.
    try {
        vehicleRepository.vehicleGateway.waitForDeviceOpened(deviceId, timeout)
    } catch (throwable: Throwable) {
        a_2.c(throwable)
    }
}
