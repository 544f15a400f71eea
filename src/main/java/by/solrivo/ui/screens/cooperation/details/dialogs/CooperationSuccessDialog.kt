/*
 * Shows the success layout for a cooperation request as a dialog. The dialog built by the base
 * class gets an on-show listener, and the OK button gets a click listener built from this
 * fragment.
 */
package by.solrivo.ui.screens.cooperation.details.dialogs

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

class CooperationSuccessDialog : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
      super.onCreateDialog(savedInstanceState).apply {
        // Inside apply, this is the new Dialog, so the listener is built around the dialog rather
        // than the fragment.
        setOnShowListener(DialogShowListener2(this, 1))
      }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.dialog_success_cooperation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The lookup has a non-null type, so the layout must contain btnOk.
    view.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener(DialogClickListener(this, 2))
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
