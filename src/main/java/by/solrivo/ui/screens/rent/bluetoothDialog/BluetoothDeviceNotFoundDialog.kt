/*
 * Shows a modal dialog with the layout for a Bluetooth device that was not found, and wires its
 * one button, btnCancel. The framework calls onCreateDialog, then onCreateView, then
 * onViewCreated. Cancelling the dialog forwards a back press to the host activity.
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
import app.dialogs.ButtonClickListener
import app.dialogs.DialogSizeOnShowListener
import ua.com.bikenow.R

class BluetoothDeviceNotFoundDialog : DialogFragment() {
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling by the back key or an outside touch also backs the host activity out. Nothing
        // happens if the fragment is no longer attached, because activity is then null.
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_device_not_found_bluetooth, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(ButtonClickListener(this, 7))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogSizeOnShowListener(dialog, 4))
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
