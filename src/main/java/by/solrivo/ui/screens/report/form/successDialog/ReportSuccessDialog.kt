/*
 * Shows a modal dialog with the report-success layout and one OK button. This class does not
 * override onCancel, so cancelling only dismisses the dialog and leaves the host activity alone.
 */
package by.solrivo.ui.screens.report.form.successDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.dialogs.DialogShowListener2
import app.ui.base.DialogClickListener
import ua.com.bikenow.R

class ReportSuccessDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_success_report, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener(DialogClickListener(this, 8))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached to the dialog built by the base class before it is returned, so
        // it is in place by the first time the dialog is shown.
        dialog.setOnShowListener(DialogShowListener2(dialog, 5))
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
