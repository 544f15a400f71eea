/*
 * Runs the scan flow inside a navigation host and can open and close with a circular animation
 * centred on a point given by the caller. createIntent stores the two coordinates as extras.
 * onCreate checks that both extras are present and picks one of two starts: a slide theme with the
 * content shown at once, or a hidden root that is revealed after its first layout. It then asks
 * for camera permission, and a denial replaces the camera destination with the PIN destination.
 * The result stays cancelled unless something sets it later.
 */
package by.solrivo.ui.screens.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseViewModel
import app.ui.base2.ViewModelActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.databinding.BaseFrameBinding2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import reveal.circularHide
import reveal.circularReveal
import parcel.states.SettingsItem
import ua.com.bikenow.R

class ScanActivity : ViewModelActivity<SettingsItem>() {
    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun createIntent(context: Context, revealX: Int, revealY: Int): Intent {
            return Intent(context, ScanActivity::class.java).apply {
                putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX)
                putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY)
            }
        }
    }

    /**
     * Lazy, so the view model is first fetched when onCreate binds it to the layout.
     */
    private val scanViewModel: SettingsItem by lazy {
        getViewModel<SettingsItem>()
    }
    override fun getViewModel(): SettingsItem = scanViewModel

    lateinit var binding: BaseFrameBinding2
    private var revealX = 0
    private var revealY = 0
    lateinit var rentVehicleNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // If either coordinate is missing, the slide theme is applied before super.onCreate and
        // before the layout is inflated, so the inflated views use it.
        if (!intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") || !intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            setTheme(R.style.AppTheme_SlideAnimation)
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        binding.lifecycleOwner = this
        binding.item = viewModel

        if (!intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") || !intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            // The root stays invisible until the reveal starts, so the content never shows at full
            // size before the animation runs.
            postponeEnterTransition()
            binding.rootLayout.visibility = View.INVISIBLE

            // The defaults of 0 are never used here, because this branch runs only when both
            // extras exist.
            revealX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0)
            revealY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0)

            val viewTreeObserver: ViewTreeObserver = binding.rootLayout.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                // The reveal waits for a layout pass because the root has no size before that; the
                // listener removes itself so the reveal runs only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.rootLayout.circularReveal(revealX, revealY)
                        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

        // This lookup must come after setContentView, because the nav host fragment lives in the
        // inflated layout.
        rentVehicleNavController = Navigation.findNavController(this, R.id.scanNavHostFragment)

        // The request code 30149 must match the check in onRequestPermissionsResult.
        ensurePermission(Manifest.permission.CAMERA, 30149)

        // The launching intent is returned as a cancelled result, so leaving without a later
        // setResult reports a cancellation.
        setResult(RESULT_CANCELED, intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 30149) {
            // An empty grantResults, as from an interrupted request, does nothing; only entry 0 is
            // checked because only one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Popping inclusively up to the camera fragment takes it off the back stack, so
                // pressing back from the PIN screen does not return to the camera.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.scanCameraFragment, true).build()
                rentVehicleNavController.navigate(R.id.scanPinFragment, null, navOptions)
            }
        }
    }

    override fun onBackPressed() {
        if (intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            // The hide starts at the larger side of the root, for example 1920 for a 1080x1920
            // view, and the activity finishes only when the animation ends.
            binding.rootLayout.circularHide(revealX, revealY, endAction = {
                binding.rootLayout.visibility = View.INVISIBLE
                finish()
            }, startRadius = maxOf(binding.rootLayout.width, binding.rootLayout.height).toFloat())
        } else {
            finish()
        }
    }
}
