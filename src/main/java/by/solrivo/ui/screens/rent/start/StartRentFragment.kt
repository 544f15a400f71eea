/*
 * Runs the screen that starts a rent on a scanned vehicle: it lists the vehicle's subscriptions,
 * tracks the user's location and connects to the vehicle's Bluetooth lock through a bound service.
 * onViewCreated seeds vehicleModel from the scanned vehicle and asks for subscriptions, and
 * bindAction connects the view model's live data to observers that drive dialogs, service binding
 * and navigation. Location updates run from onResume to onPause, each time after settings and
 * permission checks, and feed lastLocation. The service connection, a local broadcast receiver and
 * a timeout coroutine decide together whether a lock search ends as connected or as not found.
 * onDestroyView releases the receiver and the service.
 */
package by.solrivo.ui.screens.rent.start

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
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
import app.list.FragmentObserver
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.NoBindCardError
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.rent.start.requestSubscriptions
import app.ui.base2.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.list.ObserverCallback
import app.rent.start.RentStartObserver
import app.rent.start.RentVehicleObserver
import app.rent.start.StartRentViewModel
import app.rent.start.VehicleConnectObserver
import app.rent.start.VehicleSubscriptionAdapter
import base.BleServiceBase
import by.soltavex.ble.library.service.BikeService
import ua.com.bikenow.R

class StartRentFragment : BaseFragment<StartRentViewModel>() {

    companion object {
        /**
         * Applied in onActivityCreated: dark status-bar icons, with the layout drawn under the
         * status bar.
         */
        const val DEFAULT_FLAGS =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        /**
         * Each flow has its own code so that onRequestPermissionsResult and onActivityResult can
         * tell which request has come back.
         */
        private const val BLUETOOTH_SCAN_REQUEST_CODE = 4078
        private const val ACCESS_FINE_LOCATION_REQUEST_CODE = 9813
        // Used when the user has to grant the location permission in the app settings
        private const val LOCATION_PERMISSION_SETTINGS_CODE = 37764
        private const val LOCATION_SETTINGS_RESULT_CODE = 22890
        // How long the search waits for the lock to answer the key before it ends as not found
        private const val LOCK_ANSWER_MILLIS = 10_000L
    }

    override val viewModel: StartRentViewModel by viewModel()

