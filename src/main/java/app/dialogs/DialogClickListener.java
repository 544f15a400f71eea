package app.dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

import app.logout.LogoutDialogFragment;
import app.ui.dialog.SubscriptionMapper;
import app.ui.state.ImageChangeDialog;
import app.ui.state.ImageChangeable;
import bh.p_2;
import by.solrivo.App;
import by.solrivo.ui.screens.map.finishRide.FinishRideActivity;
import by.solrivo.ui.screens.rent.bluetoothDialog.BluetoothSearchDeviceDialog;
import by.solrivo.ui.screens.rent.bluetoothDialog.EnableBluetoothDialog;
import by.solrivo.ui.screens.scan.camera.hintDialog.ScanHintDialog;
import mh.a_2;
import nh.j_2;
import ui.finishride.FinishRideFragment;
import ui.finishride.RideDetailsViewModel;

/**
 * One listener class serves nine click handlers. id chooses both the handler and the type dialog
 * is cast to, so a mismatched pair throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int id;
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
                j_2.e(notEnoughMoneyDialog, "this$0");
                // The callback runs before dismissal and is skipped when it is null. The dialog is
                // still dismissed in that case.
                a_2<p_2> function0 = notEnoughMoneyDialog.callback;
                if (function0 != null) {
                    function0.n();
                }
                // Dismissal happens only when z0 is non-null, and otherwise the click does nothing
                // more.
                Dialog dialog = notEnoughMoneyDialog.z0;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                DialogFragment permissionDeniedDialog = (PermissionDeniedDialog) this.dialog;
                int i2 = PermissionDeniedDialog.DEFAULT_FLAG;
                j_2.e(permissionDeniedDialog, "this$0");
                Dialog dialog2 = permissionDeniedDialog.z0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                FinishRideActivity finishRideActivity = (FinishRideActivity) this.dialog;
                j_2.e(finishRideActivity, "this$0");
                // stepsView.m() runs even if the binding has no view model. The step change below
                // is then skipped.
                finishRideActivity.getBinding().stepsView.m();
                RideDetailsViewModel rideDetailsViewModel = finishRideActivity.getBinding().getCamera();
                if (rideDetailsViewModel != null) {
                    rideDetailsViewModel.stepState.j(RideDetailsViewModel.RideStep.PICTURE_TAKING);
                    return;
                }
                return;
            case 3:
                FinishRideFragment finishRideFragment = (FinishRideFragment) this.dialog;
                int i3 = FinishRideFragment.defaultState;
                j_2.e(finishRideFragment, "this$0");
                // Only triggers finishEvent and does not dismiss anything itself.
                SubscriptionMapper.trigger(finishRideFragment.getViewModel().finishEvent);
                return;
            case 4:
                DialogFragment logoutDialogFragment = (LogoutDialogFragment) this.dialog;
                int i4 = LogoutDialogFragment.DEFAULT_THEME;
                j_2.e(logoutDialogFragment, "this$0");
                // Logout runs before and regardless of dismissal, so a null z0 still logs the user
                // out.
                App.getInstance().logout();
                Dialog dialog3 = logoutDialogFragment.z0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            case 5:
                BluetoothSearchDeviceDialog bluetoothSearchDeviceDialog = (BluetoothSearchDeviceDialog) this.dialog;
                int i5 = BluetoothSearchDeviceDialog.DEFAULT_VALUE;
                j_2.e(bluetoothSearchDeviceDialog, "this$0");
                // Dismissal and the back press are guarded independently. The back press still
                // happens when z0 is null.
                Dialog dialog4 = bluetoothSearchDeviceDialog.z0;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                // x() may be null, and then only the dismissal takes place.
                ComponentActivity activity = bluetoothSearchDeviceDialog.x();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 6:
                EnableBluetoothDialog enableBluetoothDialog = (EnableBluetoothDialog) this.dialog;
                int i6 = EnableBluetoothDialog.DEFAULT_VALUE;
                j_2.e(enableBluetoothDialog, "this$0");
                Dialog dialog5 = enableBluetoothDialog.z0;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                // x() may be null, and then only the dismissal takes place.
                ComponentActivity activity2 = enableBluetoothDialog.x();
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            case 7:
                // For id 7 the stored object is an ImageChangeable rather than a dialog.
                ImageChangeable imageChangeable = (ImageChangeable) this.dialog;
                int i7 = ImageChangeDialog.defaultState;
                j_2.e(imageChangeable, "$imageChangeable");
                imageChangeable.changeImage();
                return;
            default:
                // Any id above 7 or below 0 is treated as ScanHintDialog.
                DialogFragment scanHintDialog = (ScanHintDialog) this.dialog;
                int i8 = ScanHintDialog.NO_VALUE;
                j_2.e(scanHintDialog, "this$0");
                Dialog dialog6 = scanHintDialog.z0;
                if (dialog6 != null) {
                    dialog6.dismiss();
                    return;
                }
                return;
        }
    }
}
