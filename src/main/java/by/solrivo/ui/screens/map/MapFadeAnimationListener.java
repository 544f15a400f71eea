/*
 * Animation listener that removes the menu overlay and its background from the layout when the
 * animation ends.
 */
package by.solrivo.ui.screens.map;

import android.view.animation.Animation;

public final class MapFadeAnimationListener implements Animation.AnimationListener {

    public final MapActivity activity;

    public MapFadeAnimationListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    public void onAnimationEnd(Animation animation) {
        // 8 equals View.GONE. Both menu views leave the layout only after the animation ends.
        this.activity.getBinding().menuOverlay.setVisibility(8);
        this.activity.getBinding().menuBackground.setVisibility(8);
    }

    /**
     * Repeat and start need no action; only the end changes visibility.
     */
    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
