/*
 * Drives a bike lock over BLE: it builds outgoing command frames, decodes notification frames and
 * turns the device's replies into app broadcasts. onCharacteristicChanged scans each notification
 * for frames that start with 0xFE, checks their CRC, XOR-decodes them and hands them to
 * handleCommand, which switches on the command code in byte 3. sendKeyRequest, openDevice and
 * clearData write requests, and the matching replies (codes 17, 33 and 82) come back through
 * handleCommand. The state field is shared across these paths, and a CRC failure while state is 2
 * drops the connection and sets reconnect.
 */
package by.soltavex.ble.library.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.coroutines.CrcUtil;

import app.ui.dialog.BundleUtils;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import uuid.BleUuids;
import base.BleServiceBase;

public class BikeService extends BleServiceBase {

    /**
     * Returned from every onBind call, so all bound clients reach this same service instance
     * through getService.
     */
    public final IBinder binder = new BikeBinder();
    /**
     * Written by sendKeyRequest (2), clearData (3), the unlock reply (4) and the close reply (0);
     * only the CRC-failure path reads it.
     */
    public int state = 0;//0.空闲，2等待获取KEY，3等待清除数据，4已开锁

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    public class BikeBinder extends Binder {
        public BikeService getService() { return BikeService.this; }
    }


    @Override
    public UUID getServiceUuid() {
        return BleUuids.BIKE_SERVICE;
    }

    @Override
    public UUID getNotifyUuid() {
        return BleUuids.BIKE_NOTIFY;
    }

    @Override
    public UUID getWriteUuid() {
        return BleUuids.BIKE_WRITE;
    }

    @Override
    public void handleConnected(String his, byte[] key) {
        // Takes the token from byte 5, as the command 17 reply does, so later frames carry it in
        // byte 2.
        deviceToken = key[5];
        sendBleBroadcast(new Intent("by.solrivo.ACTION_BLE_DEVICE_CONNECTED"));
    }

