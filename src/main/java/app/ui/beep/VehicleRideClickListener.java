package app.ui.beep;

import android.view.View;

import androidx.fragment.app.o;

import by.solrivo.domain.models.ForceStop;
import by.solrivo.domain.models.RideModel;
import by.solrivo.domain.models.VehicleModel;

import app.ui.dialog.c_2;

import app.failure.f_2;

import java.util.Objects;

import map.ForceFinishRideCoroutine;
import map.MapViewModel;

import nh.Intrinsics;

import textlimit.ForceFinishRideDialog;

/**
 * Kind 0 sends the tapped vehicle to the map view model. Any other kind force-finishes a ride from
 * ForceFinishRideDialog. Owner and payload types must match the kind or the casts throw.
 */
public final class VehicleRideClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public VehicleRideClickListener(o fragment, Object payload, int kind) {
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
                Intrinsics.e(owner, "this$0");
                Intrinsics.e(vehicle, "$vehicle");
                MapViewModel value = (MapViewModel) owner.vmLazy.getValue();
                Objects.requireNonNull(value);
                // This posts the whole vehicle. The banner listener instead selects by the
                // vehicle's number.
                value.vehicleEvent.j(vehicle);
                owner.C0(false, false);
                break;
            }
            default: {
                ForceFinishRideDialog owner = (ForceFinishRideDialog) this.owner;
                RideModel ride = (RideModel) payload;
                index = ForceFinishRideDialog.ZERO;
                Intrinsics.e(owner, "this$0");
                Intrinsics.e(ride, "$ride");
                MapViewModel service = (MapViewModel) owner.serviceLazy.getValue();
                String rideId = (String) owner.getViewModel().sessionId.d();
                // The session id must be set before this button is clicked. A null id fails here,
                // before any stop is built.
                Intrinsics.c(rideId);
                // Both coordinates are 0.0. Only the ride id identifies the stop.
                ForceStop stop = new ForceStop(rideId, 0.0d, 0.0d, 6, null);
                Objects.requireNonNull(service);
                // The finish runs as a launched coroutine, so the click returns without waiting
                // for it.
                f_2.z(c_2.g(service), null, 0, new ForceFinishRideCoroutine(service, null, service, ride, stop), 3, null);
                break;
            }
        }
    }
}
