/*
 * Resumes the wrapped continuation u while managing thread-context values. The constructor makes
 * sure the x1_2 marker is in the context. T first restores and clears any saved context v with its
 * value w, then installs the continuation's context through hk.t_2.b, resumes, and puts the old
 * value back in a finally block. V clears the saved pair and reports whether one was present.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class w1_2<T> extends hk.p_2<T> {
    public CoroutineContext v;
    public Object w;

    public w1_2(CoroutineContext context, Continuation<? super T> completion) {
        // Adds the x1_2 marker to the context unless it is already present.
        super(context.get(x1_2.s) == null ? context.plus(x1_2.s) : context, completion);
    }

    @Override
    public void T(Object state) {
        CoroutineContext savedContext = this.v;
        w1_2 undispatched = null;
        if (savedContext != null) {
            hk.t_2.a(savedContext, w);
            this.v = null;
            w = null;
        }
        Object result = hb.t0_2.r(state, this.u);
        Continuation<T> continuation = this.u;
        CoroutineContext context = continuation.getContext();
        Object oldValue = hk.t_2.b(context, null);
        if (oldValue != hk.t_2.a_5) {
            undispatched = bi.r_2.f(continuation, context, oldValue);
        }
        try {
            this.u.resumeWith(result);
        } finally {
            // The old value is put back when bi.r_2.f found nothing, or when that object still
            // held a saved context, which its V call also clears.
            if (undispatched == null || undispatched.V()) {
                hk.t_2.a(context, oldValue);
            }
        }
    }

    public final boolean V() {
        if (v == null) {
            return false;
        }
        v = null;
        w = null;
        return true;
    }
}
