package uuid;

import java.util.UUID;

/**
 * Stand-in of the vendor BLE SDK's lock UUIDs (the SDK is served by no registry): the lock's GATT
 * service, the characteristic it notifies answers on and the one commands are written to. The
 * values are of the form a vendor service takes; no radio reads them here.
 */
public final class BleUuids {
    public static final UUID BIKE_SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID BIKE_NOTIFY = UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb");
    public static final UUID BIKE_WRITE = UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb");

    private BleUuids() {
    }
}
