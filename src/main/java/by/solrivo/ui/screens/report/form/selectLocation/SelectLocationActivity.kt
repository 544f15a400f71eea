/*
 * Shows a map screen for choosing a location and keeps high-accuracy device fixes flowing into the
 * view model while the activity is started. onStart checks the fine-location permission; once it
 * is granted, checkLocationSettings asks the settings client whether the request can be served,
 * and on success registers locationCallback, which copies each fix into viewModel.mutableLocation.
 * A resolvable settings failure opens a resolution screen, and a denied permission may open a
 * settings dialog; both come back through onActivityResult, which resumes the same path. onStop
 * removes the callback, so updates only run between onStart and onStop.
 */
package by.solrivo.ui.screens.report.form.selectLocation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.base2.ViewModelActivity
import android.content.IntentSender
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import app.databinding.ImageButtonBinding as ActivitySelectLocationBinding
import app.list.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import location.picker.MapSetupCallback
import location.picker.SelectLocationViewModel
import ua.com.bikenow.R

class SelectLocationActivity : ViewModelActivity<SelectLocationViewModel>() {

    /**
     * Assigned in onCreate; any read before that throws because the property is lateinit.
     */
    lateinit var binding: ActivitySelectLocationBinding

    private val selectLocationViewModel: SelectLocationViewModel by viewModel()
    override fun getViewModel(): SelectLocationViewModel = selectLocationViewModel

    @JvmField
    var pendingCallback: GoogleMap? = null

    /**
     * Clearing the translucent flag and enabling system bar backgrounds lets statusBarColor take
     * effect, while layout-fullscreen lets the content extend under the status bar and the light
     * flag asks for dark status icons.
     */
    override fun setupTransparentStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = ContextCompat.getColor(this@SelectLocationActivity, R.color.colorBlack20Alpha)
        }
    }

    override fun binder(): (SelectLocationViewModel) -> Unit = {
        it.coords.observe(this, LocationInitObserver<Any?>(this))
        it.userLocation.observe(this, FragmentObserver(this, 15))
    }

    /**
     * Created lazily on first use, whether that is starting updates or removing them in onStop.
     */
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(this)
    }

    /**
     * One shared instance, so the object registered for updates is the same one onStop removes;
     * each result pushes only its most recent fix.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            viewModel.mutableLocation.value = locationResult.lastLocation
        }
    }

    /**
     * Updates are aimed at every 5 s, but fixes arriving as often as every 2 s are accepted.
     */
    private val locationRequest = LocationRequest().apply {
        interval = 5000
        fastestInterval = 2000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * When ensurePermission returns false here, the flow continues in onRequestPermissionsResult
     * instead.
     */
    override fun onStart() {
        if (ensurePermission(Manifest.permission.ACCESS_FINE_LOCATION, 9813))
            checkLocationSettings()
        super.onStart()
    }

    fun checkLocationSettings() {
        val requests = ArrayList<LocationRequest>()
        requests.add(locationRequest)
        // The settings check covers only locationRequest, and setAlwaysShow(true) marks location
        // as required in any resolution dialog.
        val task = settingsClient.checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build())
        // Updates are delivered on the main looper, so the callback can assign the LiveData value
        // directly, which must happen on the main thread.
        task.addOnSuccessListener(this) { fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper()) }
        // Status code 6: the user can resolve the location settings problem; 22890 is the request
        // code for the resolution result, and a failure to send the intent is ignored.
        task.addOnFailureListener(this) { ex ->
            if (ex is ResolvableApiException && ex.statusCode == 6) {
                try {
                    ex.startResolutionForResult(this, 22890)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Pairs with onStart, so no fixes are requested while the activity is not visible.
     */
    override fun onStop() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location)
        binding.lifecycleOwner = this
        // With lifecycleOwner set, LiveData used in the layout bindings updates the views
        // automatically.
        binding.setViewModel(viewModel)

        // The layout must contain a SupportMapFragment with id map; otherwise this cast throws.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(MapSetupCallback(this))
    }

    /**
     * Both request codes lead back into the location flow: 37764 re-checks the permission, 22890
     * starts updates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // back from the screen opened by openGoToSettingsDialog
            37764 -> {
                if (ensurePermission(Manifest.permission.ACCESS_FINE_LOCATION, 37764))
                    checkLocationSettings()
            }
            22890 -> {
                // An accepted and a declined settings dialog both start updates; any other result
                // code starts nothing.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            }
            else -> Unit
        }

        // Called after the handling above so that attached fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            9813 -> {
                // An empty grantResults, as when the request is interrupted, is treated like a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    checkLocationSettings()
                else {
                    // When no rationale should be shown, the denial is final, so the user is
                    // offered the system settings instead of being asked again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                        openGoToSettingsDialog(37764)
                }
            }
        }
    }

}
