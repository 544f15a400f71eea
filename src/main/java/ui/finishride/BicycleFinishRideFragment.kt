/*
 * Shows a bicycle finish-ride bottom sheet. onCreateView inflates dialog_bicycle_finish_ride into
 * a data binding. onViewCreated then wires its text view to a RideDialogClickListener for the ride
 * passed in the arguments, and the MapViewModel is shared with the host activity through Koin.
 */
package ui.finishride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BaseBottomSheet
import by.solrivo.domain.models.RideModel
import app.databinding.TextBindingBase as DialogBicycleFinishRideBinding
import app.dialogs.RideDialogClickListener
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ua.com.bikenow.R

class BicycleFinishRideFragment() : BaseBottomSheet() {
    /**
     * Views
     */
    lateinit var binding: DialogBicycleFinishRideBinding

    /**
     * ViewModels
     */
    val viewModel: MapViewModel by sharedViewModel()

    /**
     * Lifecycle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bicycle_finish_ride, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "RIDE" parcelable in the arguments, the text view gets no click listener at
        // all.
        arguments?.getParcelable<RideModel?>("RIDE")?.let { ride ->
            binding.textView.setOnClickListener(RideDialogClickListener(this, ride, 2))
        }
    }

    companion object {
        const val defaultState = 0
    }
}
