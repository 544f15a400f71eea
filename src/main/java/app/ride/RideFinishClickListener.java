/*
 * Finish-button listener with two modes set by constructor parameter order. Fragment-first hands
 * the ride straight to onFinishRideClick. Ride-first handles finishing from a pause: outside the
 * service zone or in a forbidden zone it only shows an info dialog. Otherwise it shows a confirm
 * dialog whose confirm runs RideFinishLambda and whose cancel does nothing.
 */
package app.ride;

import android.view.View;

import by.solrivo.domain.models.LocationZoneState;
import by.solrivo.domain.models.RideModel;

import ua.com.bikenow.R;

import kotlin.jvm.internal.Intrinsics;
import map.MapViewModel;

public final class RideFinishClickListener implements View.OnClickListener {
    public final int kind;

    public final RideFragment fragment;

    public final RideModel ride;

    public RideFinishClickListener(RideFragment fragment, RideModel ride) {
        this.kind = 0;
        this.fragment = fragment;
        this.ride = ride;
    }

    /**
     * The ride-first order selects kind 1, bound to finishFromPauseButton. Swapping the arguments
     * changes the behaviour.
     */
    public RideFinishClickListener(RideModel ride, RideFragment fragment) {
        this.kind = 1;
        this.ride = ride;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        String title;
        switch (this.kind) {
            case 0: {
                RideFragment this_p = this.fragment;
                RideModel ride = this.ride;
                int i = RideFragment.INITIAL_INDEX;

                MapViewModel mapViewModel = this_p.getRideViewModel();
                mapViewModel.onFinishRideClick(ride);
                return;
            }
            default: {
                RideModel ride = this.ride;
                RideFragment this_p = this.fragment;
                int i = RideFragment.INITIAL_INDEX;

                LocationZoneState it = ride.getLocationZoneType();
                String str;
                // Only these two zone states block finishing from a pause. Any other state, null
                // included, falls through to the confirm dialog.
                if (Intrinsics.areEqual(it, LocationZoneState.OutOfServiceZone.INSTANCE) || Intrinsics.areEqual(it, LocationZoneState.ForbiddenZone.INSTANCE)) {
                    str = this_p.getString(R.string.ride_finish_from_pause_out_of_zone_dialog_body);
                    // The info dialog has an empty title, and the ride stays paused.
                    this_p.showInfoDialog("", str);
                    return;
                }
                title = this_p.getString(R.string.ride_finish_from_pause_dialog_title);
                str = this_p.getString(R.string.ride_finish_from_pause_dialog_body);
                // The finishing coroutine is launched only on confirm. NoOpLambda makes the cancel
                // choice do nothing.
                this_p.showConfirmDialog(title, str, new RideFinishLambda(this_p, ride), NoOpLambda.INSTANCE);
                return;
            }
        }
    }
}
