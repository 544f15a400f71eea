/*
 * Adds a float's raw bits to a running hash, then multiplies.
 */
package app.codec;

public final class FloatHashing {
    public static int combineFloatHash(final float value, final int hash, final int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }
}
