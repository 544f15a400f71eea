package base;

import android.util.Log;

import app.coroutines.CrcUtil;
import app.ui.dialog.BundleUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in of a vehicle's Bluetooth lock, in process (no device can be had here). It reads a frame
 * as BikeService.onCharacteristicChanged does (FE, r+50, the rest XOR r, then the CRC-16 of all
 * before it, high byte first) and drops one whose CRC does not match. A key request (0x11) with the
 * lock's key answers with a new session token; another key gets no answer. Open (33, nine data
 * bytes) answers status 0 and the start time the frame carries when it bears that token, else
 * status 1; clear data (82) answers the same way with the status alone; the app's one-byte
 * acknowledgements get no answer. An opened lock can be closed by hand (closeByHand), as a rider
 * closes a real one: it then sends the service that last wrote to it the closed notification (34:
 * status 0, the start time it was opened with, the seconds it was open). Each lock holds the key
 * that the stand-in back end's seed (stubs/backend/seed.json) gives the vehicle of its MAC address;
 * an unknown address never answers.
 */
public final class LockStandIn {
    private static final Map<String, LockStandIn> LOCKS = new HashMap<>();
    private static final Random RANDOM = new Random();
    private final String key;
    private byte token;
    private byte[] openedWith;
    private long openedAt;
    BleServiceBase service;

    private LockStandIn(String key) {
        this.key = key;
    }

    static synchronized LockStandIn at(String address) {
        return LOCKS.computeIfAbsent(String.valueOf(address), a -> new LockStandIn(keyOf(a)));
    }

    private static String keyOf(String address) {
        try {
            JSONArray vehicles = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                    StandardCharsets.UTF_8)).getJSONArray("vehicles");
            for (int i = 0; i < vehicles.length(); i++) {
                if (address.equals(vehicles.getJSONObject(i).optString("mac"))) {
                    return vehicles.getJSONObject(i).optString("sKey", null);
                }
            }
        } catch (IOException | JSONException e) {
            Log.w("LockStandIn", "no seed to read the locks' keys from", e);
        }
        return null;
    }

    synchronized List<byte[]> receive(byte[] frame) {
        int n = frame.length;
        if (key == null || n < 7 || (frame[0] & 0xFF) != 0xFE
                || CrcUtil.compute(Arrays.copyOf(frame, n - 2)) != ((frame[n - 2] & 0xFF) << 8 | (frame[n - 1] & 0xFF))) {
            return Collections.emptyList();
        }
        byte r = (byte) (frame[1] - 50);
        byte[] plain = new byte[n - 2];
        for (int i = 2; i < plain.length; i++) {
            plain[i] = (byte) (frame[i] ^ r);
        }
        int length = plain[4] & 0xFF;
        if (length + 5 != plain.length) {
            return Collections.emptyList();
        }
        byte status = (byte) (token != 0 && plain[2] == token ? 0 : 1);
        switch (plain[3]) {
            case 0x11:
                if (!key.equals(new String(plain, 5, length, StandardCharsets.ISO_8859_1))) {
                    return Collections.emptyList();
                }
                token = (byte) (1 + RANDOM.nextInt(255));
                return answer((byte) 0x11, token);
            case 33:
                if (length != 9) {
                    return Collections.emptyList();
                }
                if (status == 0) {
                    openedWith = Arrays.copyOfRange(plain, 9, 13);
                    openedAt = System.currentTimeMillis();
                }
                return answer((byte) 33, status, plain[9], plain[10], plain[11], plain[12]);
            case 82:
                return answer((byte) 82, status);
            default:
                return Collections.emptyList();
        }
    }

    /** The rider closes the lock at address; a lock that is not open does nothing. */
    public static void closeByHand(String address) {
        LockStandIn lock = at(address);
        byte[] frame;
        synchronized (lock) {
            if (lock.openedWith == null || lock.service == null) {
                return;
            }
            int seconds = (int) ((System.currentTimeMillis() - lock.openedAt) / 1000);
            byte[] s = lock.openedWith;
            frame = lock.answer((byte) 34, (byte) 0, s[0], s[1], s[2], s[3],
                    (byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds).get(0);
            lock.openedWith = null;
        }
        lock.service.onNotification(frame);
    }

    private List<byte[]> answer(byte command, byte... data) {
        return Collections.singletonList(BundleUtils.appendCrc(BundleUtils.addTag(BundleUtils.buildCommand(token, command, data))));
    }
}
