/*
 * Shows the finish-ride bottom sheet. onCreateView inflates dialog_finish_ride into a data
 * binding. onViewCreated then underlines the parking-rules text and wires the finish, rules and
 * cancel controls to click listeners, each given this fragment and an integer code. The
 * MapViewModel is shared with the host activity through Koin.
 */
package ui.finishride

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BaseBottomSheet
import by.solrivo.domain.models.RideModel
import app.databinding.ParkingRulesBaseBinding as DialogFinishRideBinding
import app.dialogs.ButtonClickListener
import app.dialogs.DialogClickListener
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ua.com.bikenow.R

class FinishRideFragment() : BaseBottomSheet() {

    /**
     * Views
     */
    lateinit var binding: DialogFinishRideBinding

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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_finish_ride, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rulesText.apply {
            val text = SpannableString(getString(R.string.what_are_the_parking_rules))
            // The span runs from 0 to the string's length, so the whole rules text is underlined.
            text.setSpan(UnderlineSpan(), 0, text.length, 0)
            setText(text)
        }
        // The finish button gets a click listener only when a "RIDE" parcelable was passed; the
        // rules and cancel listeners below are set either way.
        arguments?.getParcelable<RideModel?>("RIDE")?.let { ride ->
            binding.finishButton.setOnClickListener(ActionClickListener(this, ride, 0))
        }
        binding.rulesText.setOnClickListener(ButtonClickListener(this, 3))
        binding.cancelButton.setOnClickListener(DialogClickListener(this, 3))

    }

    companion object {
        const val defaultState = 0
    }
}
