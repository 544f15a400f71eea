/*
 * Animation listener that shows the panel overlay when the animation starts and, when it ends,
 * removes the panel container, its background and the overlay from the layout.
 */
package by.solrivo.ui.screens.map;

import android.view.View;
import android.view.animation.Animation;

public final class MapPanelAnimationListener implements Animation.AnimationListener {
	public final MapActivity activity;

	public MapPanelAnimationListener(final MapActivity mapActivity) {
        activity = mapActivity;
    }

	public void onAnimationEnd(final Animation animation) {
		// GONE, unlike INVISIBLE, frees the layout space; all three views are hidden together, so
		// no part of the panel stays on screen.
		activity.getBinding().panelContainer.setVisibility(View.GONE);
		activity.getBinding().panelBackground.setVisibility(View.GONE);
		activity.getBinding().panelOverlay.setVisibility(View.GONE);
    }

	public void onAnimationRepeat(final Animation animation) {
    }

	public void onAnimationStart(final Animation animation) {
		activity.getBinding().panelOverlay.setVisibility(View.VISIBLE);
    }

}
