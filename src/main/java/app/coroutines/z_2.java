/*
 * Context element contract that handles a Throwable raised in a given context. The singleton a_2.s
 * is its context key, and implementations may throw reflection exceptions.
 */
package app.coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface z_2 extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class a_2 implements CoroutineContext.Key<z_2> {
        public static final z_2.a_2 s = new z_2.a_2();
    }
}
