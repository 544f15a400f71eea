/*
 * Resizes and configures a dialog or bottom sheet when it appears, choosing the behaviour from the
 * integer type given at construction. Types 0 to 5 cast the target to a Dialog and size its
 * window, and type 4 alone uses wrap-content width. Every other type casts the target to a
 * BaseSlidingBottomSheet and expects the shown interface to be a BottomSheetDialog. A type that
 * does not match its target throws ClassCastException on show.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.ui.BaseSlidingBottomSheet
import app.ui.SheetSlideCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.com.bikenow.R

class DialogShowListener2(val target: Any, val type: Int) : DialogInterface.OnShowListener {

    // type selects the screen the listener was created for; target is its dialog or bottom sheet
    override fun onShow(dialogInterface: DialogInterface?) {
        when (type) {
            0 -> dialogSizeOnShow(target as Dialog) // NotEnoughMoneyDialog
            1 -> dialogSizeOnShow(target as Dialog) // CooperationSuccessDialog
            2 -> dialogSizeOnShow(target as Dialog) // BeepDialogFragment
            3 -> dialogSizeOnShow(target as Dialog) // DeviceOfflineDialog
            4 -> dialogSizeOnShow( // BannerFragment
                dialog = target as Dialog,
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT
            )
            5 -> dialogSizeOnShow(target as Dialog) // ReportSuccessDialog
            else -> bottomSheetOnShow(target as BaseSlidingBottomSheet, dialogInterface)
        }
    }

    private fun bottomSheetOnShow(sheet: BaseSlidingBottomSheet, dialogInterface: DialogInterface?) {
        // Requires the BottomSheetDialog to contain the library's design_bottom_sheet container
        // view; if it is missing, the !! throws when the sheet is shown.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!! as ViewGroup

        val height = bottomSheet.layoutParams

        val resourceId = sheet.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0)
            sheet.resources.getDimensionPixelSize(resourceId)
        else
            0
        // The sheet fills the screen below the status bar. For example, 2340 px of display height
        // minus a 63 px status bar gives 2277 px. If the dimen is not found, the full height is
        // used.
        height.height = Resources.getSystem().displayMetrics.heightPixels - statusBarHeight

        bottomSheet.layoutParams = height

        BottomSheetBehavior.from(bottomSheet).apply {
            // 3 is the library's expanded state, so the sheet opens fully. skipCollapsed makes it
            // go straight to hidden instead of stopping at the collapsed height.
            state = 3

            skipCollapsed = true
            isHideable = true

            BottomSheetBehavior.from(bottomSheet)
                .addBottomSheetCallback(SheetSlideCallback(sheet))
        }
    }

    private fun dialogSizeOnShow(
        dialog: Dialog, width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.MATCH_PARENT
    ) {
        // window is null before the dialog is attached; the safe calls then skip sizing.
        dialog.window?.setLayout(width, height)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Taps outside do not close the dialog, so it closes only through its own buttons or the
        // back button.
        dialog.setCanceledOnTouchOutside(false)
    }
}
