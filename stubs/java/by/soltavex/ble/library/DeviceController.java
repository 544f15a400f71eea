package by.soltavex.ble.library;

/**
 * Stands in for the lock controller of the vendor BLE SDK (by.soltavex ble library), which is not
 * available: the app only asks it to open a vehicle's lock. No instance exists in this build, as
 * no Bluetooth lock can be reached.
 */
public interface DeviceController {
    void openDevice(int vehicleFrameNumber, long blePeripheralId);
}
