/*
 * Shows a modal progress dialog built from the dialog_progress layout. The dialog has no title and
 * a transparent window background. The user cannot close it with the back button or by touching
 * outside it.
 */
package app.progressdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import ua.com.bikenow.R

class ProgressDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting this flag stops dismissal by back press; touches outside the dialog are blocked
        // separately in onCreateDialog.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Window features must be requested before setContentView, so this step has to come first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Color 0 is fully transparent, so only the inflated layout shows and the default dialog
        // frame does not.
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        dialog.setContentView(view)
        return dialog
    }
}
