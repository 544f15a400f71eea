/*
 * Loads one work spec by id from the work database. Only when the spec exists and its b() check is
 * true is it recorded in the dispatcher. It is put in y under its id and added to z, then z is
 * passed to A's b method, all while holding the dispatcher's v lock.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import model.WorkSpec;
import model.WorkSpecDao;
import model.WorkSpecDao_Impl;

public class ForegroundWorkRunnable implements Runnable {
    public final SystemForegroundDispatcher processor;

    public final WorkDatabase workDatabase;

    public final String workSpecId;

    public ForegroundWorkRunnable(SystemForegroundDispatcher processor, WorkDatabase workDatabase,
                                  String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpecDao workSpecDao = workDatabase.u();
        WorkSpec workSpec = ((WorkSpecDao_Impl) workSpecDao).h(workSpecId);
        // A missing spec, or one whose b() is false, leaves the dispatcher unchanged.
        if (workSpec != null && workSpec.b()) {
            // Holding v makes the put, the add and the A.b call one step for any other code that
            // also locks v.
            synchronized (processor.v) {
                processor.y.put(workSpecId, workSpec);
                processor.z.add(workSpec);
                processor.A.b(processor.z);
            }
        }

    }
}
