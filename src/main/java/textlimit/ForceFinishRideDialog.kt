/*
 * Shows a bottom-sheet form for force-finishing a ride. Its text input is capped at the
 * character-limit view model's maxLength and wraps to at most two lines. The title depends on the
 * zone of the RideModel passed under the "RIDE" argument. The submit button gets a
 * VehicleRideClickListener built from this dialog and that ride. The sheet dismisses itself
 * whenever the shared map view model's dialogEvent emits.
 */
package textlimit

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.ContentFormBinding
import app.ui.BaseSlidingBottomSheet
import app.ui.beep.VehicleRideClickListener
import by.solrivo.domain.models.LocationZoneState
import by.solrivo.domain.models.RideModel
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class ForceFinishRideDialog : BaseSlidingBottomSheet() {


    lateinit var binding: ContentFormBinding
    val viewModel by viewModel<CharLimitViewModel>()
    val service by sharedViewModel<MapViewModel>()

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_force_finish_ride, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Assigning the array replaces any filters set in the layout, so the length cap becomes
        // the only input filter.
        binding.inputText.filters = arrayOf(InputFilter.LengthFilter(viewModel.maxLength))
        binding.inputText.setHorizontallyScrolling(false)
        binding.inputText.maxLines = 2

        // Without a "RIDE" argument, the title keeps its layout text and the submit button gets no
        // click listener.
        arguments?.getParcelable<RideModel>("RIDE")?.let {
            when (it.locationZoneType) {
                LocationZoneState.None -> {
                    binding.titleText.text = getString(R.string.force_stop_text)
                }
                LocationZoneState.ForbiddenZone, LocationZoneState.OutOfServiceZone -> {
                    binding.titleText.text = getString(R.string.force_stop_forbidden_zone_text)
                }
                else -> {
                }
            }
            binding.submitButton.setOnClickListener(VehicleRideClickListener(this, it, 1))
        }


        // The map view model reports a finished force stop; the value itself is ignored.
        service.dialogEvent.observe(viewLifecycleOwner, object : Observer<Unit?> {
            override fun onChanged(t: Unit?) {
                dismiss()
            }
        })
    }
}
