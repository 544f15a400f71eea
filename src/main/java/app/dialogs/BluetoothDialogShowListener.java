/*
 * Configures a dialog's window each time it is shown, picking a branch by the id given at
 * construction. All three branches do the same work: they stretch the window to fill the screen,
 * give it a transparent background and stop outside touches from cancelling it. The id and the
 * dialog are fixed in the constructor, so one instance serves one dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import by.solrivo.ui.screens.rent.bluetoothDialog.BluetoothSearchDeviceDialog;
import by.solrivo.ui.screens.rent.bluetoothDialog.EnableBluetoothDialog;

import kotlin.jvm.internal.Intrinsics;

// Makes the dialog full screen with a transparent background
public final class BluetoothDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Values 0 and 1 have their own cases, and any other value runs the default branch, which does
     * the same window setup.
     */
    public final int id;
    public final Dialog dialog;

    public BluetoothDialogShowListener(Dialog dialog, int i) {
        this.id = i;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.id) {
            case 0:
                Dialog dialog = this.dialog;
                int i = ErrorDialogFragment.ID;
                // Throws if the stored dialog is null, before any window change is made.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for width and height. If getWindow() returns null, both
                    // window steps are skipped, but the outside-touch setting below still applies.
                    window.setLayout(-1, -1);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // false means a tap outside the window does not cancel the dialog. This setting
                // affects only outside touches.
                dialog.setCanceledOnTouchOutside(false);
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int i2 = BluetoothSearchDeviceDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Window window3 = dialog2.getWindow();
                if (window3 != null) {
                    window3.setLayout(-1, -1);
                }
                Window window4 = dialog2.getWindow();
                if (window4 != null) {
                    window4.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog2.setCanceledOnTouchOutside(false);
                return;
            default:
                Dialog dialog3 = this.dialog;
                int i3 = EnableBluetoothDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Window window5 = dialog3.getWindow();
                if (window5 != null) {
                    window5.setLayout(-1, -1);
                }
                Window window6 = dialog3.getWindow();
                if (window6 != null) {
                    window6.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog3.setCanceledOnTouchOutside(false);
                return;
        }
    }
}
