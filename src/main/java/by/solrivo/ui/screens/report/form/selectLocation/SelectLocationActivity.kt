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
import app.appeals.chat.DelegatingCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.SupportMapFragment
import app.databinding.ImageButtonBinding as ActivitySelectLocationBinding
import locationobservers.UserLocationObserver
import map.GenericMapCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import location.picker.MapSetupCallback
import location.picker.SelectLocationViewModel
import ua.com.bikenow.R

class SelectLocationActivity : ViewModelActivity<SelectLocationViewModel>() {

    lateinit var binding: ActivitySelectLocationBinding

    private val selectLocationViewModel: SelectLocationViewModel by viewModel()
    override fun getViewModel(): SelectLocationViewModel = selectLocationViewModel

    var pendingCallback: cb.b_2? = null

    override fun setupTransparentStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Layout-fullscreen lets the map draw under the status bar. The light-status-bar flag
            // keeps the icons dark over it.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = c0.a_2.b(this@SelectLocationActivity, R.color.colorBlack20Alpha)
        }
    }

    override fun binder(): (SelectLocationViewModel) -> Unit = {
        it.coords.observe(this, LocationInitObserver(this))
        it.userLocation.observe(this, UserLocationObserver(this, 15))
    }

    val fusedLocationClient: bb.a_2 by lazy {
        bb.a_2(this)
    }

    private val settingsClient: bb.h_2 by lazy {
        bb.h_2(this)
    }

    private val locationCallback = object : bb.b_2() {
        override fun a(locationResult: LocationResult) {
            viewModel.mutableLocation.j(locationResult.lastLocation)
        }
    }

    private val locationRequest = LocationRequest().apply {
        A(5000)
        z(2000)
        B(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    override fun onStart() {
        // The settings check runs here only if fine location is already held. Otherwise the
        // outcome arrives in onRequestPermissionsResult under code 9813.
        if (ensurePermission(Manifest.permission.ACCESS_FINE_LOCATION, 9813))
            checkLocationSettings()
        super.onStart()
    }

    fun checkLocationSettings() {
        val requests = ArrayList<LocationRequest>()
        requests.add(locationRequest)
        // The settings check covers this single request, so it checks against high-accuracy
        // priority.
        val task = settingsClient.c(bb.d_2(requests, true, false, null))
        task.f(this, DelegatingCallback(this, 1))
        task.d(this, GenericMapCallback(this))
    }

    override fun onStop() {
        fusedLocationClient.d(locationCallback)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val mapFragment = s().F(R.id.map) as SupportMapFragment
        mapFragment.B0(MapSetupCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // back from the screen opened by openGoToSettingsDialog
            37764 -> {
                // This permission request reuses code 37764. onRequestPermissionsResult only acts
                // on 9813, so only a permission already held leads on to the settings check.
                if (ensurePermission(Manifest.permission.ACCESS_FINE_LOCATION, 37764))
                    checkLocationSettings()
            }
            22890 -> {
                // Updates start whether the settings dialog was accepted or cancelled. Any other
                // result code starts nothing.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
                    fusedLocationClient.e(locationRequest, locationCallback, Looper.getMainLooper())
            }
            else -> Unit
        }

        // The base class is called after the codes are handled, so it still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            9813 -> {
                // An empty result array, as from an interrupted request, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    checkLocationSettings()
                else {
                    // The settings dialog opens only when this check returns false. On a false
                    // return, its answer comes back as 37764.
                    if (!b0.a_2.e(this, Manifest.permission.ACCESS_FINE_LOCATION))
                        openGoToSettingsDialog(37764)
                }
            }
        }
    }

}
