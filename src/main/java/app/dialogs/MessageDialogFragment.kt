/*
 * Shows a title and message with one OK button. newInstance stores the strings in the arguments
 * Bundle. onViewCreated reads them back and binds OK to ButtonClickListener code 1, which runs
 * onOkCallback and then dismisses.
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

class MessageDialogFragment : DialogFragment() {

    companion object {
        const val ID = 0


        private const val KEY_TITLE = "TITLE"
        private const val KEY_MESSAGE = "MESSAGE"

        fun newInstance(
                title: String?,
                message: String?
        ): MessageDialogFragment =
                MessageDialogFragment().also { dialog ->
                    dialog.arguments = Bundle().also { bundle ->
                        bundle.putString(KEY_TITLE, title)
                        bundle.putString(KEY_MESSAGE, message)
                    }
                }
    }

    /**
     * Not set by newInstance, so a caller must assign it after creating the dialog; while it is
     * null, OK only dismisses.
     */
    var onOkCallback: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_message, container, false)

    /**
     * The parameter named arguments holds saved state; the texts come from getArguments().
     */
    override fun onViewCreated(view: View, arguments: Bundle?) {
        requireView().findViewById<AppCompatButton>(R.id.btnOk)
                .setOnClickListener(ButtonClickListener(this, 1))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
                getArguments()?.getString(KEY_TITLE)
        // The message is read with getCharSequence, which also returns the String stored by
        // newInstance, since String is a CharSequence.
        requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text =
                getArguments()?.getCharSequence(KEY_MESSAGE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).also { dialog ->
                dialog.setOnShowListener(DialogSizeOnShowListener(dialog, 1))
            }
}