    /**
     * Prints each byte as two hex digits, comma separated: {0x0A, 0xFF} gives "[0A,FF]". For an
     * empty array the delete removes the "[" and the result is "]".
     */
    public final String formatBytes(byte[] bytes) {
        StringBuilder builder = new StringBuilder("[");
        for (byte aByte : bytes) {
            String format = String.format("%02X,", aByte);
            builder.append(format);
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append("]");
        return builder.toString();
    }


    @Override
    public void handleCommand(String his, byte[] cmm) {
        // The decoded frame is header, key, token, code, length, then payload from byte 5, so byte
        // 3 must exist before the switch.
        if (cmm == null || cmm.length < 4) {
            return;
        }
        Log.i("", "handCommand: command CODE= " + String.format("0x%02X",cmm[3]));
        // Each case first checks the length its highest index needs and otherwise ignores the
        // frame.
        switch (cmm[3]) {
            // Reply to sendKeyRequest, which sends code 0x11 (17).
            case 17:
                if (cmm.length < 6) {
                    break;
                }
                deviceToken = cmm[5];
                sendBleBroadcast(new Intent("by.solrivo.ACTION_BLE_DEVICE_CONNECTED"));
                break;
            case 49:
                if (cmm.length < 12) {
                    break;
                }
                byte status = cmm[5];
                byte power = cmm[6];
                byte hasHistory = cmm[7];
                // Start time is four payload bytes, big-endian: 00 00 01 2C gives 300.
                long startTime = (cmm[8]&0xFF) << 24 | (cmm[9]&0xFF) << 16 | (cmm[10]&0xFF) << 8 | (cmm[11]&0xFF);
                Intent broadcast = new Intent("by.solrivo.ACTION_BLE_DEVICE_INFO");
                broadcast.putExtra("deviceStatus", (int) status);
                broadcast.putExtra("power", (int) power);
                broadcast.putExtra("hasOld", (int) hasHistory);
                broadcast.putExtra("by.solrivo.EXTRA_START_TIME", startTime);
                sendBleBroadcast(broadcast);
                // A second broadcast with the same action carries only the device number.
                Intent addEntry = new Intent("by.solrivo.ACTION_BLE_DEVICE_INFO");
                addEntry.putExtra("by.solrivo.EXTRA_DEVICE_NUMBER", deviceNumber);
                sendBleBroadcast(addEntry);
                break;
            case 33:
                if (cmm.length < 10) {
                    break;
                }
                byte status2 = cmm[5];
                long startTime2 = (cmm[6]&0xFF) << 24 | (cmm[7]&0xFF) << 16 | (cmm[8]&0xFF) << 8 | (cmm[9]&0xFF);
                Log.i("", "handLockOpen: Unlocked successfully");
                // Status 0 means the lock opened. The reply is acknowledged by writing code 33
                // with argument 0 before the app is told.
                if (status2==0) {
                    state = 4;
                    //设备开锁返回
                    byte[] getOpenInfoCmm = BundleUtils.buildCommand(deviceToken, (byte) 33, (byte) 0);
                    byte[] cmmWithTag = BundleUtils.addTag(getOpenInfoCmm);
                    byte[] getCRCOpenCommand = BundleUtils.appendCrc(cmmWithTag);
                    writeCommand(getCRCOpenCommand);

                    //返回通知APP开关成功
                    Intent broadcast2 = new Intent("by.solrivo.ACTION_BLE_DEVICE_OPENED");
                    broadcast2.putExtra("by.solrivo.EXTRA_DEVICE_NUMBER", deviceNumber);
                    broadcast2.putExtra("by.solrivo.EXTRA_START_TIME", startTime2);
                    sendBleBroadcast(broadcast2);
                }else {
                    onCommandFailed();
                }
                break;
            case 34:
                if (cmm.length < 14) {
                    break;
                }
                // Cleared before the status check, so a failed close reply also turns reconnect
                // off.
                reconnect = false;
                byte status3 = cmm[5];
                long startTime3 = (cmm[6]&0xFF) << 24 | (cmm[7]&0xFF) << 16 | (cmm[8]&0xFF) << 8 | (cmm[9]&0xFF);
                // Timestamp is read into an int, while the start time goes into a long.
                int timeStamp = (cmm[10]&0xFF) << 24 | (cmm[11]&0xFF) << 16 | (cmm[12]&0xFF) << 8 | (cmm[13]&0xFF);
                if (status3==0) {
                    //设备开关成功
                    state = 0;
                    byte[] getOpenInfoCmm = BundleUtils.buildCommand(deviceToken, (byte) 34, (byte) 0);
                    byte[] cmmWithTag = BundleUtils.addTag(getOpenInfoCmm);
                    byte[] getCRCOpenCommand = BundleUtils.appendCrc(cmmWithTag);
                    writeCommand(getCRCOpenCommand);
                    onDeviceClosed(startTime3,timeStamp);
                }else {
                    onCommandFailed();
                }
                break;
            case 81:
                if (cmm.length < 17) {
                    break;
                }
                // Three big-endian 4-byte fields follow in order: start time, distance, amount.
                long startTime1 = (cmm[5]&0xFF) << 24 | (cmm[6]&0xFF) << 16 | (cmm[7]&0xFF) << 8 | (cmm[8]&0xFF);
                int distance = (cmm[9]&0xFF)<<24 | (cmm[10]&0xFF)<<16 | (cmm[11]&0xFF)<<8 | (cmm[12]&0xFF);
                int amount = (cmm[13]&0xFF)<<24 | (cmm[14]&0xFF)<<16 | (cmm[15]&0xFF)<<8 | (cmm[16]&0xFF);

                onOldData(distance, startTime1, amount);
                Log.i("", "handOldData: success");
                break;
            case 82:
                if (cmm.length < 6) {
                    break;
                }
                byte status2222 = cmm[5];
                Log.i("", "handClearData: success");
                // Only a non-zero status is acted on. Success is logged, and state stays at 3 from
                // clearData.
                if (status2222!=0) {
                    onCommandFailed();
                }
                break;
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] values = characteristic.getValue();
        // Two-byte notifications of 20 00, or any that start with 00, are dropped before parsing.
        if (values.length==2&&values[0]==0x20&&values[1]==0x00)return;
        if (values.length==2&&values[0]==0x00)return;
        Log.i("", "onCharacteristicChanged: values 0x= " + formatBytes(values));
        for (int i=0;i<values.length;i++) {
            // A frame starts at any 0xFE byte. Byte i+1 minus 50 is the XOR key, and the length
            // byte at i+4 is XORed with it.
            if ((values[i]&0XFF)==0xFE) {
                if (i + 4 >= values.length) {
                    break;
                }
                int desDeviceNo = (values[i + 1] - 50)&0xFF;
                int desDataLength = desDeviceNo ^ (values[i + 4]&0xFF);
                // Header, key, token, code and length take 5 bytes and the CRC takes 2. If
                // values[i+1] is 0x35, the key is 3, and a length byte of 0x0A gives 10^3 = 9, so
                // the frame is 16 bytes.
                int dataLength = desDataLength + 7;
                if (dataLength > values.length - i) {
                    break;
                }
                byte[] cmm = new byte[dataLength];
                System.arraycopy(values, i, cmm, 0, cmm.length);
                Log.i("", "onCharacteristicChanged: real 0x= " + formatBytes(cmm));
                byte[] validate = new byte[cmm.length - 2];
                System.arraycopy(cmm, 0, validate, 0, validate.length);
                int crc = CrcUtil.compute(validate);
                // The CRC is the big-endian value of the last two frame bytes, checked against
                // CrcUtil.compute over everything before them.
                int crcValue = (cmm[cmm.length - 2]&0xFF)<<8 | (cmm[cmm.length - 1]&0xFF);
                if (crc == crcValue) {
                    byte[] des = new byte[cmm.length - 2];
                    des[0] = cmm[0];
                    des[1] = (byte) (cmm[1] - 50);
                    // Bytes 0 and 1 are not XORed. Every later byte, length included, is XORed
                    // with the key, and the CRC bytes are dropped.
                    for (int f = 2; f < des.length; ++f) {
                        des[f] = (byte) (cmm[f] ^ des[1]);
                    }
                    handleCommand(deviceAddress, des);
                }else {
                    Log.i("", "onCharacteristicChanged: CRC校验失败！！！");
                    // A bad frame is fatal only while waiting for the key reply; in other states
                    // it is just logged.
                    if (state==2) {
                        Log.i("", "onCharacteristicChanged: 获取KEY失败,断开蓝牙连接并重连！！！");
                        if (bluetoothGatt!=null) {
                            bluetoothGatt.disconnect();
                        }
                        reconnect = true;
                    }
                }
                // With the loop's i++, this moves i by length+7 to the byte after the frame, so
                // several frames in one notification are each handled once.
                i=i+desDataLength+2+4;
            }
        }
    }

    @Override
    public void clearData() {
        // The reply comes back as code 82 in handleCommand.
        state = 3;
        // Same pipeline as the other commands: buildCommand with the current token, then addTag,
        // then appendCrc, then write.
        byte[] getStatusCmm = BundleUtils.buildCommand(deviceToken, (byte) 82, (byte) 0);
        byte[] cmmWithTag = BundleUtils.addTag(getStatusCmm);
        byte[] getCRCOpenCommand = BundleUtils.appendCrc(cmmWithTag);
        writeCommand(getCRCOpenCommand);
    }

    @Override
    public void openDevice(int number,long timeStamp) {
        Log.i("", "openDevice: Bike");
        // nextInt(0xFF) gives 0..254, so the key byte is never 0xFF.
        byte r = (byte) (new Random().nextInt(0xFF) & 0xFF);
        byte[] cmm = new byte[14];
        cmm[0] = (byte) 0xFE;
        cmm[1] = r;
        cmm[2] = deviceToken;
        cmm[3] = (byte) 33;
        // The 9 payload bytes cover bytes 5..13: number, the low 32 bits of timeStamp, and a
        // trailing zero.
        cmm[4] = (byte) 9;
        cmm[5] = (byte)((number >> 24)&0xff);
        cmm[6] = (byte)((number >> 16)&0xff);
        cmm[7] = (byte)((number >> 8)&0xff);
        cmm[8] = (byte)(number&0xff);
        cmm[9] = (byte)((timeStamp >> 24)&0xff);
        cmm[10] = (byte)((timeStamp >> 16)&0xff);
        cmm[11] = (byte)((timeStamp >> 8)&0xff);
        cmm[12] = (byte)(timeStamp&0xff);
        Log.i("", "getCRCOpenCommand: cmm=" + Arrays.toString(cmm));
        // The new array already holds zero here, so this only states the value of the last payload
        // byte.
        cmm[cmm.length-1] = 0;
        byte[] cmmWithTag = BundleUtils.addTag(cmm);
        byte[] bytes = BundleUtils.appendCrc(cmmWithTag);
        Log.i("", "getCRCOpenCommand: CRC cmm=" + Arrays.toString(bytes));
        writeCommand(bytes);
    }

    @Override
    public void sendKeyRequest(String key) {
        // Setting state 2 before writing means a CRC failure on the reply triggers a disconnect
        // and a reconnect.
        state = 2;
        byte r = (byte) (new Random().nextInt(0xFF) & 0xFF);
        byte[] commandData = new byte[13];
        commandData[0] = (byte) 0xFE;
        commandData[1] = r;
        // The token is 0 because the device has not yet supplied one.
        commandData[2] = 0;
        commandData[3] = 0x11;
        commandData[4] = 8;
        // The key needs at least 8 characters or charAt throws. Each character is cast to byte,
        // keeping its low 8 bits.
        for (int j = 5; j < commandData.length; ++j) {
            commandData[j] = (byte) key.charAt(j-5);
        }
        byte[] cmmWithTag = BundleUtils.addTag(commandData);
        byte[] getCRCOpenCommand = BundleUtils.appendCrc(cmmWithTag);
        writeCommand(getCRCOpenCommand);
    }



}
