package scheduling;

import g2.o;

import x1.i_2;

/**
 * Hands a work spec to the scheduler of a {@link DelayedWorkTracker} when run.
 */
public class DelayedWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final o workSpec;

    public DelayedWorkRunnable(final DelayedWorkTracker workTracker, o workSpec) {
        tracker = workTracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        i_2.c().a(
                DelayedWorkTracker.TAG,
                String.format("Scheduling work %s", workSpec.a));
        // The spec reaches the tracker's scheduler unchanged; this runnable keeps no state beyond
        // the tracker and the spec.
        tracker.runnableScheduler.schedule(workSpec);
    }
}
