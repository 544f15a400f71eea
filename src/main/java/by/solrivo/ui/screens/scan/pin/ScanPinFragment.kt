package by.solrivo.ui.screens.scan.pin

import al.a_2
import al.b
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
import hb.m
import lb.a0_2
import lb.k_2
import app.scan.coroutines.PinEntryViewModel
import ua.com.bikenow.R

class ScanPinFragment : BaseFragment<PinEntryViewModel>() {
    companion object {}

    private val pinEntryViewModel: PinEntryViewModel by lazy {
        m().b(a_2(PinEntryViewModel::class, this, null, null, null))
    }
    override val viewModel: PinEntryViewModel get() = pinEntryViewModel

    /**
     * Bound to viewLifecycleOwner, so the observers detach when the view is destroyed and are not
     * duplicated when it is recreated.
     */
    private val viewModelObserver: (PinEntryViewModel) -> Unit = {
        it.permissionEvent.observe(viewLifecycleOwner, ScanPinPermissionObserver(this))
        it.resultEvent.observe(viewLifecycleOwner, ScanPinResultObserver(this))
    }
    override val bindAction: (PinEntryViewModel) -> Unit get() = viewModelObserver
    lateinit var binding: PinEntryBinding
    lateinit var fusedLocationClient: bb.a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This assignment replaces any other system UI flags, and the layout extends under the
        // status bar. It does nothing when the fragment has no activity.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // It is created here so it exists before onViewCreated uses it.
        fusedLocationClient = bb.a_2(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_pin, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner stops binding updates once the view is gone, even while the
        // fragment lives on.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        //@formatter:off
        (fusedLocationClient.c() as a0_2<Location>).g(k_2.a) {
                    viewModel.setCurrentLocation(it)
                }
        //@formatter:on
    }

    override fun showException(ex: Throwable) {
        // Only BikeNotFoundError gets its own message; every other error uses the base handling.
        when (ex) {
            is BikeNotFoundError -> {
                showErrorDialog(getString(R.string.vehicle_not_found))
            }
            else -> {
                super.showException(ex)
            }
        }
    }
}
