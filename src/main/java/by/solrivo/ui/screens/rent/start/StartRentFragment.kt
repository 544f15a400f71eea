package by.solrivo.ui.screens.rent.start

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import by.solrivo.ui.screens.wallet.WalletActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import app.databinding.CheckBoxListBindingBase
import app.dialogs.NotEnoughMoneyDialog
import app.error.MinimalRideAmountException
import events.EventObserver
import app.list.FragmentObserver
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.NoBindCardError
import extensions.call
import extensions.scope
import app.ui.base2.BaseFragment
import kotlinx.coroutines.launch
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.list.ObserverCallback
import app.rent.start.RentStartObserver
import app.rent.start.RentVehicleObserver
import app.rent.start.StartRentViewModel
import app.rent.start.VehicleSubscriptionAdapter
import ua.com.bikenow.R

class StartRentFragment : BaseFragment<StartRentViewModel>() {

    companion object {
        private const val DEFAULT_FLAGS =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        /**
         * The four codes must stay distinct, because onRequestPermissionsResult and
         * onActivityResult tell the flows apart by them alone.
         */
        private const val BLUETOOTH_SCAN_REQUEST_CODE = 4078
        private const val ACCESS_FINE_LOCATION_REQUEST_CODE = 9813
        // Used when the user has to grant the location permission in the app settings
        private const val LOCATION_PERMISSION_SETTINGS_CODE = 37764
        private const val LOCATION_SETTINGS_RESULT_CODE = 22890
    }

    override val viewModel: StartRentViewModel by viewModel()

    lateinit var binding: CheckBoxListBindingBase

