/*
 * Bottom sheet that shows parking rules for the vehicle type passed in its arguments under
 * "VEHICLE_TYPE". onCreateView inflates the data-bound layout into binding, which onViewCreated
 * then ties to CatalogViewModel and the view lifecycle. The sheet dismisses itself whenever
 * closeCatalogEvent fires. Bicycles and e-bicycles get one image with the title shown, kick
 * scooters another with it hidden, and other or missing types leave the layout as inflated.
 */
package app.ui.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BaseFieldsBinding
import app.ui.BaseSlidingBottomSheet
import by.solrivo.domain.models.VehicleType
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R

class ParkingRulesDialog : BaseSlidingBottomSheet() {

    private val viewModel: CatalogViewModel by viewModel()

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    private lateinit var binding: BaseFieldsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_parking_rules, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.closeCatalogEvent.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                dismiss()
            }
        )

        // The observer is registered before this check, so the sheet can still close when the
        // argument is absent.
        val vehicleType = arguments?.getParcelable<VehicleType>("VEHICLE_TYPE") ?: return

        when(vehicleType) {
            VehicleType.Bicycle, VehicleType.EBicycle -> {
                binding.logoImage.setImageResource(R.drawable.ic_bicycle_parking_image)
                binding.titleText.visibility = View.VISIBLE
            }
            VehicleType.KickScooter -> {
                binding.logoImage.setImageResource(R.drawable.ic_scooter_parking_image)
                // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
                // between vehicle types.
                binding.titleText.visibility = View.INVISIBLE
            }
            else -> {
                return
            }
        }
    }
}
