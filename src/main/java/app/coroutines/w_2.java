/*
 * Fold step over context elements that turns true once any element seen is a
 * CopyableThreadContextElement and stays true after that. The shared instance t is the operation.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class w_2 extends Lambda implements Function2 {
    public static final w_2 t = new w_2();

    @Override
    public Object invoke(Object accumulated, Object item) {
        // The accumulator must start as a Boolean, or this cast fails.
        boolean booleanValue = (Boolean) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        return booleanValue || element instanceof CopyableThreadContextElement;
    }

    public w_2() {
        super(2);
    }
}
