/*
 * Confirmation dialog fragment: OK runs the optional callback and then dismisses, while Cancel
 * only dismisses. Window sizing on show is delegated to DialogShowListener2 with type 0.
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

class NotEnoughMoneyDialog : DialogFragment() {

    /**
     * The field is set only by newInstance and is not saved in arguments. An instance the system
     * recreates has a null callback, so OK then only dismisses.
     */
    @JvmField
    var callback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0

        fun newInstance(callback: (() -> Unit)) = NotEnoughMoneyDialog().also {
            it.callback = callback
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener(DialogShowListener2(it, 0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_not_enough_money, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            callback?.invoke()
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }
}
