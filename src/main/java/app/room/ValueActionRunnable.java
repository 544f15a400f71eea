/*
 * Runs one of two deferred actions picked by kind: 0 executes the SQL string in value on a
 * TransactionExecutor's database with no bind arguments, and any other value adds an element to
 * one of two sets on a q_2 holder.
 */
package app.room;

import app.room.x_2;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import sd.b_2;
import uc.q_2;

public final class ValueActionRunnable implements Runnable {
    public final int kind;
    public final Object target, value;

    public ValueActionRunnable(Object object, Object obj, int i) {
        this.kind = i;
        this.target = object;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.target;
                String str = (String) this.value;
                x_2.d_2 database = transactionExecutor.database;
                List<Object> args = Collections.emptyList();
                database.a(str, args);
                return;
            default:
                q_2 holder = (q_2) this.target;
                b_2 provider = (b_2) this.value;
                Object element = provider;
                // Locking on holder makes the check of b and the add one step, so another thread
                // holding the same lock cannot change b between them.
                synchronized (holder) {
                    Set set = holder.b;
                    if (set == null) {
                        set = holder.a;
                    } else {
                        // once resolved, store the provided value instead of the provider
                        element = provider.get();
                    }
                    set.add(element);
                }
                return;
        }
    }
}
