/*
 * Shows the logout confirmation dialog from the dialog_logout layout and wires its two buttons to
 * a DialogClickListener and an ActionClickListener. Cancelling the dialog, for example by back
 * press, is passed on to the host activity's back handling.
 */
package app.logout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.dialogs.ActionClickListener
import app.dialogs.DialogClickListener
import app.dialogs.DialogShowListener
import ua.com.bikenow.R

class LogoutDialogFragment : DialogFragment() {

    override fun onCreateDialog(arguments_: Bundle?): Dialog {
        val dialog = super.onCreateDialog(arguments_)
        dialog.setOnShowListener(DialogShowListener(dialog, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_logout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val okButton = view.findViewById<AppCompatButton>(R.id.btnOk)
        okButton!!.setOnClickListener(DialogClickListener(this, 4))

        val cancellButton = view.findViewById<AppCompatButton>(R.id.btnCancel)
        cancellButton!!.setOnClickListener(ActionClickListener(this, 5))
    }

    /**
     * Runs only when the dialog is cancelled, not on a plain dismiss; with no attached activity
     * nothing happens.
     */
    override fun onCancel(dialog: DialogInterface) {
        activity?.onBackPressed()
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