    private val vehicleAdapter by lazy {
        VehicleSubscriptionAdapter(viewModel, SubscriptionClickListener(this))
    }

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireContext())
    }

    /**
     * Every fix is pushed as the latest location, replacing the previous one.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            viewModel.vehicleLocation.j(locationResult.lastLocation)
        }
    }

    /**
     * Updates arrive about every 5 s, never faster than every 2 s, at high accuracy.
     */
    private val locationRequest: LocationRequest = LocationRequest().apply {
        setInterval(5000L)
        setFastestInterval(2000L)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }


    /**
     * Known rent errors become specific messages, and anything else falls through to the base
     * handler. A too-low balance opens a dialog whose callback opens the wallet.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is BikeInServiceModeError ->
                showMessage(getString(R.string.transport_is_in_service))
            is BikeAlreadyInUseError ->
                showMessage(getString(R.string.vehicle_already_in_use))
            is NoBindCardError ->
                showMessage(getString(R.string.user_has_not_added_a_credit_debit_card))
            is MinimalRideAmountException -> {
                val notEnoughMoneyDialog = NotEnoughMoneyDialog()
                notEnoughMoneyDialog.callback = {
                    startActivity(WalletActivity.createIntent(requireContext(), 13795))
                }
                notEnoughMoneyDialog.show(
                    childFragmentManager,
                    NotEnoughMoneyDialog::class.java.canonicalName
                )
            }
            else -> super.showError(throwable)
        }
    }

    /**
     * The missing-permission warning is suppressed because updates start only after
     * ensurePermission returns true.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // The location settings are checked before any updates are requested, and setAlwaysShow
        // forces the settings prompt.
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .setNeedBle(false)
            .build()
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.let { activity ->
            settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .apply {
                    addOnSuccessListener(activity) {
                        // The permission is checked again here because the settings check can
                        // finish after a revocation.
                        if (ensurePermission(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                ACCESS_FINE_LOCATION_REQUEST_CODE
                            )
                        ) {
                            fusedLocationClient
                                .requestLocationUpdates(
                                    locationRequest,
                                    locationCallback,
                                    Looper.getMainLooper()
                                )
                        }
                    }
                    addOnFailureListener(activity) {
                        // Only resolvable failures show the system settings dialog; other failures
                        // leave updates off.
                        if (it is ResolvableApiException) {
                            activity.startIntentSenderForResult(
                                it.resolution.intentSender,
                                LOCATION_SETTINGS_RESULT_CODE,
                                null,
                                0,
                                0,
                                0,
                                null
                            )
                        }
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rent_start,
            container,
            false
        )
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            BLUETOOTH_SCAN_REQUEST_CODE -> {
                // Every requested permission must be granted, and an empty result (a cancelled
                // request) counts as denied.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    binding.viewModel?.showConfirmationDialog()
                } else {
                    // Permanently denied: the permission can only be granted in the settings
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    ) {
                        requestPermissions(BLUETOOTH_SCAN_REQUEST_CODE)
                    }
                }
            }
            ACCESS_FINE_LOCATION_REQUEST_CODE -> {
                // Only one permission is requested, so only the first result matters.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdates()
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // onActivityResult handles this code by checking the location permission
                        // again.
                        requestPermissions(LOCATION_PERMISSION_SETTINGS_CODE)
                    }
                }
            }
        }
    }

    /**
     * Updates are started on every resume and removed in onPause, so they run only while the
     * fragment is resumed.
     */
    override fun onResume() {
        if (ensurePermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                ACCESS_FINE_LOCATION_REQUEST_CODE
            )
        ) {
            requestLocationUpdates()
        }
        super.onResume()
    }

    override fun onPause() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Item animations are turned off for this list.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = vehicleAdapter
        // Links in the checkbox text are clickable only with this movement method.
        binding.checkBox.movementMethod = LinkMovementMethod.getInstance()
        binding.viewModel?.let { vm ->
            val scanData = vm.scannedVehicle.asLiveData().value
            // Without a scanned vehicle, the rent error is raised instead of loading vehicle data.
            if (scanData == null) {
                vm.rentErrorResource.call()
            } else {
                // The model is set before onVehicleData is launched.
                vm.vehicleModel.j(scanData.vehicle)
                val vehicle = scanData.vehicle
                vm.scope.launch { vm.onVehicleData(vehicle) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOCATION_PERMISSION_SETTINGS_CODE) {
            if (ensurePermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    LOCATION_PERMISSION_SETTINGS_CODE
                )
            ) {
                requestLocationUpdates()
            }
        } else if (requestCode == LOCATION_SETTINGS_RESULT_CODE) {
            // Updates start both when the user accepts and when they cancel the settings dialog;
            // other result codes do nothing.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val bindAction: (StartRentViewModel) -> Unit = { vm ->
        vm.closing.observe(viewLifecycleOwner, StartRentFinishObserver(this))
        vm.opening.observe(viewLifecycleOwner, RentStartObserver(this, 0))
        vm.rentError.observe(viewLifecycleOwner, RentVehicleObserver(this, 0))
        vm.rentFinished.observe(viewLifecycleOwner, ObserverCallback(this, vm))
        vm.timeStringLive.observe(viewLifecycleOwner, FragmentObserver(this, 12))
        vm.messageEvent.observe(viewLifecycleOwner, EventObserver(this, 10))
        vm.rentFinishedEvent.observe(viewLifecycleOwner, StartRentMessageObserver(this))
        vm.bannerEvent.observe(viewLifecycleOwner, StartRentBannerObserver(this))
        vm.startRide.observe(viewLifecycleOwner, RentStartObserver(this, 1))
        vm.subscriptions.observe(viewLifecycleOwner, StartRentRideObserver(this))
        vm.confirmationEvent.observe(viewLifecycleOwner, StartRentDataObserver(this))
        vm.rentState.observe(viewLifecycleOwner, StartRentStateObserver(this))
        vm.vehicleError.observe(viewLifecycleOwner, RentVehicleObserver(this, 1))
        vm.ride.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These flags give dark status bar icons and let the layout extend under the status bar.
        activity?.window?.decorView?.systemUiVisibility = DEFAULT_FLAGS
    }
}
