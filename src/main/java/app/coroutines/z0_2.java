/*
 * Adapts a handler that takes a Throwable into an f_2. Both invoke and a pass the cause straight
 * to the stored function s, and toString renders InvokeOnCancel[ followed by c0_2.m of s, '@' and
 * c0_2.n of this.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z0_2 extends f_2 {
    public final Function1<Throwable, Unit> s;

    @Override
    public Object invoke(Object cause) {
        Throwable e = (Throwable) cause;
        s.invoke(e);
        return Unit.INSTANCE;
    }

    public z0_2(Function1<? super Throwable, Unit> handler) {
        // The unchecked cast only narrows the generic type; s refers to the same handler object.
        this.s = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void a(Throwable e) {
        s.invoke(e);
    }

    @Override
    public String toString() {
        return androidx.activity.result.a_2.b("InvokeOnCancel[").append(c0_2.m(s)).append('@').append(c0_2.n(this))
                .append(']').toString();
    }
}
