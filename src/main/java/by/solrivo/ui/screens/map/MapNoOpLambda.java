/*
 * Zero-argument Kotlin function with no effect, usable where a callback is required but no action
 * is wanted.
 */
package by.solrivo.ui.screens.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapNoOpLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared stateless instance; invoke() does nothing but return Unit.
     */
    public static final MapNoOpLambda INSTANCE = new MapNoOpLambda();

    /**
     * super(0) gives the Kotlin Lambda base an arity of zero.
     */
    public MapNoOpLambda() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
