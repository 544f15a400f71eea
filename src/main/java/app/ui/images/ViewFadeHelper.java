package app.ui.images;

import android.view.View;

import app.coroutines.CircularRevealAnimator;

import bh.p_2;

public final class ViewFadeHelper {

    // Fades the view in when shown is true and it is hidden, or out to INVISIBLE when shown is false and it is visible.
    public static final void setVisibilityAnimated(View view, boolean shown) {
        nh.j_2.e(view, "<this>");
        // Detached views are left untouched, even when their visibility disagrees with shown.
        if (view.isAttachedToWindow()) {
            int visibility = view.getVisibility();
            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. Any other value is ignored.
            if (visibility == 0) {
                if (shown) {
                    return;
                }
                class HideViewAction extends nh.l_2 implements mh.a_2 {

                    public HideViewAction() {
                        super(0);
                    }

                    @Override
                    public final Object n() {
                        // Set only after the fade-out finishes. INVISIBLE rather than GONE keeps
                        // the view's layout space.
                        view.setVisibility(4);
                        return p_2.a;
                    }
                }
                CircularRevealAnimator.fadeOut(view, 0, 0, 300L, null, new HideViewAction(), null, null, 0.0f, 235);
            } else if (visibility != 4 && visibility != 8) {
            } else {
                if (!shown) {
                    return;
                }
                CircularRevealAnimator.fadeIn(view, 0, 0, 300L, null, null, null, null, 0.0f, 251);
            }
        }
    }
}
