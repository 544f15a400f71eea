package app.ui.common;

import androidx.lifecycle.Observer;
import androidx.lifecycle.d0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the new value into the last slot: the fourth of a Tuple4 or the fifth of a Tuple5. Each
 * update publishes a new tuple because the fields are final.
 */
public final class FourthValueObserver implements Observer {
    // 0 updates a Tuple4, any other value a Tuple5
    public final int type;
    public final d0_2 mediator;

    public FourthValueObserver(d0_2 mediator, int type) {
        this.type = type;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    Object current = mediator.d();
                    // Throws NullPointerException if the mediator holds no tuple yet, so it must
                    // be seeded first. The cast fails if it holds the other tuple size.
                    Intrinsics.checkNotNull(current);
                    Tuple4 tuple = (Tuple4) current;
                    mediator.l(new Tuple4<>(tuple.first, tuple.second, tuple.third, value));
                    return;
                }
            default:
                {
                    Object current = mediator.d();
                    Intrinsics.checkNotNull(current);
                    Tuple5 tuple = (Tuple5) current;
                    mediator.l(new Tuple5<>(tuple.first, tuple.second, tuple.third, tuple.fourth, value));
                    return;
                }
        }
    }
}
