/*
 * Dialog fragment that inflates the unlocking helper layout, sizes the dialog once it is shown,
 * and wires the repeat button to a ride click listener when a ride argument is present.
 */
package map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.dialogs.DialogSizeOnShowListener
import app.dialogs.RideDialogClickListener
import by.solrivo.domain.models.RideModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ua.com.bikenow.R

internal class UnlockingHelperDialog : DialogFragment() {
    /**
     * Resolved lazily through Koin's sharedViewModel, so this dialog gets the MapViewModel from
     * the host activity's scope.
     */
    val viewModel: MapViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the arguments hold no "RIDE" parcelable, the repeat button gets no click listener.
        arguments?.getParcelable<RideModel>("RIDE")?.let { ride ->
            view.findViewById<AppCompatButton>(R.id.btnRepeat)
                .setOnClickListener(RideDialogClickListener(this, ride, 1))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // Sizing is deferred until the dialog is shown.
            setOnShowListener(DialogSizeOnShowListener(this, 3))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_unlocking_helper, container, false)

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
