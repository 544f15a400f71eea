/*
 * Click listener for two ride buttons. Its kind decides what the ride view model receives: the
 * ride id through onRideActionClick, or the bike number through onBikeNumberClick.
 */
package app.ride;

import android.view.View;

import by.solrivo.domain.models.RideModel;

public final class RideActionClickListener implements View.OnClickListener {
    /**
     * 0 is the ride action, as bound to rideActionButton. Any other value is the bike number
     * click, as bound to bikeNumberButton.
     */
    public final int kind;

    public final RideFragment fragment;

    public final RideModel ride;

    public RideActionClickListener(RideFragment fragment, RideModel ride, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.ride = ride;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RideFragment this_p = this.fragment;
                RideModel ride = this.ride;
                int i = RideFragment.INITIAL_INDEX;

                this_p.getRideViewModel().onRideActionClick(ride.getId());
                return;
            }
            default: {
                RideFragment this_p = this.fragment;
                RideModel ride = this.ride;
                int i = RideFragment.INITIAL_INDEX;

                // The bike number comes from the ride captured when the listener was built, not
                // from a fresh ride.
                this_p.getRideViewModel().onBikeNumberClick(ride.getBike().getNumber());
                return;
            }
        }
    }
}
