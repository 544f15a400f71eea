/*
 * Sets up a dialog's window when it is shown, with the branch picked by the id given at
 * construction. Every branch stretches the window to fill the screen and clears its background.
 * The branches differ only in the outside-touch rule, which case 3 turns on and all the others
 * turn off. Ids other than 0 to 3 take the default branch.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import by.solrivo.ui.screens.rent.bluetoothDialog.BluetoothDeviceNotFoundDialog;

import map.UnlockingHelperDialog;
import kotlin.jvm.internal.Intrinsics;

// Makes the dialog full screen with a transparent background
public final class DialogSizeOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Values 0 to 3 pick their own branches. Any other value runs the default branch, which
     * behaves like 0, 1 and 2.
     */
    public final int id;
    public final Dialog dialog;

    public DialogSizeOnShowListener(Dialog dialog, int i) {
        this.id = i;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.id) {
            case 0:
                Dialog dialog = this.dialog;
                int i = ActionDialogFragment.ID;
                // Throws if the stored dialog is null, before the window is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for both width and height. If getWindow() returns null,
                    // this step and the background step are skipped, but the touch rule below
                    // still applies.
                    window.setLayout(-1, -1);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // ColorDrawable(0) is a fully transparent color, so the default window
                    // background no longer shows behind the content.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // false means taps outside the window do not cancel the dialog.
                dialog.setCanceledOnTouchOutside(false);
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                int i2 = MessageDialogFragment.ID;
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
            case 2:
                Dialog dialog3 = this.dialog;
                int i3 = PermissionDeniedDialog.DEFAULT_FLAG;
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
            case 3:
                Dialog dialog4 = this.dialog;
                int i4 = UnlockingHelperDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                Window window7 = dialog4.getWindow();
                if (window7 != null) {
                    window7.setLayout(-1, -1);
                }
                Window window8 = dialog4.getWindow();
                if (window8 != null) {
                    window8.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Unlike every other branch, true lets a tap outside the window cancel this
                // dialog.
                dialog4.setCanceledOnTouchOutside(true);
                return;
            default:
                Dialog dialog5 = this.dialog;
                int i5 = BluetoothDeviceNotFoundDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                Window window9 = dialog5.getWindow();
                if (window9 != null) {
                    window9.setLayout(-1, -1);
                }
                Window window10 = dialog5.getWindow();
                if (window10 != null) {
                    window10.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog5.setCanceledOnTouchOutside(false);
                return;
        }
    }
}
