/*
 * An Android map screen that ties a MapViewModel to a Google map, a vehicle-type pager with tabs,
 * a vehicle list and a warning banner. onCreate binds the layout and asks for the map
 * asynchronously. binder() subscribes observer objects to the view model's LiveData, and those
 * observers receive this activity to act on it. Location fixes from the fused location callback
 * and the compass heading from the sensor listener flow into view model LiveData through
 * postValue. Location updates start in onStart behind a permission check and a settings check, and
 * onStop removes both the location callback and the sensor listener. onActivityResult chains the
 * scan and rent screens and passes returned rides back to the view model.
 */
package by.solrivo.ui.screens.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.VehicleType
import by.solrivo.domain.models.ZoneZoomType
import by.solrivo.ui.screens.menu.events.EventsActivity
import by.solrivo.ui.screens.menu.support.SupportActivity
import by.solrivo.ui.screens.rent.RentActivity
import by.solrivo.ui.screens.scan.ScanActivity
import app.map.cluster.VehicleClusterRenderer
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.MainScreenBinding
import app.dialogs.MessageDialogFragment
import ui.finishride.BicycleFinishRideFragment
import ui.finishride.FinishRideFragment
import textlimit.ForceFinishRideDialog
import map.LocationSettingsFailureListener
import map.MapAreaItemModel
import map.MapButtonClickListener
import map.MapObserver
import map.MapEventObserver
import map.MapMenuClickListener
import by.solrivo.ui.screens.map.MapMessageObserver
import map.MapReadyCallback
import map.MapObserver2
import map.MapObserver3
import map.MapViewModel
import map.RideNavigationObserver
import map.NoOpClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.parking.ParkingRulesDialog
import app.ride.RideViewPagerAdapter
import ua.com.bikenow.R
import app.ui.dialog.CommonUtils
import app.ui.dialog.BundleUtils
import info.InfoItem
import vehiclelist.VehicleListAdapter

/**
 * The view model comes from Koin through the viewModel() delegate and is handed to the base class
 * through getViewModel.
 */
class MapActivity : ViewModelActivity<MapViewModel>() {
    companion object {
        /**
         * Request codes for startActivityForResult, the permission request and openAppSettings.
         * onActivityResult and onRequestPermissionsResult dispatch on these values, so each must
         * stay distinct from the others.
         */
        private const val REQUEST_PERMISSION_ACCESS_FINE_LOCATION = 9813
        private const val REQUEST_PERMISSION_SETTINGS = 37764
        private const val REQUEST_CHECK_SETTINGS = 22890
        private const val REQUEST_BEFORE_SCAN = 29881
        private const val REQUEST_START_SCAN_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING = 51994
        private const val REQUEST_START_RENT_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING = 58326
        private const val REQUEST_RIDE = 43860

        /**
         * Intent extra keys. The notification keys are read in onNewIntent, and EXTRA_RIDE_MODEL
         * is read from the results of the ride and rent screens.
         */
        private const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        private const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
        private const val EXTRA_RIDE_MODEL = "EXTRA_RIDE_MODEL"
        private const val EXTRA_NOTIFICATION_TITLE = "notification_title"
        private const val EXTRA_NOTIFICATION_MESSAGE = "notification_message"
        private const val EXTRA_NOTIFICATION_NAVIGATION = "notification_navigation"
        private const val EXTRA_NOTIFICATION_NAVIGATION_ID = "notification_navigation_id"
        private const val EXTRA_NAV_DESTINATION = "NAV_DESTINATION"
        private const val EXTRA_NAV_ID = "NAV_ID"
        /**
         * Values of the notification navigation extra that choose which screen onNewIntent opens.
         */
        private const val COMPLAINT_CHAT_MESSAGE = "COMPLAINT_CHAT_MESSAGE"
        private const val NEWS = "news"
        /**
         * Id of the notification that onNewIntent cancels once it has handled the notification
         * extras.
         */
        private const val NOTIFICATION_ID = 888

        const val REQUEST_NONE = 0

        // The form the map observers call.
        @JvmStatic
        fun showWarning(activity: MapActivity, warningTitle: String, warning: String, warningIcon: Int) =
            activity.showWarning(warningTitle, warning, warningIcon)
    }

