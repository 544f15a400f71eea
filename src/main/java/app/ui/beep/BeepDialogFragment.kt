/*
 * Shows a dialog with two buttons for the vehicle passed in the "VEHICLE" argument. One button
 * asks the shared MapViewModel to beep that vehicle, and the other hands off to
 * VehicleRideClickListener. The binding is created in onCreateView and wired in onViewCreated,
 * which runs after it.
 */
package app.ui.beep

import app.databinding.BeepReportBindingBase
import map.MapViewModel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import by.solrivo.domain.models.VehicleModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import ua.com.bikenow.R

class BeepDialogFragment : DialogFragment() {

    private lateinit var binding: BeepReportBindingBase
    /**
     * The map screen's MapViewModel, shared through the activity that shows this dialog.
     */
    val viewModel: MapViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_beep, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (arguments?.getParcelable("VEHICLE") as VehicleModel?)?.let { vehicle ->
            binding.apply {
                beepButton.setOnClickListener { viewModel.beepVehicle(vehicle) }
                reportLossButton.setOnClickListener(VehicleRideClickListener(this@BeepDialogFragment, vehicle, 0))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background replaces the default dialog frame, so only what the
        // layout draws is visible. It is applied each time the dialog is shown.
        dialog.setOnShowListener {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    // region Companion
    companion object {
        const val DEFAULT_INDEX = 0
    }
    // endregion
}
