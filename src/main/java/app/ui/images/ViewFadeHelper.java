/*
 * Animated show and hide for any View, built on CircularRevealAnimator's fadeIn and fadeOut.
 */
package app.ui.images;

import android.view.View;

import app.coroutines.CircularRevealAnimator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFadeHelper {

    // Fades the view in when shown is true and it is hidden, or out to INVISIBLE when shown is false and it is visible.
    public static final void setVisibilityAnimated(View view, boolean shown) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Detached views are left as they are, neither animated nor changed in visibility.
        if (view.isAttachedToWindow()) {
            int visibility = view.getVisibility();
            // 0 is View.VISIBLE, and a visible view asked to be shown needs no work.
            if (visibility == 0) {
                if (shown) {
                    return;
                }
                class HideViewAction extends Lambda<Unit> implements Function0<Unit> {

                    public HideViewAction() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        // Runs as a fadeOut callback and leaves the view INVISIBLE (4), which,
                        // unlike GONE, keeps its layout space.
                        view.setVisibility(4);
                        return Unit.INSTANCE;
                    }
                }
                CircularRevealAnimator.fadeOut(view, 0, 0, 300L, null, new HideViewAction(), null, null, 0.0f, 235);
            } else if (visibility != 4 && visibility != 8) {
            } else {
                // Reached only for INVISIBLE (4) or GONE (8). Any other visibility value does
                // nothing, and a hidden view asked to hide returns here.
                if (!shown) {
                    return;
                }
                CircularRevealAnimator.fadeIn(view, 0, 0, 300L, null, null, null, null, 0.0f, 251);
            }
        }
    }
}