    /**
     * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    private val mapViewModel: MapViewModel by viewModel()
    override fun getViewModel(): MapViewModel = mapViewModel
    /**
     * Null until assigned. moveCameraTo and updateZoomOverlays do nothing while it is null.
     */
    @JvmField
    var map: GoogleMap? = null
    /**
     * Last zoom level for which overlay visibility was applied. updateZoomOverlays compares
     * against it to skip repeated work.
     */
    var currentZoom = 0f
    @JvmField
    var markerIconProvider: MarkerManager? = null
    /**
     * Area overlays whose visibility updateZoomOverlays switches according to the zoom range.
     */
    @JvmField
    val overlays = mutableListOf<MapAreaItemModel>()
    @JvmField
    var overlayManager: VehicleClusterRenderer? = null
    @JvmField
    var finishRideFragment: FinishRideFragment? = null
    @JvmField
    var scooterMarkerHelper: BicycleFinishRideFragment? = null
    @JvmField
    var zoneHelper: ForceFinishRideDialog? = null
    @JvmField
    var polygonHelper: ParkingRulesDialog? = null
    @JvmField
    var cameraHelper: Marker? = null
    @JvmField
    var circleHelper: Circle? = null
    /**
     * Holds the latest heading computed by sensorListener, in degrees from 0 up to but not
     * including 360.
     */
    var zoomLevel: Float? = null

    /**
     * Both adapters are created lazily on first access, which happens in onCreate when they are
     * attached to the pager and the recycler view.
     */
    val vehicleTypeAdapter by lazy { RideViewPagerAdapter(this) }
    val tabsAdapter by lazy { VehicleListAdapter(MapLocationLambda(this)) }
    val arrowDownAnimation by lazy { AnimatedVectorDrawableCompat.create(this, R.drawable.animation_arrow_down_to_line) }
    val arrowUpAnimation by lazy { AnimatedVectorDrawableCompat.create(this, R.drawable.animation_line_to_arrow_down) }
    /**
     * The platform's short animation time in milliseconds, used for the warning fades in
     * showWarning.
     */
    val animationDuration by lazy { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }

