package app.ride.rating;

import n.a_2;

public final class HasValueMapper<I, O> implements a_2 {
    @Override
    public final Object a(Object it) {
        // True for any non-null Integer, including 0. False only for null.
        return (Integer) it != null;
    }
}
