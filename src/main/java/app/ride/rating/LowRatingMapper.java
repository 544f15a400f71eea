/*
 * Maps a rating below 4 to true, so 3 is low and 4 or 5 is not. A null value throws instead of
 * mapping.
 */
package app.ride.rating;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LowRatingMapper<I, O> implements Function {
    @Override
    public final Object apply(Object o) {
        Integer it = (Integer) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return it.intValue() < 4;
    }
}
