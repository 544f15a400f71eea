/*
 * Configures a dialog when it is shown, chosen by an integer code. Code 0 expects owner to be the
 * Dialog itself and makes its window full-size, transparent and not cancelable by an outside
 * touch. Any other code expects a BaseBottomSheet and sets up the sheet's behavior.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.com.bikenow.R
import app.ui.BaseBottomSheet
import app.ui.SheetStateCallback

class DialogShowListener(
    val owner: Any,
    val type: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> (owner as Dialog).run {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }
            else -> {
                (owner as BaseBottomSheet).also { sheet ->
                    val sheetContainer = (dialog as BottomSheetDialog)
                        .findViewById<ViewGroup>(R.id.design_bottom_sheet)!!
                    // Collapsing is skipped and hiding is allowed. The sheet is told its current
                    // state once through onItemSelected, and SheetStateCallback is then registered
                    // for later changes.
                    val behavior = BottomSheetBehavior.from(sheetContainer)

                    behavior.skipCollapsed = true
                    behavior.isHideable = true
                    sheet.onItemSelected(sheetContainer, BottomSheetBehavior.from(sheetContainer).state)
                    behavior.addBottomSheetCallback(SheetStateCallback(sheet))
                }
            }
        }
    }
}
