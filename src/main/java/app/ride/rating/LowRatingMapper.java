package app.ride.rating;

import n.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class LowRatingMapper<I, O> implements a_2 {
    @Override
    public final Object a(Object o) {
        Integer it = (Integer) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Ratings below 4 count as low, for example 3. Ratings of 4 and 5 do not.
        return it.intValue() < 4;
    }
}
