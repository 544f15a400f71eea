/*
 * Handles clicks that need two objects, a primary one and an extra, with the branch chosen by the
 * id from the constructor. Case 0 passes a stored request code to a permission denial handler and
 * closes the dialog. Case 1 closes the unlocking helper and starts an unlock of the ride in a
 * coroutine. Any other id sends the ride to the view model's ride event. Both objects are cast per
 * branch, so they must match the id.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import by.solrivo.domain.models.RideModel;

import java.util.Objects;

import app.permissions.RuntimePermissionDeniable;
import app.ui.dialog.SubscriptionMapper;
import map.MapViewModel;
import map.UnlockRideCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import map.UnlockingHelperDialog;
import kotlin.jvm.internal.Intrinsics;
import ui.finishride.BicycleFinishRideFragment;

public final class RideDialogClickListener implements View.OnClickListener {
    public final int id;
    public final Object dialog;
    /**
     * This is the second object for the branch: the PermissionDeniedDialog for id 0 and the
     * RideModel for every other id.
     */
    public final Object extra;

    public RideDialogClickListener(Object obj, Object obj2, int i) {
        this.id = i;
        this.dialog = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                RuntimePermissionDeniable runtimePermissionDeniable = (RuntimePermissionDeniable) this.dialog;
                PermissionDeniedDialog permissionDeniedDialog = (PermissionDeniedDialog) this.extra;
                int i = PermissionDeniedDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(runtimePermissionDeniable, "$runtimePermissionDeniable");
                Intrinsics.checkNotNullParameter(permissionDeniedDialog, "this$0");
                // The int under REQUEST_CODE from the arguments goes to the denial handler before the
                // dialog is dismissed.
                runtimePermissionDeniable.openAppSettings(permissionDeniedDialog.requireArguments().getInt("REQUEST_CODE"));
                Dialog dialog = permissionDeniedDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                UnlockingHelperDialog unlockingHelperDialog = (UnlockingHelperDialog) this.dialog;
                RideModel rideModel = (RideModel) this.extra;
                int i2 = UnlockingHelperDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(unlockingHelperDialog, "this$0");
                Intrinsics.checkNotNullParameter(rideModel, "$ride");
                // The dialog is dismissed before the unlock starts. The coroutine captures only
                // the view model and the ride id, not the dialog.
                unlockingHelperDialog.dismiss();
                MapViewModel value = (MapViewModel) unlockingHelperDialog.getViewModel();
                int id = rideModel.getId();
                Objects.requireNonNull(value);
                // The launch runs in the view model's scope, so the unlock outlives this dialog
                // and is cancelled when the view model is cleared. The click returns without
                // waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> UnlockRideCoroutineKt.unlockRide(value, id, continuation));
                return;
            default:
                BicycleFinishRideFragment bicycleFinishRideFragment = (BicycleFinishRideFragment) this.dialog;
                RideModel rideModel2 = (RideModel) this.extra;
                int i3 = BicycleFinishRideFragment.defaultState;
                Intrinsics.checkNotNullParameter(bicycleFinishRideFragment, "this$0");
                Intrinsics.checkNotNullParameter(rideModel2, "$ride");
                MapViewModel value2 = (MapViewModel) bicycleFinishRideFragment.getViewModel();
                Objects.requireNonNull(value2);
                // No dialog is dismissed here. The ride is only passed to rideEvent.
                SubscriptionMapper.send(value2.rideEvent, rideModel2);
                return;
        }
    }
}