    /**
     * getDefaultSensor returns null on a device that has no sensor of that type.
     */
    val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    val accelerometer by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    val magnetometer by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) }

    /**
     * Returns the subscriptions as an extension lambda on the view model. Every observer is tied
     * to this activity's lifecycle, so it receives values only while the activity is at least
     * started, and it is removed on destroy.
     */
    override fun binder(): MapViewModel.() -> Unit = {
        rideWarning.observe(this@MapActivity, MapObserver(this@MapActivity, 1))
        canAddRide.observe(this@MapActivity, MapObserver(this@MapActivity, 2))
        currentLocation.observe(this@MapActivity, MapObserver(this@MapActivity, 5))
        sheetState.observe(this@MapActivity, MapObserver(this@MapActivity, 6))
        availableVehicleTypeItems.observe(this@MapActivity, MapObserver2(this@MapActivity, 1))
        selectedLocation.observe(this@MapActivity, MapObserver2(this@MapActivity, 5))
        ridesPagerItems.observe(this@MapActivity, MapObserver3(this@MapActivity, 0))
        onCountdownUnpause.observe(this@MapActivity, MapObserver3(this@MapActivity, 1))
        // The rides in progress are tracked by LocationTrackerService while there are any.
        activeRides.observe(this@MapActivity, MapObserver3(this@MapActivity, 2))
        promptState.observe(this@MapActivity, MapObserver3(this@MapActivity, 3))
        azimuth.observe(this@MapActivity, MapEventObserver(this@MapActivity, 1))
        unpaidRidePenaltyTimerFinished.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 0))
        rideEvent.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 1))
        vehicleEvent.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 3))
        noChatEvent.observe(this@MapActivity, MapObserver(this@MapActivity, 4))
        chatIdLiveData.observe(this@MapActivity, MapObserver2(this@MapActivity, 4))
        finishRideEvent.observe(this@MapActivity, MapObserver2(this@MapActivity, 3))
        // The finish sheet closes once its choice is made; its rules link opens the parking rules,
        // and a bicycle goes on to its own finish sheet.
        finishEvent.observe(this@MapActivity, MapBottomSheetHideObserver<Unit>(this@MapActivity))
        vehicleType.observe(this@MapActivity, MapObserver3(this@MapActivity, 1))
        pendingRide.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 2))
        forceFinishEvent.observe(this@MapActivity, MapEventObserver(this@MapActivity, 2))
        payRidesEvent.observe(this@MapActivity, MapEventObserver(this@MapActivity, 3))
        showBanner.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 5))
        backPressEvent.observe(this@MapActivity, MapBackPressObserver<Unit>(this@MapActivity))
        // The vehicle sheet's clicks (VehicleDetailBinding).
        viewClickEvent.observe(this@MapActivity, MapEventObserver(this@MapActivity, 0))
        menuEvent.observe(this@MapActivity, MapProfileObserver<Unit>(this@MapActivity))
        infoEvent.observe(this@MapActivity, MapEventsObserver<Unit>(this@MapActivity))
        cameraTarget.observe(this@MapActivity, MapObserver2(this@MapActivity, 5))
        selectedCaution.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 0))
        commonErrorActionEvent.observe(this@MapActivity, MapProfileObserver<Unit>(this@MapActivity))
        commonErrorDismissEvent.observe(this@MapActivity, MapMessageObserver<Unit>(this@MapActivity))
        openBannerEvent.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 5))
        optionsExpanded.observe(this@MapActivity, MapEventObserver(this@MapActivity, 4))
        vehicleOptionsEvent.observe(this@MapActivity, MapObserver(this@MapActivity, 3))
        vehicleDetailsEvent.observe(this@MapActivity, RideNavigationObserver(this@MapActivity, 4))
        // The reservation countdown and the profile buttons over the rides pager.
        timerUiState.observe(this@MapActivity, MapObserver2(this@MapActivity, 2))
        ridesPagerState.observe(this@MapActivity, MapObserver2(this@MapActivity, 6))
    }

    /**
     * Latest raw readings from each sensor. Each event updates only the array for its own sensor
     * type, so the rotation matrix always combines the newest reading of each sensor.
     */
    var accelerometerValues = FloatArray(3)
    var magnetometerValues = FloatArray(3)
    /**
     * Buffers that every event reuses, so no arrays are allocated per reading.
     */
    val rotationMatrix: FloatArray = FloatArray(9)
    val inclinationMatrix: FloatArray = FloatArray(9)
    val orientationValues: FloatArray = FloatArray(3)
    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                Log.d("onAccelerometer", "changed")
                accelerometerValues[0] = event.values[0]
                accelerometerValues[1] = event.values[1]
                accelerometerValues[2] = event.values[2]
            }
            if (event != null && event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
                Log.d("onMagnetic", "changed")
                magnetometerValues[0] = event.values[0]
                magnetometerValues[1] = event.values[1]
                magnetometerValues[2] = event.values[2]
            }
            // getRotationMatrix returns false when the readings cannot yield a rotation, for
            // example while either array still holds its initial zeros. In that case no heading is
            // posted.
            if (SensorManager.getRotationMatrix(
                    rotationMatrix,
                    inclinationMatrix,
                    accelerometerValues,
                    magnetometerValues
                )
            ) {
                // orientationValues[0] is the azimuth in radians, from -π to π.
                SensorManager.getOrientation(rotationMatrix, orientationValues)
                zoomLevel = Math.toDegrees(orientationValues[0].toDouble()).toFloat()
                // Shifts the heading into the range 0 to 360. For example, -90° becomes (-90 +
                // 360) % 360 = 270°, while 90° stays at 90°.
                zoomLevel = (zoomLevel!! + 360) % 360
                // postValue delivers the value on the main thread. If several values are posted
                // before delivery, observers see only the last one.
                viewModel.azimuth.postValue(zoomLevel!!)
            }
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }
    }

    val locationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    val locationManager by lazy { LocationServices.getSettingsClient(this) }
    /**
     * Asks for high-accuracy fixes about every 5 seconds and accepts them as often as every 2
     * seconds. The same request is used for both the settings check and the updates.
     */
    val locationRequest = LocationRequest().apply {
        interval = 5000L
        fastestInterval = 2000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val locationCallback = object : LocationCallback() {
        // Only the most recent location in each batch is forwarded, into the view model's backing
        // LiveData.
        override fun onLocationResult(locationResult: LocationResult) { viewModel._currentLocation.postValue(locationResult.lastLocation) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(MapReadyCallback(this))
        binding.viewPager.adapter = vehicleTypeAdapter
        // Attaches the tab layout to the pager so the tabs follow the adapter's pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, LocationSettingsFailureListener(this)).attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each tab's tag must be an Int that indexes vehicleTypeAdapter.items; the cast
                // and the lookup depend on it.
                val currentTab = vehicleTypeAdapter.items[tab?.tag as Int]

                // Bicycles and e-bicycles select one InfoItem and kick scooters select another.
                // Other vehicle types select nothing.
                when (currentTab.type) {
                    VehicleType.Bicycle, VehicleType.EBicycle -> {
                        binding.viewModel?.let { it.selectItem(InfoItem(2, 0, true)) }
                    }
                    VehicleType.KickScooter -> {
                        binding.viewModel?.let { it.selectItem(InfoItem(4, 0, true)) }
                    }
                    else -> {}
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            // Repeats the onTabSelected logic, so tapping the current tab again re-applies its
            // selection.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                val currentTab = vehicleTypeAdapter.items[tab?.tag as Int]

                when (currentTab.type) {
                    VehicleType.Bicycle, VehicleType.EBicycle -> {
                        binding.viewModel?.let { it.selectItem(InfoItem(2, 0, true)) }
                    }
                    VehicleType.KickScooter -> {
                        binding.viewModel?.let { it.selectItem(InfoItem(4, 0, true)) }
                    }
                    else -> {}
                }

            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = tabsAdapter
        // Item animations are turned off for the vehicle list.
        binding.recyclerView.itemAnimator = null
        // Setting any click listener makes clickBlocker clickable, so taps that land on it are
        // taken by it.
        binding.clickBlocker.setOnClickListener(NoOpClickListener.INSTANCE)
        // Pushes the top controls below the status bar. This is needed because
        // setupTransparentStatusBar lets the content draw behind the bar.
        binding.layoutTop.layoutParams = (binding.layoutTop.layoutParams as ConstraintLayout.LayoutParams).also { it.topMargin = BundleUtils.getStatusBarHeight(this) }
        binding.buttonMap.setOnClickListener(MapButtonClickListener(this, 0))
        binding.buttonMenu.setOnClickListener(MapMenuClickListener(this, 0))
        (binding.layoutNotice.layoutParams as CoordinatorLayout.LayoutParams).behavior = SwipeDismissBehavior<View>().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDragStateChanged(state: Int) {}
                override fun onDismiss(view: View?) { view?.visibility = View.GONE }
            })
        }
    }

    /**
     * Handles intents delivered to the running activity, but only when both the title and message
     * extras are present. With a navigation extra, it opens support details or event details and
     * passes on the id, which is -1 when absent; an unknown navigation value opens nothing.
     * Without a navigation extra, it shows the title and message in a dialog. In both cases the
     * notification is then cancelled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra(EXTRA_NOTIFICATION_TITLE) && intent.hasExtra(EXTRA_NOTIFICATION_MESSAGE)) {
            if (intent.hasExtra(EXTRA_NOTIFICATION_NAVIGATION)) {
                when (intent.getStringExtra(EXTRA_NOTIFICATION_NAVIGATION)) {
                    COMPLAINT_CHAT_MESSAGE -> {
                        startActivity(Intent(this@MapActivity, SupportActivity::class.java).apply {
                            putExtra(EXTRA_NAV_DESTINATION, SupportActivity.NavDestination.OpenDetails)
                            putExtra(EXTRA_NAV_ID, intent.getLongExtra(EXTRA_NOTIFICATION_NAVIGATION_ID, -1L))
                        })
                    }
                    NEWS -> {
                        startActivity(Intent(this@MapActivity, EventsActivity::class.java).apply {
                            putExtra(EXTRA_NAV_DESTINATION, EventsActivity.NavDestination.DetailsDestination)
                            putExtra(EXTRA_NAV_ID, intent.getLongExtra(EXTRA_NOTIFICATION_NAVIGATION_ID, -1L))
                        })
                    }
                }
            } else MessageDialogFragment.newInstance(
                intent.getStringExtra(EXTRA_NOTIFICATION_TITLE).orEmpty(),
                intent.getStringExtra(EXTRA_NOTIFICATION_MESSAGE).orEmpty()
            ).show(supportFragmentManager, MessageDialogFragment::class.java.canonicalName)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        }
    }

    /**
     * The first back press clears the selected vehicle. Only when nothing is selected is the back
     * event passed to the view model. super is never called here, so the activity does not finish
     * by itself.
     */
    override fun onBackPressed() {
        if (viewModel.selectedVehicle.value != null) {
            viewModel.selectedVehicle.value = null
        } else {
            viewModel.backPressEvent.call()
        }
    }

    override fun onStart() {
        // Location updates start only when checkPermissionsResult returns true. A permission
        // answer for this request code comes back in onRequestPermissionsResult.
        if (checkPermissionsResult(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_PERMISSION_ACCESS_FINE_LOCATION)) requestLocationUpdates()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the view model's data each time the screen returns to the foreground.
        binding.viewModel?.refresh()
    }

    override fun onStop() {
        // Stops location updates and the sensor listener while the screen is not visible. onStart
        // requests location updates again.
        locationClient.removeLocationUpdates(locationCallback)
        sensorManager.unregisterListener(sensorListener)
        super.onStop()
    }

    /**
     * Lets content draw behind a status bar with dark icons on a translucent black background. The
     * top margin that onCreate sets on layoutTop keeps the controls clear of the bar.
     */
    override fun setupTransparentStatusBar() {
        with (window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = ContextCompat.getColor(this@MapActivity, R.color.colorBlack20Alpha)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PERMISSION_SETTINGS -> {
                // On return from the app settings, updates start only if both fine and background
                // location pass checkPermissionsResult.
                if (checkPermissionsResult(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_PERMISSION_SETTINGS)
                    && checkPermissionsResult(Manifest.permission.ACCESS_BACKGROUND_LOCATION, REQUEST_PERMISSION_SETTINGS)
                )
                    requestLocationUpdates()
            }
            REQUEST_CHECK_SETTINGS -> {
                // Location updates are requested whether the user accepted or declined the
                // settings dialog.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            }
            // Scan flow: a successful pre-scan step opens ScanActivity, and a successful scan
            // opens RentActivity. Each is started with a reveal origin of (0, 0).
            REQUEST_BEFORE_SCAN -> {
                if (resultCode == Activity.RESULT_OK)
                    startActivityForResult(Intent(this@MapActivity, ScanActivity::class.java)
                        .putExtra(EXTRA_CIRCULAR_REVEAL_X, 0)
                        .putExtra(EXTRA_CIRCULAR_REVEAL_Y, 0),
                        REQUEST_START_SCAN_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING)
            }
            REQUEST_START_SCAN_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING -> {
                if (resultCode == Activity.RESULT_OK)
                    startActivityForResult(Intent(this@MapActivity, RentActivity::class.java)
                        .putExtra(EXTRA_CIRCULAR_REVEAL_X, 0)
                        .putExtra(EXTRA_CIRCULAR_REVEAL_Y, 0),
                        REQUEST_START_RENT_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING)
            }
            // The ride and rent screens return a RideModel extra, which is passed to
            // updateCurrentRides. A missing intent or a missing extra is ignored.
            REQUEST_RIDE,
            REQUEST_START_RENT_ACTIVITY_FROM_MAP_FOR_RENT_PROCESSING -> {
                if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) && data != null) {
                    val rideModel = data.getParcelableExtra<RideModel>(EXTRA_RIDE_MODEL)
                    if (rideModel != null) {
                        viewModel.updateCurrentRides(rideModel)
                    }
                }
            }
        }

        // super runs after the local handling so that fragments still receive their results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_PERMISSION_ACCESS_FINE_LOCATION) {
            // A grant starts the updates. If permission is refused and no rationale should be
            // shown, the app settings screen opens instead, and its return is handled under
            // REQUEST_PERMISSION_SETTINGS.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) requestLocationUpdates()
            else if(!ActivityCompat.shouldShowRequestPermissionRationale(this@MapActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                openAppSettings(REQUEST_PERMISSION_SETTINGS)
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Animates the camera to the location at zoom 15 with no completion callback. It does nothing
     * before the map is set.
     */
    fun moveCameraTo(location: Location) {
        map?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition
                    .fromLatLngZoom(LatLng(location.latitude, location.longitude), 15f)
            ), null
        )
    }

    /**
     * Checks that the device settings satisfy locationRequest; setAlwaysShow asks for the dialog
     * without a "never" option. On success, updates go to locationCallback on the main looper. On
     * failure, LocationSettingsFailureListener receives the error. Both listeners are scoped to
     * this activity, so they are dropped when it stops.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        locationManager.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build()
        )
            .also { task ->
                task.addOnSuccessListener(this@MapActivity) { locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper()) }
                task.addOnFailureListener(this@MapActivity, LocationSettingsFailureListener(this))
            }
    }

    /**
     * Always updates the icon and texts first, then uses the title as the visibility switch. A
     * non-empty title fades the container in if it is not shown, and an empty title fades it out
     * if it is shown; otherwise visibility is left unchanged. isShown is also false while any
     * ancestor is hidden.
     */
    fun showWarning(warningTitle: String, warning: String, warningIcon: Int) {
        binding.containerCommonWarnings.apply {
            binding.imageCommonWarning.setImageResource(warningIcon)
            binding.textCommonWarningTitle.text = warningTitle
            binding.textCommonWarningMessage.text = warning
            if (warningTitle.isNotEmpty() && !isShown) {
                val anim = AlphaAnimation(0.0f, 1.0f).apply { duration = animationDuration }
                startAnimation(anim)
                visibility = View.VISIBLE
            } else if (warningTitle.isEmpty() && isShown) {
                val anim = AlphaAnimation(1.0f, 0.0f).apply { duration = animationDuration }
                startAnimation(anim)
                visibility = View.GONE
            }
        }
    }

    /**
     * Unless force is true, returns early when the zoom has not changed since the last call. For
     * example, at zoom 13 areas of type IN are shown and OUT areas are hidden; at 11.5 the reverse
     * holds; exactly 12 counts as IN.
     */
    fun updateZoomOverlays(force: Boolean) {
        val googleMap = map ?: return
        val position: CameraPosition = googleMap.cameraPosition ?: return
        if (!force && position.zoom == currentZoom) return
        currentZoom = position.zoom
        for (areaItem in overlays) {
            // An area is shown only when its zoom type matches the current zoom range
            areaItem.isVisible = areaItem.zoneZoomType == if (position.zoom >= 12.0f) ZoneZoomType.IN else ZoneZoomType.OUT
            // Each shape the area has (circle, marker, polygon or polyline) copies the area's
            // flag. Shapes the area does not have are skipped.
            areaItem.circle?.let { it.isVisible = areaItem.isVisible }
            areaItem.marker?.let { it.isVisible = areaItem.isVisible }
            areaItem.polygon?.let { it.isVisible = areaItem.isVisible }
            areaItem.polyline?.let { it.isVisible = areaItem.isVisible }
        }
    }
}
