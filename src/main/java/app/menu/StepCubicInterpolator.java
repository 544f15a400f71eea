/*
 * Timing curve that climbs cubically to 1 during the first half and then stays at 1.
 */
package app.menu;

import android.animation.TimeInterpolator;

import by.solrivo.ui.screens.menu.MenuActivity;

public final class StepCubicInterpolator implements TimeInterpolator {
    public static final StepCubicInterpolator INSTANCE = new StepCubicInterpolator();

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        int i = MenuActivity.DEFAULT_INDEX;
        if (f < 0.5d) {
            // f=0.25 gives 0.5^3 = 0.125; the value reaches 1 as f nears 0.5.
            return (float) Math.pow(f * 2, 3);
        }
        return 1.0f;
    }
}
