package base;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

import by.soltavex.ble.library.DeviceController;

/**
 * Stand-in of the vendor BLE SDK's lock service base (the SDK is served by no registry). There is
 * no radio here: writeCommand hands each frame to the in-process lock at deviceAddress
 * (LockStandIn), and each frame the lock answers or sends by itself (closed by hand) arrives on the
 * main thread at onCharacteristicChanged as a notification of the notify characteristic, as a
 * device's would.
 * The app connects by setting deviceNumber and deviceAddress and sending the key request; what the
 * service learns goes out as app-local broadcasts (LocalBroadcastManager).
 */
public abstract class BleServiceBase extends Service implements DeviceController {
    public byte deviceToken;
    public String deviceNumber;
    public String deviceAddress;
    public BluetoothGatt bluetoothGatt;
    public boolean reconnect;

    public abstract UUID getServiceUuid();

    public abstract UUID getNotifyUuid();

    public abstract UUID getWriteUuid();

    public abstract void handleConnected(String address, byte[] key);

    public abstract void handleCommand(String address, byte[] command);

    public abstract void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    public abstract void clearData();

    public abstract void sendKeyRequest(String key);

    public void sendBleBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void writeCommand(byte[] frame) {
        LockStandIn lock = LockStandIn.at(deviceAddress);
        lock.service = this;
        for (byte[] answer : lock.receive(frame)) {
            onNotification(answer);
        }
    }

    /** A frame the lock sends: a notification of the notify characteristic, on the main thread. */
    void onNotification(byte[] frame) {
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(getNotifyUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.setValue(frame);
        new Handler(Looper.getMainLooper()).post(() -> onCharacteristicChanged(bluetoothGatt, notify));
    }

    public void onCommandFailed() {
        sendBleBroadcast(new Intent("by.solrivo.ACTION_BLE_COMMAND_FAILED")
                .putExtra("by.solrivo.EXTRA_DEVICE_NUMBER", deviceNumber));
    }

    public void onDeviceClosed(long startTime, int timeStamp) {
        sendBleBroadcast(new Intent("by.solrivo.ACTION_BLE_DEVICE_CLOSED")
                .putExtra("by.solrivo.EXTRA_DEVICE_NUMBER", deviceNumber)
                .putExtra("by.solrivo.EXTRA_START_TIME", startTime)
                .putExtra("timeStamp", timeStamp));
    }

    public void onOldData(int distance, long startTime, int amount) {
        sendBleBroadcast(new Intent("by.solrivo.ACTION_BLE_OLD_DATA")
                .putExtra("by.solrivo.EXTRA_DEVICE_NUMBER", deviceNumber)
                .putExtra("by.solrivo.EXTRA_START_TIME", startTime)
                .putExtra("distance", distance)
                .putExtra("amount", amount));
    }
}
