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
import je.n_2
import app.rent.start.FragmentCallbacks
import app.coupon.ScreenObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.scan.qr.QrRecognizedCoroutine
import app.scan.qr.ScanCameraState
import ua.com.bikenow.R

class ScanCameraFragment : BaseFragment<ScanCameraState>(), DecoratedBarcodeView.TorchListener, jf.a_2 {

    lateinit var binding: ScannerBaseBinding
    override val viewModel: ScanCameraState by viewModel()

    var beepManager: ne.c_2? = null

    lateinit var fusedLocationClient: bb.a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.window?.apply {
            decorView.apply { systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN }
        }

        requireActivity().let {
            fusedLocationClient = bb.a_2(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = DataBindingUtil.inflate<ScannerBaseBinding>(
            inflater, R.layout.fragment_scan_camera, container, false
        ).apply {
            binding = this
        }.root

        beepManager = ne.c_2(activity).apply { c = true }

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

    override fun onPause() {
        super.onPause()
        binding.barcodeView.barcodeView.c()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.barcodeView.e()
    }

    override fun i(b: jf.b_2?) {
        // A null result or a result without text is ignored.
        if (b == null) return
        val text = b.a.a ?: return

        // a code equal to the last one is not looked up again
        val scanner = binding.scanner
        // Results that arrive before the view model is bound in j0 are dropped. lastText is
        // updated before the lookup starts, so a repeat arriving meanwhile is skipped.
        if (scanner != null && !scanner.lastText.contentEquals(text)) {
            scanner.lastText = text
            val location = scanner.currentLocation.d()
            gk.f_2.z(
                d.c_2.g(scanner), null, 0,
                QrRecognizedCoroutine(scanner, null, scanner, text, location), 3, null
            )
        }
    }

    override fun o(list: MutableList<n_2>?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanner = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.barcodeView.setTorchListener(this)

        (fusedLocationClient.c() as lb.a0_2<Location>).g(lb.k_2.a, FragmentCallbacks(this))

        val decodeFormats = a0.a_2.t(je.a_2.QR_CODE)
        binding.barcodeView.getBarcodeView().setDecoderFactory(jf.i_2(decodeFormats))

        binding.barcodeView.apply {
            val intent = this@ScanCameraFragment.activity?.intent
            val scanFormats = ne.d_2.a(intent)
            val scanHints = ne.e_2.a(intent)
            val settings = kf.e_2()
            // With no SCAN_CAMERA_ID extra, or a value below zero, the camera settings keep their
            // default camera.
            if (intent!!.hasExtra("SCAN_CAMERA_ID")) {
                val cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1)
                if (cameraId >= 0) {
                    settings.a = cameraId
                }
            }
            intent.getStringExtra("PROMPT_MESSAGE")
            // The scan type defaults to 0 when the extra is absent.
            val scanType = intent.getIntExtra("SCAN_TYPE", 0)
            val characterSet = intent.getStringExtra("CHARACTER_SET")

            je.g_2().e(scanHints)
            barcodeView.setCameraSettings(settings)
            // This factory is built from the intent's formats, hints and character set.
            barcodeView.setDecoderFactory(jf.i_2(scanFormats, scanHints, characterSet, scanType))
        }

        binding.barcodeView.let { decoratedView ->
            val preview = decoratedView.barcodeView
            val callback = decoratedView.WrappedCallback(this)
            preview.decodeMode = 3
            preview.callback = callback
            preview.startDecoding()
        }

        binding.barcodeView.getBarcodeView().B.add(object : q6.b_2.e_2 {
            override fun a() {
                // The postponed enter transition of the host activity starts only once the preview
                // is sized, so the animation waits for the camera.
                activity?.startPostponedEnterTransition()
                Log.d("Camera.StateListener", "previewSized")
            }

            override fun b(e1: Exception?) {
                Log.d("Camera.StateListener", "cameraError")
            }

            override fun c() {
                Log.d("Camera.StateListener", "previewStarted")
            }

            override fun d() {
                Log.d("Camera.StateListener", "previewStopped")
            }

            override fun e() {
                Log.d("Camera.StateListener", "cameraClosed")
            }
        })
    }

    /**
     * Torch state from the view is mirrored into the view model in both directions of the toggle.
     */
    override fun onTorchOn() {
        viewModel.torchEnabled.j(true)
    }

    override fun onTorchOff() {
        viewModel.torchEnabled.j(false)
    }

}
