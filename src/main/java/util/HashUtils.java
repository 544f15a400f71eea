package util;

/**
 * Position of an item code in its switch: the codes run from 1 (see MenuLabels.getScreenName),
 * so code 1 is position 0.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
