/*
 * Handles clicks on MapActivity buttons, with the branch fixed by the action given at
 * construction. Action 0 opens MenuActivity, and any other value opens ScanActivity for a result.
 * Both branches take reveal coordinates and start options from the clicked view through
 * getRevealAnimationParams, so the new screen receives the tap position.
 */
package map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseActivity;
import app.ui.RevealAnimationParams;

import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.menu.MenuActivity;
import by.solrivo.ui.screens.scan.ScanActivity;

public final class MapButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value, such as the 1 that MapObserver passes for the
     * start-ride button, takes the scan branch.
     */
    public final int action;
    public final MapActivity activity;

    public MapButtonClickListener(MapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseActivity activity = this.activity;
                int requestNone = MapActivity.REQUEST_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
                RevealAnimationParams revealAnimationParams = activity.getRevealAnimationParams(view);
                int revealX = revealAnimationParams.revealX;
                int revealY = revealAnimationParams.revealY;
                Intent intent = new Intent(activity, MenuActivity.class);
                // The reveal coordinates go to MenuActivity as the EXTRA_CIRCULAR_REVEAL_X and
                // EXTRA_CIRCULAR_REVEAL_Y extras; the menu is started without waiting for a
                // result.
                intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
                intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);
                Bundle options = revealAnimationParams.options;
                androidx.core.content.ContextCompat.startActivity(activity, intent, options);
                return;
            }
            default: {
                MapActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
                RevealAnimationParams revealAnimationParams = activity.getRevealAnimationParams(view);
                // ScanActivity.createIntent places the reveal coordinates in the intent itself,
                // unlike the menu branch, which adds the extras by hand.
                Intent intent = ScanActivity.createIntent(activity, revealAnimationParams.revealX, revealAnimationParams.revealY);
                int noValue = ScanActivity.NO_VALUE;
                Bundle options = revealAnimationParams.options;
                // 51994: request code of the scan screen
                activity.startActivityForResult(intent, 51994, options);
                return;
            }
        }
    }
}
