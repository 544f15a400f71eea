/*
 * Shows an error title and message with one OK button. newInstance stores both strings in the
 * arguments Bundle under fixed keys. onViewCreated reads them back into the text views and binds
 * OK to ConfirmClickListener code 1, which dismisses the dialog.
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

class ErrorDialogFragment : DialogFragment() {

    companion object {
        const val ID = 0

        /**
         * These keys are the only link between newInstance and onViewCreated; renaming one side
         * alone leaves the matching text empty.
         */
        private const val KEY_ERROR_TITLE = "ERROR_TITLE"
        private const val KEY_ERROR_MESSAGE = "ERROR_MESSAGE"

        @JvmStatic
        fun newInstance(title: String?, message: String?): ErrorDialogFragment =
            ErrorDialogFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putString(KEY_ERROR_TITLE, title)
                    bundle.putString(KEY_ERROR_MESSAGE, message)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_error_message, container, false)

    /**
     * The texts are read through getArguments() because the parameter named arguments is the saved
     * state; a null title or message shows as empty text.
     */
    override fun onViewCreated(view: View, arguments: Bundle?) {
        requireView().findViewById<AppCompatButton>(R.id.btnOk)
            .setOnClickListener(ConfirmClickListener(this, 1))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getArguments()?.getString(KEY_ERROR_TITLE)
        requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
            getArguments()?.getString(KEY_ERROR_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(BluetoothDialogShowListener(dialog, 0))
        }
}