    lateinit var binding: CheckBoxListBindingBase

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, when the view model can be
     * resolved.
     */
    val vehicleAdapter by lazy {
        VehicleSubscriptionAdapter(viewModel, SubscriptionSelectHandler(this))
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireContext())
    }

    /**
     * The lock service VehicleConnectObserver bound for the vehicle (BikeService or ScooterService).
     */
    @JvmField
    var bleService: BleServiceBase? = null

    /**
     * onDestroyView calls unbindService only while this is true and then clears it, because
     * unbinding a connection that is not bound throws IllegalArgumentException.
     */
    @JvmField
    var serviceBound = false

    // The address of the lock whose connected broadcast arrived
    private var connectedAddress: String? = null

    /**
     * Once bound, the vehicle's rent state is told again and its lock is connected
     * (RentVehicleObserver 1).
     */
    @JvmField
    val serviceConnection = object : ServiceConnection {
        // Storing the service first means that anything reacting to the re-posted vehicle already
        // sees bleService set. Nothing is re-posted while vehicleModel is empty.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            bleService = (service as BikeService.BikeBinder).service
            viewModel.onProfileChanged()
            viewModel.vehicleModel.value?.let { viewModel.mutableVehicleError.value = it }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Once this is cleared, connectToDevice sends no key request until a new binding
            // arrives.
            bleService = null
        }
    }

    /**
     * The lock answered the key: the search ends and the vehicle is checked again, now connected.
     */
    private val connectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The stored address is the one the service was last told to use; the timeout in
            // connectToDevice compares it with its mac. An inclusive popBackStack removes the
            // search dialog itself as well as anything above it.
            connectedAddress = bleService?.deviceAddress
            findNavController().popBackStack(R.id.searchBluetoothDeviceDialog, true)
            viewModel.vehicleModel.value?.let { viewModel.mutableVehicleError.value = it }
        }
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // postValue passes the newest fix to the main thread, and if several arrive before
            // dispatch only the last one is delivered.
            viewModel.lastLocation.postValue(locationResult.lastLocation)
        }
    }

    /**
     * Updates aim for every 5 s, are accepted as often as every 2 s and use high accuracy. The
     * same request feeds the settings check, so the checked settings match what is then requested.
     */
    private val locationRequest: LocationRequest = LocationRequest().apply {
        setInterval(5000L)
        setFastestInterval(2000L)
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }


    /**
     * Known rent failures become fixed messages, and a balance below the ride minimum opens a
     * dialog whose callback opens the wallet. Every other throwable falls through to the base
     * class.
     */
    override fun showException(throwable: Throwable) {
        when (throwable) {
            is BikeInServiceModeError ->
                showErrorDialog(getString(R.string.transport_is_in_service))
            is BikeAlreadyInUseError ->
                showErrorDialog(getString(R.string.vehicle_already_in_use))
            is NoBindCardError ->
                showErrorDialog(getString(R.string.user_has_not_added_a_credit_debit_card))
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
            else -> super.showException(throwable)
        }
    }

    /**
     * The missing-permission warning is suppressed because updates start only after
     * checkPermission returns true.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // setAlwaysShow marks location as required, which changes the wording of the system
        // settings dialog, and Bluetooth is left out of the check.
        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .setNeedBle(false)
            .build()
        activity?.let { activity ->
            settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .apply {
                    addOnSuccessListener(activity) {
                        // Even when the settings are fine, updates start only if checkPermission
                        // returns true for fine location.
                        if (checkPermission(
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
                        // Only a resolvable failure leads anywhere: the system settings dialog
                        // starts, and its answer returns to onActivityResult under
                        // LOCATION_SETTINGS_RESULT_CODE. Any other failure leaves location off.
                        if (it is ResolvableApiException) {
                            this@StartRentFragment.startIntentSenderForResult(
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
                // Every permission in the batch must be granted, and an empty array, as on an
                // interrupted request, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    binding.viewModel?.showConfirmationDialog()
                } else {
                    // Permanently denied: the permission can only be granted in the settings
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    ) {
                        openAppSettings(BLUETOOTH_SCAN_REQUEST_CODE)
                    }
                }
            }
            ACCESS_FINE_LOCATION_REQUEST_CODE -> {
                // Only the first result is read, and an empty array counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdates()
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // The settings screen opens under its own code, so onActivityResult checks
                        // the permission again when the user comes back.
                        openAppSettings(LOCATION_PERMISSION_SETTINGS_CODE)
                    }
                }
            }
        }
    }

    /**
     * Location starts on every resume and stops in onPause, so updates run only while the fragment
     * is resumed.
     */
    override fun onResume() {
        if (checkPermission(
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
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = vehicleAdapter
        // LinkMovementMethod makes the links inside the check box text clickable.
        binding.checkBox.movementMethod = LinkMovementMethod.getInstance()
        binding.viewModel?.let { vm ->
            val scanData = vm.scannedVehicle.vehicleStatus.value
            // Without a scanned vehicle there is nothing to rent, and the screen closes.
            if (scanData == null) {
                activity?.finish()
            } else {
                // The model is set before the subscriptions are requested.
                vm.vehicleModel.postValue(scanData.vehicle)
                val vehicle = scanData.vehicle
                // The request runs in the view model's scope, so it outlives this view and is
                // cancelled only when the model is cleared.
                vm.viewModelScope.launch { requestSubscriptions(vm, vm, vehicle) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the app settings screen, a granted permission reruns the whole settings check and
        // update request.
        if (requestCode == LOCATION_PERMISSION_SETTINGS_CODE) {
            if (checkPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    LOCATION_PERMISSION_SETTINGS_CODE
                )
            ) {
                requestLocationUpdates()
            }
        } else if (requestCode == LOCATION_SETTINGS_RESULT_CODE) {
            // On OK or on cancel, updates are requested directly without another settings check,
            // and any other result code starts nothing.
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

    /**
     * Observers use viewLifecycleOwner, so they stop with the view. The receiver registered here
     * is unregistered in onDestroyView, and its action string must equal the one the lock service
     * broadcasts locally.
     */
    override val bindAction: (StartRentViewModel) -> Unit = { vm ->
        vm.closing.observe(viewLifecycleOwner, BackPressObserver(this))
        // Fired by the back button and once the rent has started; the ride is the result by then.
        vm.opening.observe(viewLifecycleOwner, BackPressObserver(this))
        // Its data (vehicle type, subscription, banner) asks for the Bluetooth permissions, then
        // opens the rent banner, whose OK starts the rent.
        vm.rentError.observe(viewLifecycleOwner, RentVehicleObserver(this, 0))
        vm.rentFinished.observe(viewLifecycleOwner, StartRentReturnObserver(this))
        vm.timeStringLive.observe(viewLifecycleOwner, FragmentObserver(this, 12))
        vm.vehicleEvent.observe(viewLifecycleOwner, ObserverCallback(this, 10))
        vm.subscriptions.observe(viewLifecycleOwner, RentStartObserver(this, 1))
        vm.vehicleError.observe(viewLifecycleOwner, RentVehicleObserver(this, 1))
        vm.ride.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
        // The shown vehicle binds the lock service that fits it; an offline one says so.
        vm.vehicleModel.observe(viewLifecycleOwner, VehicleConnectObserver(this, vm))
        vm.offlineEvent.observe(viewLifecycleOwner, DeviceOfflineObserver(this))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(connectedReceiver, IntentFilter("by.solrivo.ACTION_BLE_DEVICE_CONNECTED"))
    }

    override fun onDestroyView() {
        // The receiver goes first. Clearing bleService afterwards means a late timeout or
        // broadcast finds no service to use.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectedReceiver)
        if (serviceBound) requireContext().unbindService(serviceConnection)
        serviceBound = false
        bleService = null
        super.onDestroyView()
    }

    /**
     * A null mac never counts as connected, and the comparison is an exact, case-sensitive string
     * match.
     */
    fun isDeviceConnected(mac: String?): Boolean = mac != null && mac == connectedAddress

    /**
     * Connects to the vehicle's Bluetooth lock through the bound service: the key request goes
     * out, and the search ends as not found when the lock has not answered in time.
     */
    fun connectToDevice(number: String, mac: String?, key: String?) {
        // Without a key or a bound service no request goes out, but the timer below still starts,
        // so the search still ends as not found after 10 s.
        if (key != null) bleService?.run {
            deviceNumber = number
            deviceAddress = mac
            sendKeyRequest(key)
        }
        // The coroutine is tied to the view's lifecycle, so destroying the view cancels the wait
        // before it can navigate.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(LOCK_ANSWER_MILLIS)
            if (!isDeviceConnected(mac)) {
                // With single-top and an inclusive popUpTo, the not-found dialog replaces the
                // search dialog instead of stacking on it. If the broadcast stored the same mac
                // within the 10 s, nothing happens.
                findNavController().navigate(R.id.bluetoothDeviceNotFoundDialog, null, NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.searchBluetoothDeviceDialog, true).build())
            }
        }
    }

    /**
     * Connects to the lock of the shown vehicle (the search dialog is open already).
     */
    fun connectDevice(mac: String?) {
        // Nothing happens when no vehicle is shown. The number and key come from the model, and
        // only the mac comes from the caller.
        viewModel.vehicleModel.value?.let { connectToDevice(it.number, mac, it.sKey) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This replaces the whole decor visibility value, so any other system UI flags set before
        // are cleared.
        activity?.window?.decorView?.systemUiVisibility = DEFAULT_FLAGS
    }
}
