package app.ui.dialog;

import android.content.Context;
import android.util.TypedValue;

import app.coroutines.CrcUtil;

import java.util.Arrays;
import java.util.Random;

/**
 * Sizes of the system bars, for screens that lay content out behind them; the frames of the
 * Bluetooth lock's commands (BikeService).
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * The status bar height in pixels, or 0 when the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The theme's action bar height in pixels, or 0 when the theme sets none.
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * A lock command before addTag: FE, a random byte r, the session token, the command, the data
     * length and the data.
     */
    public static byte[] buildCommand(byte token, byte command, byte... data) {
        byte[] frame = new byte[5 + data.length];
        frame[0] = (byte) 0xFE;
        frame[1] = (byte) new Random().nextInt(0xFF);
        frame[2] = token;
        frame[3] = command;
        frame[4] = (byte) data.length;
        System.arraycopy(data, 0, frame, 5, data.length);
        return frame;
    }

    /**
     * Scrambles a command as the lock reads it: r (byte 1) becomes r + 50 and every later byte is
     * XORed with r.
     */
    public static byte[] addTag(byte[] command) {
        byte[] tagged = command.clone();
        tagged[1] = (byte) (command[1] + 50);
        for (int i = 2; i < tagged.length; i++) {
            tagged[i] = (byte) (command[i] ^ command[1]);
        }
        return tagged;
    }

    /**
     * The frame followed by its CRC-16, high byte first.
     */
    public static byte[] appendCrc(byte[] frame) {
        int crc = CrcUtil.compute(frame);
        byte[] withCrc = Arrays.copyOf(frame, frame.length + 2);
        withCrc[frame.length] = (byte) (crc >> 8);
        withCrc[frame.length + 1] = (byte) crc;
        return withCrc;
    }
}
