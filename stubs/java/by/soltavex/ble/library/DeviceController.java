package by.soltavex.ble.library;

/**
 * Stands in for the lock controller of the vendor BLE SDK (by.soltavex ble library), which is not
 * available: the app only asks it to open a vehicle's lock. The lock services (base.BleServiceBase)
 * are its instances.
 */
public interface DeviceController {
    void openDevice(int vehicleFrameNumber, long blePeripheralId);
}
