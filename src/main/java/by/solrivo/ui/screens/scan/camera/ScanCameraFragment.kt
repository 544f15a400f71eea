/*
 * Runs a full-screen continuous QR scanner and attaches the device's last known location to each
 * newly read code. onCreate obtains the location client, onCreateView inflates the binding and a
 * beep manager, and onViewCreated binds the view model as binding.scanner, requests the last
 * location, builds the decoder from the host activity's intent extras and starts continuous
 * decoding. barcodeResult then drops repeats and hands each new code to qrRecognizedCoroutine in
 * the view model's scope. The preview is paused and resumed with the fragment, and torch changes
 * are posted to torchEnabled.
 */
package by.solrivo.ui.screens.scan.camera

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import by.solrivo.ui.views.zxing.DecoratedBarcodeView
import app.databinding.ScannerBaseBinding
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatReader
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.android.DecodeFormatManager
import com.google.zxing.client.android.DecodeHintManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import kotlinx.coroutines.launch
import app.coupon.ScreenObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.scan.qr.qrRecognizedCoroutine
import app.scan.qr.ScanCameraState
import ua.com.bikenow.R

class ScanCameraFragment : BaseFragment<ScanCameraState>(), DecoratedBarcodeView.TorchListener, BarcodeCallback {

    /**
     * Set in onCreateView, before onViewCreated and the lifecycle callbacks use it.
     */
    lateinit var binding: ScannerBaseBinding
    override val viewModel: ScanCameraState by viewModel()

    /**
     * A new beep manager with beeping enabled is created each time the view is created.
     */
    @JvmField
    var beepManager: BeepManager? = null

    /**
     * Initialised in onCreate, so it is ready when onViewCreated asks for the last location.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is reached through the activity; when it is null, the fullscreen flag is
        // skipped.
        activity?.window?.apply {
            decorView.apply { systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN }
        }

        requireActivity().let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = DataBindingUtil.inflate<ScannerBaseBinding>(
            inflater, R.layout.fragment_scan_camera, container, false
        ).apply {
            binding = this
        }.root

        beepManager = BeepManager(activity).apply { isBeepEnabled = true }

        return view
    }

    /**
     * Every observer is tied to the lifecycle from viewLifecycleOwner, so events stop with that owner.
     */
    override val bindAction: (ScanCameraState) -> Unit = {
        it.backEvent.observe(viewLifecycleOwner, ScanCameraBackObserver(this))
        it.openPinEvent.observe(viewLifecycleOwner, ScanCameraOpenPinObserver(this))
        it.resultEvent.observe(viewLifecycleOwner, ScanCameraResultObserver(this))
        it.hintEvent.observe(viewLifecycleOwner, ScanCameraHintObserver(this))
        it.beepEvent.observe(viewLifecycleOwner, ScanCameraBeepObserver(this))

        val hasFlash = context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ?: false
        if (hasFlash) it.flashEvent.observe(viewLifecycleOwner, ScreenObserver(this, 7))
    }

    /**
     * The camera preview follows the fragment's pause and resume, so the camera is not held while
     * the fragment is in the background.
     */
    override fun onPause() {
        super.onPause()
        binding.barcodeView.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.barcodeView.resume()
    }

    override fun barcodeResult(b: BarcodeResult?) {
        // A missing result or a result without text is ignored.
        if (b == null) return
        val text = b.result.text ?: return

        // a code equal to the last one is not looked up again
        val scanner = binding.scanner
        // Only the most recent code is remembered, so "A", "A" triggers one lookup while "A", "B",
        // "A" triggers three. binding.scanner is null until onViewCreated, and lastText is updated
        // before the lookup starts, so a repeat arriving mid-lookup is dropped too.
        if (scanner != null && !scanner.lastText.contentEquals(text)) {
            scanner.lastText = text
            // The location is read at scan time and may still be null if the last-location request
            // has not delivered yet or found no fix.
            val location = scanner.currentLocation.value
            // The lookup runs in the view model's scope, so it continues past view destruction and
            // is cancelled only when the view model is cleared.
            scanner.viewModelScope.launch(
                block = {
                qrRecognizedCoroutine(scanner, scanner, text, location) }
            )
        }
    }

    override fun possibleResultPoints(list: MutableList<ResultPoint>?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until this assignment, barcodeResult ignores every code because binding.scanner is null.
        binding.scanner = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.barcodeView.setTorchListener(this)

        // This is a single lookup of the cached fix, not a stream; its result can be null and is
        // posted on the main thread.
        fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { binding.scanner?.currentLocation?.postValue(it) }

        // A QR-only decoder is set first; the factory built from the intent below replaces it.
        val decodeFormats = listOf(BarcodeFormat.QR_CODE)
        binding.barcodeView.getBarcodeView().setDecoderFactory(DefaultDecoderFactory(decodeFormats))

        binding.barcodeView.apply {
            val intent = this@ScanCameraFragment.activity?.intent
            // Formats named in the intent take precedence, with QR only as the fallback.
            val scanFormats = DecodeFormatManager.parseDecodeFormats(intent) ?: decodeFormats
            val scanHints = DecodeHintManager.parseDecodeHints(intent)
            val settings = CameraSettings()
            if (intent!!.hasExtra("SCAN_CAMERA_ID")) {
                val cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1)
                // The default of -1 and any negative id leave the camera choice at its default.
                if (cameraId >= 0) {
                    settings.requestedCameraId = cameraId
                }
            }
            intent.getStringExtra("PROMPT_MESSAGE")
            val scanType = intent.getIntExtra("SCAN_TYPE", 0)
            val characterSet = intent.getStringExtra("CHARACTER_SET")

            MultiFormatReader().setHints(scanHints)
            barcodeView.setCameraSettings(settings)
            // This factory combines the intent's formats, hints, character set and scan type
            // (default 0) and is the one decoding uses.
            barcodeView.setDecoderFactory(DefaultDecoderFactory(scanFormats, scanHints, characterSet, scanType))
        }

        binding.barcodeView.let { decoratedView ->
            val preview = decoratedView.barcodeView
            val callback = decoratedView.WrappedCallback(this)
            // decodeContinuous keeps decoding frames rather than stopping after one result, so the
            // same code is reported again and again; barcodeResult filters those repeats.
            preview.decodeContinuous(callback)
        }

        binding.barcodeView.getBarcodeView().addStateListener(object : CameraPreview.StateListener {
            override fun previewSized() {
                // Once the preview knows its size, the host activity's postponed enter transition
                // is released, so the screen animates in with a sized preview; the other states
                // are only logged.
                activity?.startPostponedEnterTransition()
                Log.d("Camera.StateListener", "previewSized")
            }

            override fun cameraError(e1: Exception?) {
                Log.d("Camera.StateListener", "cameraError")
            }

            override fun previewStarted() {
                Log.d("Camera.StateListener", "previewStarted")
            }

            override fun previewStopped() {
                Log.d("Camera.StateListener", "previewStopped")
            }

            override fun cameraClosed() {
                Log.d("Camera.StateListener", "cameraClosed")
            }
        })
    }

    override fun onTorchOn() {
        // postValue can be called from any thread and delivers the torch state to observers on the
        // main thread.
        viewModel.torchEnabled.postValue(true)
    }

    override fun onTorchOff() {
        viewModel.torchEnabled.postValue(false)
    }

}
