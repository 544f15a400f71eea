package scheduling;

import java.util.HashMap;
import java.util.Map;

import q7.d_2;

import x1.i_2;

/**
 * Holds the {@link WorkScheduler} that delayed work is handed to and the
 * runnables of that work.
 */
public class DelayedWorkTracker {

    public static final String TAG = i_2.e("DelayedWorkTracker");

    public final WorkScheduler runnableScheduler;

    public final d_2 clock;

    /**
     * Starts empty and is a plain HashMap, so access from several threads has to be guarded by the
     * callers.
     */
    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(
            final WorkScheduler scheduler,
            final d_2 clock) {
        runnableScheduler = scheduler;
        this.clock = clock;
        scheduledRunnables =new HashMap<>();
    }
}
