/*
 * Animation listener that hides the fragment's loading view when a fade-out finishes.
 */
package app.ride;

import android.view.animation.Animation;

public final class RideAnimationEndListener implements Animation.AnimationListener {
    public final RideFragment fragment;

    public RideAnimationEndListener(RideFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // 4 is View.INVISIBLE. Hiding only here lets the fade-out play on a visible view first.
        this.fragment.getBinding().loadingView.setVisibility(4);
    }
}
