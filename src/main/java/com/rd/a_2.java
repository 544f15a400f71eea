/*
 * Builds a jg.a_2 manager, fills its a field with an lg.a_2 the first time it is needed, and hands
 * that object and this to eg.a_2. Method a returns the same object. Method b stores a gg.a_2 into
 * the manager's b.a and then redraws c.
 */
package com.rd;

import fg.b_2;

public class a_2 implements b_2.a_2 {
    public a_3 c;
    public jg.a_2 a;
    public eg.a_2 b;

    public a_2(a_3 c) {
        this.c = c;
        jg.a_2 manager = new jg.a_2();
        a = manager;
        if (manager.a == null) {
            manager.a = new lg.a_2();
        }
        lg.a_2 indicator = manager.a;
        b = new eg.a_2(indicator, this);
    }

    public lg.a_2 a() {
        jg.a_2 manager = a;
        if (manager.a == null) {
            manager.a = new lg.a_2();
        }
        return manager.a;
    }

    public void b(gg.a_2 value) {
        a.b.a = value;
        a_3 c = this.c;
        if (c != null) {
            ((PageIndicatorView) c).invalidate();
        }
    }

    public interface a_3 {}
}
