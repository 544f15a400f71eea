/*
 * Zero-argument Kotlin function that does nothing and returns Unit, reused through one shared
 * static instance.
 */
package app.ride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    public Object invoke() {
        return Unit.INSTANCE;
    }
}
