/*
 * Two-field callback whose field types depend on the method called. c() uses them as an owner and
 * an argument, and e() uses them as a Context and an Intent.
 */
package map;

import android.content.Context;
import android.content.Intent;

public final class ResolutionCallback implements ce.c_2.c_3, t9.b_2.a_2, lb.a_2 {
    public final Object first;
    public final Object second;

    public ResolutionCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object c() {
        r9.m_2 owner = (r9.m_2) this.first;
        l9.r_2 argument = (l9.r_2) this.second;
        return owner.c.m0(argument);
    }

    @Override
    public Object e(lb.i_2 task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        Object lock = yd.n_2.c;
        // Only when la.d_2.a() is true and the task's l() value is 402 does this return a new task
        // from yd.n_2.a, chained with h; otherwise it returns the given task unchanged.
        return la.d_2.a() && ((Integer) task.l()).intValue() == 402 ? yd.n_2.a(context, intent).h(yd.i_2.t, p5.a_2.y) : task;
    }
}
