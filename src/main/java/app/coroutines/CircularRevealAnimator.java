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

    /**
     * Fades the view in from transparent. Callers use the default-argument form: mask bit n set
     * means argument n after the view keeps its default; only the duration and the callbacks are
     * ever given. onEnd runs when the fade finishes, onCancel if it is cut short.
     */
    public static void fadeIn(View view, int arg0, int arg1, long duration, Object arg3, Function0<Unit> onEnd,
            Function0<Unit> onStart, Function0<Unit> onCancel, float arg7, int mask) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        animate(view, 1f, duration, onStart, onEnd, onCancel);
    }

    /**
     * Fades the view out to transparent, in the same default-argument form as fadeIn; onStart runs
     * before the fade, onEnd when it finishes, onCancel if it is cut short.
     */
    public static void fadeOut(View view, int arg0, int arg1, long duration, Object arg3, Function0<Unit> onEnd,
            Function0<Unit> onStart, Function0<Unit> onCancel, float arg7, int mask) {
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
