package scheduling;

import androidx.work.impl.model.WorkSpec;

import androidx.work.Logger;

/**
 * Hands a work spec to the scheduler of a {@link DelayedWorkTracker} when run.
 */
public class DelayedWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkRunnable(final DelayedWorkTracker workTracker, WorkSpec workSpec) {
        tracker = workTracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().debug(
                DelayedWorkTracker.TAG,
                String.format("Scheduling work %s", workSpec.id));
        // The spec reaches the tracker's scheduler unchanged; this runnable keeps no state beyond
        // the tracker and the spec.
        tracker.runnableScheduler.schedule(workSpec);
    }
}
