/*
 * Handles a click in one of two ways, chosen by kind. When kind is 0, the listener posts the
 * payload vehicle to the dialog's MapViewModel vehicleEvent and dismisses the dialog. Any other
 * kind force-finishes the payload ride: it builds a ForceStop from the text typed in the
 * ForceFinishRideDialog and hands the stop, the ride and the dialog's service to
 * ForceFinishRideCoroutine. owner and payload are cast on each click, so their types must match
 * kind.
 */
package app.ui.beep;

import android.view.View;

import androidx.fragment.app.Fragment;

import by.solrivo.domain.models.ForceStop;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;



import java.util.Objects;

import map.ForceFinishRideCoroutine;
import map.MapViewModel;

import kotlin.jvm.internal.Intrinsics;

import textlimit.ForceFinishRideDialog;

public final class VehicleRideClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public VehicleRideClickListener(Fragment fragment, Object payload, int kind) {
        this.owner = fragment;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (kind) {
            case 0: {
                BeepDialogFragment owner = (BeepDialogFragment) this.owner;
                VehicleModel vehicle = (VehicleModel) payload;
                index = BeepDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(vehicle, "$vehicle");
                MapViewModel value = owner.getViewModel();
                // Throws NullPointerException before posting if the dialog has no view model.
                Objects.requireNonNull(value);
                // postValue hands the vehicle to the main thread, so observers receive it after
                // this click handler has returned, not during it.
                value.vehicleEvent.postValue(vehicle);
                owner.dismiss();
                break;
            }
            default: {
                // Any kind other than 0 requires a ForceFinishRideDialog owner and a RideModel
                // payload. Otherwise the cast throws ClassCastException.
                ForceFinishRideDialog owner = (ForceFinishRideDialog) this.owner;
                RideModel ride = (RideModel) payload;
                index = ForceFinishRideDialog.ZERO;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(ride, "$ride");
                // The service and the dialog's own view model are separate objects: the view model
                // supplies the typed input, and the service receives the stop.
                MapViewModel service = owner.getService();
                String rideId = owner.getViewModel().input.getValue();
                // The comment typed in the dialog goes with the stop. The input starts as "", so
                // it is null only if cleared to null.
                Intrinsics.checkNotNull(rideId);
                // Both coordinates are 0.0 here; the coroutine puts in the last known location.
                ForceStop stop = new ForceStop(rideId, 0.0d, 0.0d);
                // A missing service throws here, before performForceFinishRide starts.
                Objects.requireNonNull(service);
                ForceFinishRideCoroutine.performForceFinishRide(service, ride, stop);
                break;
            }
        }
    }
}
