/*
 * Runs one of two deferred actions picked by kind: 0 ends the open SQL transaction on a
 * TransactionExecutor's database with no bind arguments, and any other value calls i() on a
 * FirebaseMessaging instance, but only when g.b() returns true.
 */
package app.room;

import com.google.firebase.messaging.FirebaseMessaging;

import app.room.x_2;

import java.util.Collections;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target must match kind (a TransactionExecutor for 0, a FirebaseMessaging otherwise), or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.target;
                x_2.d_2 database = transactionExecutor.database;
                String sql = "END TRANSACTION";
                List<Object> args = Collections.emptyList();
                database.a(sql, args);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.i();
                    return;
                }
                return;
        }
    }
}
