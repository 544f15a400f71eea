/*
 * Runs the end-of-ride camera step. The ride from the launching intent configures the view model.
 * The camera listener turns a shot into the stored photo and preview, then advances the step. The
 * step value decides when the camera opens and closes. Two request codes link a return from the
 * settings dialog to a camera-permission check and then to a picture request.
 */
package by.solrivo.ui.screens.map.finishRide

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import app.ui.base2.ViewModelActivity
import by.solrivo.domain.models.RideModel
import com.otaliastudios.cameraview.PictureResult
import androidx.core.app.ActivityCompat
import app.databinding.CameraScreenBinding
import com.bumptech.glide.load.engine.GlideException
import ui.finishride.RideDetailsViewModel
import com.otaliastudios.cameraview.CameraListener
import com.bumptech.glide.load.DataSource
import app.list.ObserverCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.bumptech.glide.request.RequestListener
import app.coupon.ScreenObserver
import com.bumptech.glide.request.target.Target
import ua.com.bikenow.R
import app.ui.dialog.CommonUtils
import android.os.Handler

class FinishRideActivity : ViewModelActivity<RideDetailsViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: CameraScreenBinding

    /**
     * This is read lazily because the intent is usable only once the activity is attached. It is
     * null when the extra is absent, and that null is passed on to the view model.
     */
    private val ride: RideModel? by lazy {
        intent.getParcelableExtra("RIDE")
    }

    private val rideDetailsViewModel: RideDetailsViewModel by viewModel {
        parametersOf(ride)
    }
    override fun getViewModel(): RideDetailsViewModel = rideDetailsViewModel

    override fun binder(): (RideDetailsViewModel) -> Unit = { vm ->
        vm.step.observe(this, ObserverCallback(this, 2))
        vm.takePictureEventView.observe(this, FinishRideDoneObserver<Any?>(this))
        vm.rideData.observe(this, ScreenObserver(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_finish_ride)
        binding.lifecycleOwner = this
        binding.camera = viewModel
        val camera = binding.cameraView

        camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Decodes the taken picture on the camera worker thread
                // (at most 1024 px a side); the bitmap is the parking photo and its preview.
                result.toBitmap(1024, 1024) { bitmap ->
                    viewModel.photo = bitmap
                    binding.picturePreview.setImageBitmap(bitmap)
                    // This is set only after the bitmap and preview are in place, so anything
                    // reacting to PICTURE_TAKEN finds the photo already stored.
                    viewModel.stepState.value = RideDetailsViewModel.RideStep.PICTURE_TAKEN
                }
            }
        })

        CommonUtils.getRequestManager(binding.switchCameraIcon)
            .load(ride?.routeImageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure itself, for example by showing
                    // an error drawable set on the request.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true below tells Glide the resource was handled here, so the
                    // drawable is set by hand.
                    binding.switchCameraIcon.setImageDrawable(resource)
                    // Posting runs the scroll after the new image is laid out, so it reaches the
                    // enlarged bottom.
                    binding.scrollView.post { (binding.scrollView).fullScroll(ScrollView.FOCUS_DOWN) }
                    return true
                }
            })
            .into(binding.switchCameraIcon)
    }

    override fun onResume() {
        // The camera is opened and closed only in the TAKE_PICTURE step, so it is released in
        // onPause and not held during other steps.
        val step = binding.camera?.step?.value
        if (step == RideDetailsViewModel.RideStep.TAKE_PICTURE)
            binding.cameraView.open()
        super.onResume()
    }

    override fun onPause() {
        val step = binding.camera?.step?.value
        if (step == RideDetailsViewModel.RideStep.TAKE_PICTURE)
            binding.cameraView.close()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 25268 is the code passed to openGoToSettingsDialog below. Returning from settings
        // therefore rechecks the camera permission with code 30149, and asks for a picture if
        // ensurePermission returns true.
        if (
            requestCode == 25268 &&
            ensurePermission(
                Manifest.permission.CAMERA,
                30149
            )
        ) {
            binding.camera?.requestTakePicture()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 30149) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.camera?.requestTakePicture()
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false when the user
                // chose not to be asked again, so only then is the settings dialog offered.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                )
                    openGoToSettingsDialog(25268)
            }
        }
    }

    override fun onDestroy() {
        // This releases the camera view's resources before the activity is torn down.
        binding.cameraView.destroy()
        super.onDestroy()
    }
}
