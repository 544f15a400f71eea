/*
 * Singleton o1 whose a reads q1_2.b into a local and returns u9_2.t.a().H() cast to int, boxed as
 * Object.
 */
package app.tasks;

import app.scope.c_2;

import hb.o1;
import hb.p1_2;
import hb.q1_2;

import ya.u9_2;

public final class ConfigTask implements o1 {
    public static c_2 state;
    public static final ConfigTask INSTANCE = new ConfigTask();

    @Override
    public Object a() {
        p1_2 flagSource = q1_2.b;
        return (int) u9_2.t.a().H();
    }
}
