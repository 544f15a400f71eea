package map;

import android.content.IntentSender;

import by.solrivo.ui.screens.map.MapActivity;

public final class LocationSettingsFailureListener implements com.google.android.material.tabs.c_2.b_2, lb.e_2 {
    public final MapActivity activity;

    public LocationSettingsFailureListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(Exception exception) {
        MapActivity activity = this.activity;
        int requestNone = MapActivity.REQUEST_NONE;
        nh.j_2.e(activity, "this$0");
        nh.j_2.e(exception, "ex");
        // Status code 6: the user can resolve the location settings problem
        if (((ea.b_2) exception).s.t == 6) {
            // 22890 is the request code the resolution result comes back with; if the intent
            // cannot be sent, nothing happens.
            try {
                ((ea.g_2) exception).a(activity, 22890);
            } catch (IntentSender.SendIntentException ignored) {}
        }
    }
}
