/*
 * Observer that merges one source's new value into a tuple held by a MediatorLiveData. With type 0
 * it replaces the third slot of a Tuple4; otherwise it replaces the fourth slot of a Tuple5. The
 * other slots are copied from the current value, so the mediator must already hold a non-null
 * tuple of the matching kind first.
 */
package app.ui.common;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdValueObserver implements Observer {
    // 0 updates a Tuple4, any other value a Tuple5
    public final int type;
    public final MediatorLiveData mediator;

    public ThirdValueObserver(MediatorLiveData mediator, int type) {
        this.type = type;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    Object current = mediator.getValue();
                    // Throws if the mediator has no value yet, so the initial tuple has to be set
                    // before this source emits.
                    Intrinsics.checkNotNull(current);
                    Tuple4 tuple = (Tuple4) current;
                    mediator.setValue(new Tuple4<>(tuple.first, tuple.second, value, tuple.fourth));
                    return;
                }
            default:
                {
                    Object current = mediator.getValue();
                    Intrinsics.checkNotNull(current);
                    Tuple5 tuple = (Tuple5) current;
                    // Slot four takes the value: (a, b, c, d, e) with value x becomes (a, b, c, x,
                    // e).
                    mediator.setValue(new Tuple5<>(tuple.first, tuple.second, tuple.third, value, tuple.fifth));
                    return;
                }
        }
    }
}
