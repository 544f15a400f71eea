package app.coroutines;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fades of a view's alpha, with callbacks at the start, at the end and on cancel.
 */
public final class CircularRevealAnimator {
    private CircularRevealAnimator() {
    }

    /** Fades the view in from transparent; onEnd runs when the fade finishes, onCancel if it is cut short. */
    public static void fadeIn(View view, long duration, Function0<Unit> onEnd, Function0<Unit> onCancel) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        animate(view, 1f, duration, null, onEnd, onCancel);
    }

    /**
     * Fades the view out to transparent; onStart runs before the fade, onEnd when it finishes,
     * onCancel if it is cut short.
     */
    public static void fadeOut(View view, long duration, Function0<Unit> onStart, Function0<Unit> onEnd,
            Function0<Unit> onCancel) {
        animate(view, 0f, duration, onStart, onEnd, onCancel);
    }

    private static void animate(View view, float alpha, long duration, Function0<Unit> onStart, Function0<Unit> onEnd,
            Function0<Unit> onCancel) {
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (onStart != null) {
                    onStart.invoke();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                if (!cancelled && onEnd != null) {
                    onEnd.invoke();
                }
            }
        }).start();
    }
}
