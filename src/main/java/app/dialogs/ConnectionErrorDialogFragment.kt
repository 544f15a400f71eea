/*
 * Shows a connection error dialog with a single OK button. newInstance gives it an empty arguments
 * Bundle, and onViewCreated binds OK to ButtonClickListener code 0, which only dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import ua.com.bikenow.R

class ConnectionErrorDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(): ConnectionErrorDialogFragment =
            ConnectionErrorDialogFragment().also {
                it.arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_connection_error_message, container, false)

    override fun onViewCreated(view: View, arguments: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.btnOk)
            .setOnClickListener(ButtonClickListener(this, 0))
    }

    /**
     * The dialog itself is passed as owner because code 0 casts owner to Dialog. On show it is
     * stretched to full size, given a transparent background and made immune to outside touches.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener(DialogShowListener(dialog, 0))
        }
}
