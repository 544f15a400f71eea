/*
 * A PIN-entry screen for the scan flow that binds PinEntryViewModel to its layout and watches the
 * view model's permission and result events through two observer classes. Once the view exists,
 * the device's last known location is passed to the view model. A BikeNotFoundError is shown as a
 * vehicle-not-found dialog, and every other error goes to the base fragment's handling.
 */
package by.solrivo.ui.screens.scan.pin

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.databinding.PinEntryBinding
import app.exception.BikeNotFoundError
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.scan.coroutines.PinEntryViewModel
import ua.com.bikenow.R

class ScanPinFragment : BaseFragment<PinEntryViewModel>() {
    companion object {
        const val defaultCode = 0
    }

    private val pinEntryViewModel: PinEntryViewModel by lazy {
        getViewModel<PinEntryViewModel>()
    }
    override val viewModel: PinEntryViewModel get() = pinEntryViewModel

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and
     * reading that owner needs a view to exist when this lambda runs.
     */
    private val viewModelObserver: (PinEntryViewModel) -> Unit = {
        it.permissionEvent.observe(viewLifecycleOwner, ScanPinPermissionObserver(this))
        it.resultEvent.observe(viewLifecycleOwner, ScanPinResultObserver(this))
    }
    override val bindAction: (PinEntryViewModel) -> Unit get() = viewModelObserver
    lateinit var binding: PinEntryBinding
    lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This assignment replaces all other system UI flags on the host activity's window, not
        // just this fragment's area, and the change stays after the fragment leaves.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The client is created here so it is ready before onViewCreated asks for the location.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_pin, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        //@formatter:off
        fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    // The listener runs on the main thread, and a null result, as happens when no
                    // location is known, is passed on unchanged; on failure nothing is set.
                    viewModel.setCurrentLocation(it)
                }
        //@formatter:on
    }

    override fun showException(ex: Throwable) {
        when (ex) {
            is BikeNotFoundError -> {
                // A missing vehicle gets its own localized message instead of the base handling.
                showErrorDialog(getString(R.string.vehicle_not_found))
            }
            else -> {
                super.showException(ex)
            }
        }
    }
}
