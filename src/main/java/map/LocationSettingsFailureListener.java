/*
 * Puts two callbacks on one MapActivity: a tab setup strategy for a TabLayoutMediator, and a
 * failure listener for a location-settings check. The listener opens the system resolution dialog
 * when the failure can be resolved.
 */
package map;

import android.content.IntentSender;

import by.solrivo.ui.screens.map.MapActivity;

public final class LocationSettingsFailureListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.google.android.gms.tasks.OnFailureListener {
    public final MapActivity activity;

    public LocationSettingsFailureListener(MapActivity activity) {
        this.activity = activity;
    }

    // Each ride tab carries its page position as its tag (MapActivity reads it on selection).
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        tab.setTag(position);
    }

    @Override
    public void onFailure(Exception exception) {
        // Expects the failure to be an ApiException. Only status 6 is then treated as a
        // ResolvableApiException, whose dialog reports back to the activity with request code
        // 22890. Any other status is ignored.
        MapActivity activity = this.activity;
        int requestNone = MapActivity.REQUEST_NONE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "ex");
        // Status code 6: the user can resolve the location settings problem
        if (((com.google.android.gms.common.api.ApiException) exception).getStatusCode() == 6) {
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) exception).startResolutionForResult(activity, 22890);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }
}
