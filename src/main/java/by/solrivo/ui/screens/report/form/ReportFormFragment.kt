/*
 * Runs the report form: the view model, built from navArgs.reportCategory, exposes LiveData events
 * that bindAction routes to observer objects, and those call back into this fragment to show
 * dialogs, open the gallery or camera and ask for permissions. Photos come back through
 * onActivityResult and are handed to the view model with addImage. The camera target file and its
 * content Uri live in fields saved to the instance state, so they survive recreation while the
 * camera app is in front. Typed description text goes to updateDescription, and type taps go
 * through ReportTypeClickListener.
 */
package by.solrivo.ui.screens.report.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseFragment
import by.solrivo.ui.views.TextInputEditTextBackEvent
import app.list.ObserverCallback
import app.databinding.RecyclerListBinding
import listeners.EditTextImeBackListener
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import report.ReportFormFragmentArgs
import report.ReportFormViewModel
import report.ReportPhotoAdapter
import report.ReportTypeAdapter
import app.coupon.ScreenObserver
import state.SelectImageDialogFragment
import state.StateCallbacks
import ua.com.bikenow.R
import java.io.File
import java.util.Date

class ReportFormFragment : BaseFragment<ReportFormViewModel>(), StateCallbacks {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned in onCreateView; ReportTypeClickListener reaches the view model through this field,
     * so it must not be read before the view exists.
     */
    lateinit var binding: RecyclerListBinding

    /**
     * The photo source dialog last shown (ShowImageDialogObserver), closed by
     * SelectImageDialogObserver.
     */
    @JvmField
    var selectImageDialogFragment: SelectImageDialogFragment? = null
    private val navArgs: ReportFormFragmentArgs by navArgs()

    override val viewModel: ReportFormViewModel by viewModel {
        parametersOf(navArgs.reportCategory)
    }

    val reportTypeAdapter: ReportTypeAdapter by lazy {
        ReportTypeAdapter(ReportTypeClickListener(this))
    }

    val attachmentAdapter: ReportPhotoAdapter by lazy {
        ReportPhotoAdapter(FormResultLambda.instance)
    }

    /**
     * Every subscription uses viewLifecycleOwner, so it is tied to the fragment's view rather than
     * to the fragment itself.
     */
    override val bindAction: (ReportFormViewModel) -> Unit = {
        it.closeEvent.observe(viewLifecycleOwner, BackPressObserver<Any?>(this))
        it.typesList.observe(viewLifecycleOwner, ObserverCallback(this, 11))
        it.imageItems.observe(viewLifecycleOwner, ScreenObserver(this, 6))
        it.bikeNumberClickEvent.observe(viewLifecycleOwner, app.ui.base.ObserverCallback(this, 12))
        it.reportSent.observe(viewLifecycleOwner, ReportSuccessObserver<Any?>(this))
        it.addressClickEvent.observe(viewLifecycleOwner, SelectLocationObserver<Any?>(this))
        it.scannedVehicle.observe(viewLifecycleOwner, DispatchingObserver(it, 19))
        it.photoClickEvent.observe(viewLifecycleOwner, ShowImageDialogObserver<Any?>(this))
        it.openGalleryMutable.observe(viewLifecycleOwner, PickImageObserver<Any?>(this))
        it.openCameraMutable.observe(viewLifecycleOwner, CameraPermissionObserver<Any?>(this))
        it.closeSourceDialogMutable.observe(viewLifecycleOwner, SelectImageDialogObserver<Any?>(this))
    }

    /**
     * Set by openCamera before the camera starts, read in onActivityResult, and kept across
     * recreation through onSaveInstanceState and onCreate.
     */
    private var photoUri : Uri? = null
    private var photoFile : File? = null
    fun openCamera() {
        // The current time in milliseconds makes each name distinct; a time of 1234 gives
        // "avatar_1234.jpg".
        val imageName = "avatar_" + Date().time + ".jpg"
        var mediaStorageDir = requireActivity().applicationContext.getExternalFilesDir(null)
        // getExternalFilesDir returns null when shared storage is unavailable, so app-internal
        // storage is used instead.
        if (mediaStorageDir == null)
            mediaStorageDir = requireActivity().applicationContext.filesDir

        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs()

        val mediaFile = File(mediaStorageDir.path, imageName)
        // The camera app receives this content Uri as EXTRA_OUTPUT and writes the full image to
        // mediaFile.
        photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().applicationContext.packageName}.fileprovider",
            mediaFile
        )
        photoFile = mediaFile

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

        // The intent is only started when some activity can handle it; otherwise no result ever
        // arrives.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(takePictureIntent, 60149)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 60149) {
            // Only camera shots pass their file along with the Uri; gallery picks pass null.
            if (resultCode == Activity.RESULT_OK) viewModel.addImage(photoUri!!, photoFile)
        }
        else if (requestCode == 15345) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        // The picked image's Uri replaces photoUri; no local file is known for it.
                        photoUri = data.data
                        viewModel.addImage(photoUri!!, null)
                    }
                }
            } }
        else if (requestCode == 25268) {
            // This request code returns from the screen opened by showSelectorDialog(25268); the
            // camera permission is checked again with request code 30149, and the camera opens
            // right away only when the check passes.
            if (checkPermission(Manifest.permission.CAMERA, 30149)) {
                openCamera()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so both fields stay null.
        photoUri = savedInstanceState?.getParcelable("photoUri")
        photoFile = savedInstanceState?.getString("photoFile")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photoUri", photoUri)
        outState.putString("photoFile", photoFile?.path)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_form, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The activity is null while the fragment is detached; the status bar is set to white on
        // every resume.
        activity?.let { activity ->
            activity.window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.white)
        }
    }

    /**
     * Override that method to specify logic required after fragment's view will be created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // With no item animator, no change animations run when the type list is replaced with new
        // items.
        binding.mListView.itemAnimator = null
        binding.mListView.adapter = reportTypeAdapter
        binding.mRecyclerView.adapter = attachmentAdapter
        binding.viewModel = viewModel
        // The description is pushed on every text change, so the view model always holds the
        // current text.
        binding.mSearchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.viewModel?.updateDescription(s.toString())
            }
        })

        // The IME back key also pushes the current text.
        binding.mSearchInput.setOnEditTextImeBackListener(object : EditTextImeBackListener {
            override fun onImeBack(ctrl: TextInputEditTextBackEvent?, text: String?) {
                binding.viewModel?.updateDescription(text)
            }
        })
    }

    override fun onGalleryClick() {
        binding.viewModel?.run {
            // The source dialog is closed before the gallery or camera event fires; both events
            // are handled by observers registered in bindAction.
            closeSourceDialogMutable.call()
            openGalleryMutable.call()
        }
    }

    override fun onCameraClick() {
        binding.viewModel?.run {
            closeSourceDialogMutable.call()
            openCameraMutable.call()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            30149 -> {
                // When permission is granted the camera opens at once; when it is denied and the
                // system will not show a rationale, the selector dialog is shown, and its result
                // comes back through onActivityResult with 25268.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    showSelectorDialog(25268)
                }
            }
        }
    }
}
