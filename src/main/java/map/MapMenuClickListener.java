/*
 * Handles clicks on MapActivity buttons by action. Action 0 opens MenuActivity with circular
 * reveal extras, the same as action 0 in MapButtonClickListener. Any other action only shows the
 * billing error toast.
 */
package map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ui.BaseActivity;
import app.ui.RevealAnimationParams;

import by.solrivo.ui.screens.map.MapActivity;
import by.solrivo.ui.screens.menu.MenuActivity;

import ua.com.bikenow.R;

public final class MapMenuClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 reaches the toast branch; MapObserver installs action 1 on the
     * start-ride button when starting a ride is unavailable.
     */
    public final int action;
    public final MapActivity activity;

    public MapMenuClickListener(MapActivity activity, int action) {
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
                intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
                intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);
                Bundle options = revealAnimationParams.options;
                androidx.core.content.ContextCompat.startActivity(activity, intent, options);
                return;
            }
            default: {
                Activity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The duration argument 1 is Toast.LENGTH_LONG. The message comes from the
                // add_rent_billing_error string, and no screen is opened.
                Toast.makeText(activity, activity.getString(R.string.add_rent_billing_error), 1).show();
                return;
            }
        }
    }
}
