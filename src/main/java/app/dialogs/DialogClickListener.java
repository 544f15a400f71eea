/*
 * Handles a click for one of several screens, choosing the behaviour from the id passed to the
 * constructor and casting the stored object to the matching type. Most branches close the owning
 * dialog fragment through getDialog(). Some first run an action: a callback, a camera capture, an
 * event trigger, a logout, a back press or an avatar change. The id and the object must be given
 * as a matching pair, or the cast fails with a ClassCastException at click time. Any id other than
 * 0 to 7 falls to the scan hint branch.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.logout.LogoutDialogFragment;
import app.ui.dialog.SubscriptionMapper;
import app.ui.base.ChangeAvatarDialog;
import app.ui.base.AvatarChangeable;
import kotlin.Unit;
import by.solrivo.App;
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity;
import by.solrivo.ui.screens.rent.bluetoothDialog.BluetoothSearchDeviceDialog;
import by.solrivo.ui.screens.rent.bluetoothDialog.EnableBluetoothDialog;
import by.solrivo.ui.screens.scan.camera.hintDialog.ScanHintDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.finishride.FinishRideFragment;
import ui.finishride.RideDetailsViewModel;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own branches, and every other value, including negatives, is
     * treated as the scan hint dialog.
     */
    public final int id;
    /**
     * Declared as Object because its type depends on id. For example, id 2 expects a
     * FinishRideActivity and id 3 a FinishRideFragment.
     */
    public final Object dialog;

    public DialogClickListener(Object obj, int i) {
        this.id = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                NotEnoughMoneyDialog notEnoughMoneyDialog = (NotEnoughMoneyDialog) this.dialog;
                int i = NotEnoughMoneyDialog.DEFAULT_FLAG;
                // Throws before the callback runs if the stored object is null.
                Intrinsics.checkNotNullParameter(notEnoughMoneyDialog, "this$0");
                // The callback may be null, and then the click only dismisses.
                Function0<Unit> function0 = notEnoughMoneyDialog.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismissal happens only when a dialog is shown, and otherwise the click does nothing
                // more.
                Dialog dialog = notEnoughMoneyDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                DialogFragment permissionDeniedDialog = (PermissionDeniedDialog) this.dialog;
                int i2 = PermissionDeniedDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(permissionDeniedDialog, "this$0");
                // This branch only closes the permission denied dialog and takes no other action.
                Dialog dialog2 = permissionDeniedDialog.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                FinishRideActivity finishRideActivity = (FinishRideActivity) this.dialog;
                Intrinsics.checkNotNullParameter(finishRideActivity, "this$0");
                // takePicture() runs even if the binding has no view model. The step change below
                // is then skipped.
                finishRideActivity.getBinding().cameraView.takePicture();
                RideDetailsViewModel rideDetailsViewModel = finishRideActivity.getBinding().getCamera();
                if (rideDetailsViewModel != null) {
                    // postValue() hands the step to the main thread asynchronously, so observers
                    // see PICTURE_TAKING after this click returns rather than during it.
                    rideDetailsViewModel.stepState.postValue(RideDetailsViewModel.RideStep.PICTURE_TAKING);
                    return;
                }
                return;
            case 3:
                FinishRideFragment finishRideFragment = (FinishRideFragment) this.dialog;
                int i3 = FinishRideFragment.defaultState;
                Intrinsics.checkNotNullParameter(finishRideFragment, "this$0");
                // Only triggers finishEvent on the fragment's view model. No dialog is dismissed
                // in this branch.
                SubscriptionMapper.trigger(finishRideFragment.getViewModel().finishEvent);
                return;
            case 4:
                DialogFragment logoutDialogFragment = (LogoutDialogFragment) this.dialog;
                int i4 = LogoutDialogFragment.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(logoutDialogFragment, "this$0");
                // Logout runs before and regardless of dismissal, so a missing dialog still logs the user
                // out.
                App.getInstance().logout(LifecycleOwnerKt.getLifecycleScope(logoutDialogFragment.requireActivity()));
                Dialog dialog3 = logoutDialogFragment.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 5:
                BluetoothSearchDeviceDialog bluetoothSearchDeviceDialog = (BluetoothSearchDeviceDialog) this.dialog;
                int i5 = BluetoothSearchDeviceDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bluetoothSearchDeviceDialog, "this$0");
                // Dismissal and the back press are guarded independently. The back press still
                // happens when there is no dialog.
                Dialog dialog4 = bluetoothSearchDeviceDialog.getDialog();
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                // getActivity() may be null, and then only the dismissal takes place.
                ComponentActivity activity = bluetoothSearchDeviceDialog.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 6:
                EnableBluetoothDialog enableBluetoothDialog = (EnableBluetoothDialog) this.dialog;
                int i6 = EnableBluetoothDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(enableBluetoothDialog, "this$0");
                // This branch follows the same order as case 5: it dismisses if a dialog exists,
                // then presses back if an activity is attached.
                Dialog dialog5 = enableBluetoothDialog.getDialog();
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                // getActivity() may be null, and then only the dismissal takes place.
                ComponentActivity activity2 = enableBluetoothDialog.getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            case 7:
                // For id 7 the stored object is an AvatarChangeable rather than a dialog.
                AvatarChangeable imageChangeable = (AvatarChangeable) this.dialog;
                int i7 = ChangeAvatarDialog.defaultState;
                Intrinsics.checkNotNullParameter(imageChangeable, "$imageChangeable");
                // No dialog is dismissed here. The click only asks the stored object to change the
                // avatar.
                imageChangeable.changeAvatar();
                return;
            default:
                // Reached for id 8 and for any other unmatched id. A stored object that is not a
                // ScanHintDialog fails this cast.
                DialogFragment scanHintDialog = (ScanHintDialog) this.dialog;
                int i8 = ScanHintDialog.NO_VALUE;
                Intrinsics.checkNotNullParameter(scanHintDialog, "this$0");
                Dialog dialog6 = scanHintDialog.getDialog();
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
        }
    }
}
