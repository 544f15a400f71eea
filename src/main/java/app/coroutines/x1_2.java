/*
 * Singleton context element s, which w1_2 adds to a context when it is absent. Every
 * CoroutineContext operation defers to the Element default implementations, so get finds this
 * element only by its own key.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Marker element that serves as its own key.
public final class x1_2 implements CoroutineContext.Element, CoroutineContext.Key<x1_2> {
    public static final x1_2 s = new x1_2();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // Returning this lets the instance itself be the lookup key, as in context.get(x1_2.s);
        // minusKey with it therefore yields an empty context.
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
