/*
 * Shows a two-button confirmation dialog. newInstance puts the title and message into the
 * arguments Bundle and stores the OK and cancel callbacks in fields. onViewCreated fills the texts
 * and wires OK to ActionClickListener code 0 and Cancel to ConfirmClickListener code 0. Each of
 * those listeners runs its callback and then dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import ua.com.bikenow.R

class ActionDialogFragment : DialogFragment() {

    companion object {
        const val ID = 0

        private const val KEY_TITLE = "TITLE"
        private const val KEY_MESSAGE = "MESSAGE"

        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            onOkCallback: (() -> Unit)?,
            onCancelCallback: (() -> Unit)?
        ): ActionDialogFragment =
            ActionDialogFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(KEY_TITLE, title)
                    bundle.putString(KEY_MESSAGE, message)
                }
                it.onOkCallback = onOkCallback
                it.onCancelCallback = onCancelCallback
            }
    }

    /**
     * Both callbacks are set only by newInstance; a null callback is skipped by the listeners'
     * ?.invoke, and the dialog still closes.
     */
    var onOkCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_action, container, false)

    /**
     * The parameter named arguments holds saved state, so the texts are read through
     * getArguments(); a missing key leaves that text null, which shows as empty.
     */
    override fun onViewCreated(view: View, arguments: Bundle?) {
        requireView().findViewById<AppCompatButton>(R.id.btnOk)
            .setOnClickListener(ActionClickListener(this, 0))
        requireView().findViewById<AppCompatButton>(R.id.btnCancel)
            .setOnClickListener(ConfirmClickListener(this, 0))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getArguments()?.getString(KEY_TITLE)
        requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
            getArguments()?.getString(KEY_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(DialogSizeOnShowListener(dialog, 0))
        }
}
