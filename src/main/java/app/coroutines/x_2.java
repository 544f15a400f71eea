/*
 * Shared one-argument function t that returns a context element cast to CoroutineDispatcher when
 * it is one, and null for any other element. A non-Element argument fails the cast.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

public final class x_2 extends Lambda implements Function1 {
    public static final x_2 t = new x_2();

    @Override
    public Object invoke(Object item) {
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
    }

    public x_2() {
        super(1);
    }
}
