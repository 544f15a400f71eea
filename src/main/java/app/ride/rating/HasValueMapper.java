/*
 * Maps any value to true when it is not null and false when it is null.
 */
package app.ride.rating;

import androidx.arch.core.util.Function;

public final class HasValueMapper<I, O> implements Function {
    @Override
    public final Object apply(Object it) {
        return (Integer) it != null;
    }
}
