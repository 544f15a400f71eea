/*
 * Click listener whose constructor parameter order sets its action. The fragment-then-ride
 * constructor reports the ride id to onRideActionClick. The ride-then-fragment constructor opens
 * UnlockingHelperDialog with the ride in its arguments.
 */
package app.ride;

import android.os.Bundle;
import android.view.View;

import by.solrivo.domain.models.RideModel;

import map.UnlockingHelperDialog;
import app.ui.dialog.BundleUtils;
import kotlin.Pair;

public final class RideDetailsClickListener implements View.OnClickListener {
    public final RideModel ride;

    public final int kind;

    public final RideFragment fragment;

    /**
     * The two constructors differ only in parameter order. Swapping the arguments silently
     * switches between kind 0 and kind 1.
     */
    public RideDetailsClickListener(RideFragment fragment, RideModel ride) {
        this.kind = 0;
        this.fragment = fragment;
        this.ride = ride;
    }

    public RideDetailsClickListener(RideModel ride, RideFragment fragment) {
        this.kind = 1;
        this.ride = ride;
        this.fragment = fragment;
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
                RideModel ride = this.ride;
                RideFragment this_p = this.fragment;
                int i = RideFragment.INITIAL_INDEX;

                Pair[] pairArr = new Pair[1];
                pairArr[0] = new Pair("RIDE", ride);
                // The ride is stored under the key "RIDE", which the dialog must read back.
                // bundleOf throws IllegalArgumentException if RideModel is not a type a Bundle can
                // hold.
                Bundle arguments = androidx.core.os.BundleKt.bundleOf(pairArr);
                UnlockingHelperDialog obj = new UnlockingHelperDialog();
                obj.setArguments(arguments);
                // The dialog is shown on the activity's fragment manager and tagged with its
                // canonical class name.
                obj.show(this_p.requireActivity().getSupportFragmentManager(), UnlockingHelperDialog.class.getCanonicalName());
                return;
            }
        }
    }
}
