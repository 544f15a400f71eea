package app.recharge;

import androidx.lifecycle.Observer;

/**
 * A shared, stateless observer. A non-Boolean value throws ClassCastException; null passes the
 * cast.
 */
public final class NoOpBooleanObserver implements Observer {
    public static final NoOpBooleanObserver INSTANCE = new NoOpBooleanObserver();

    @Override
    public final void onChanged(Object value) {
        // The value is only checked to be a Boolean and otherwise ignored.
        Boolean ignored = (Boolean) value;
    }
}
