/*
 * Groups several view animations so they start and cancel together and report a single start and a
 * single end to one listener. start gives each item the shared start delay and interpolator,
 * attaches the shared adapter, then starts the animator of each item's view. The adapter counts
 * end callbacks against the size of animators. Once the count matches, it fires the listener's end
 * and resets its counters and the started flag, so the set can be started again.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import animationlistener.ViewAnimationListenerAdapter;

import java.util.ArrayList;

import viewanimation.AnimationListener;
import viewanimation.ViewAnimationItem;

public class ViewAnimatorSet {

    public AnimationListener listener;
    /**
     * A negative value means no delay is applied, and each item keeps its own. Zero is applied.
     */
    public long startDelay = -1;
    public Interpolator interpolator;
    /**
     * Guards start and cancel against repeated calls. It is cleared by cancel or after the last
     * item ends.
     */
    public boolean started;

    public final ViewAnimationListenerAdapter animatorListener = new ViewAnimationListenerAdapter() {

        public boolean startNotified = false;
        public int endCount = 0;

        @Override
        public void onAnimationStart(View view) {
            // Only the first view to start is forwarded, so the listener sees one start for the
            // whole set.
            if (startNotified) return;
            startNotified = true;
            if (listener != null) {
                // Passes null because this callback stands for the whole set, not one view.
                listener.onAnimationStart(null);
            }
        }

        // Notifies the listener only once every animation in the set has ended.
        @Override
        public void onAnimationEnd(View view) {
            endCount++;
            // With three items, the first two ends return here; the third brings endCount to 3 and
            // matches the size.
            if (endCount != animators.size()) return;
            if (listener != null)
                listener.onAnimationEnd(null);
            // Resetting lets the next run count from zero and report its start again.
            endCount = 0;
            startNotified = false;
            started = false;
        }
    };

    public final ArrayList<ViewAnimationItem> animators
            = new ArrayList<>();

    public void start() {
        if (started) return;
        for (ViewAnimationItem item : animators) {
            // Skips a negative startDelay but applies zero.
            if (startDelay >= 0) item.setStartDelay(startDelay);
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // If get returns null, no interpolator is set for that item.
                View v = item.viewRef.get();
                if (v != null)
                v.animate().setInterpolator(interpolator);
            }
            // The adapter is always attached so the set can tell when it has ended; a listener set
            // later still gets callbacks.
            item.setListener(animatorListener);
            View v = item.viewRef.get();
            if (v != null)
            v.animate().start();
        }
        started = true;
    }

    public void cancel() {
        if (!started) return;
        for (ViewAnimationItem item : animators) {
            item.cancel();
        }
        started = false;
    }
}
