/*
 * Shows a modal dialog with the device-offline layout and one cancel button. The default
 * DialogFragment dialog gets a show listener before it is returned. The layout is inflated into
 * it, and the button listener is set once the view exists. Cancelling also goes back in the host
 * activity.
 */
package by.solrivo.ui.screens.rent.bluetoothDialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.dialogs.DialogShowListener2
import app.ui.base.DialogClickListener
import ua.com.bikenow.R

class DeviceOfflineDialog : DialogFragment() {
    override fun onCancel(dialog: DialogInterface) {
        // Any cancel also performs a back press on the host activity, but only while the fragment
        // is still attached.
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_device_offline, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(DialogClickListener(this, 6))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener2(dialog, 3))
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
