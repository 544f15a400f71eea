package app.coroutines;

/**
 * The CRC-16 that ends each Bluetooth lock frame (BikeService checks it on every frame it reads).
 */
public final class CrcUtil {

    private CrcUtil() {
    }

    /**
     * CRC-16/MODBUS of all the bytes: initial value 0xFFFF, reflected polynomial 0xA001.
     */
    public static int compute(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
