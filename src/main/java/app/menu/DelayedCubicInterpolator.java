/*
 * Timing curve that stays at 0 for the first half and then climbs cubically to 1.
 */
package app.menu;

import android.animation.TimeInterpolator;

import by.solrivo.ui.screens.menu.MenuActivity;

public final class DelayedCubicInterpolator implements TimeInterpolator {
    public static final DelayedCubicInterpolator INSTANCE = new DelayedCubicInterpolator();

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        int i = MenuActivity.DEFAULT_INDEX;
        if (f < 0.5d) {
            return 0.0f;
        }
        // Maps 0.5..1 onto 0..1 and then cubes it: f=0.75 gives 0.5^3 = 0.125, and f=1 gives 1.
        return (float) Math.pow((f * 2) - 1, 3);
    }
}
