/*
 * Adapts one stored target object to several callback interfaces, casting it to a different type
 * in each method. The caller must pass the type that the invoked method expects, or the cast
 * throws ClassCastException.
 */
package ui.finishride;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class DelegatingCallback implements t9.b_2.a_2, s9.r_2.d_2, xc.a_2, lb.a_2 {
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    public Object a() {
        SQLiteDatabase database = (SQLiteDatabase)this.target;
        i9.b_2 transactionLog = s9.r_2.x;
        // Opens a transaction on the target database and does not end it here; the method returns
        // null.
        database.beginTransaction();
        return null;
    }

    @Override
    public void b(String name, Bundle params) {
        ((vc.a_2)this.target).b.b(name, params);
    }

    @Override
    public Object e(lb.i_2 task) {
        CountDownLatch latch = (CountDownLatch)this.target;
        ExecutorService executor = zc.k0_2.a;
        // Releases one count of the target latch, which can free threads waiting on it.
        latch.countDown();
        return null;
    }

    @Override
    public Object c() {
        return ((s9.d_2)this.target).n();
    }
}
