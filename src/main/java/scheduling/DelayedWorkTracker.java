package scheduling;

import java.util.HashMap;
import java.util.Map;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import androidx.work.Logger;

/**
 * Holds the {@link WorkScheduler} that delayed work is handed to and the
 * runnables of that work.
 */
public class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler runnableScheduler;

    public final RunnableScheduler clock;

    /**
     * Starts empty and is a plain HashMap, so access from several threads has to be guarded by the
     * callers.
     */
    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(
            final GreedyScheduler scheduler,
            final RunnableScheduler clock) {
        runnableScheduler = scheduler;
        this.clock = clock;
        scheduledRunnables =new HashMap<>();
    }
}
