/*
 * A one-argument Kotlin function that ignores its argument and returns Unit, shared through a
 * single instance as a default binder.
 */
package app.ui.base2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * null object pattern
 */
public final class NoOpBinder extends Lambda implements Function1 {
    public static final NoOpBinder INSTANCE = new NoOpBinder();

    @Override
    public Object invoke(Object viewModel) {
        return Unit.INSTANCE;
    }

    public NoOpBinder() {
        // The 1 passed up declares the lambda's arity as one parameter.
        super(1);
    }
}
