/*
 * Holds the database that queued transaction actions run their SQL against.
 */
package app.room;

import app.room.x_2;

public final class TransactionExecutor implements l1.a_2 {
    public x_2.d_2 database;
}
