/*
 * Profile-creation screen that binds its view model to the layout and routes the view model's
 * events to observer classes: avatar dialog, gallery, camera, navigation, field validation and
 * profile saved. The camera flow runs as follows. openCamera creates a target file, exposes it
 * through a FileProvider URI and launches the capture intent. onActivityResult then hands the URI
 * and file to addAvatarEvent. If the camera permission is denied and no rationale should be shown,
 * the user is sent to app settings. On return, the permission is checked again before retrying.
 * photoUri and photoFile are saved in the instance state so the pending capture survives
 * recreation of the activity while the camera app is in front.
 */
package by.solrivo.ui.screens.registration.createYourProfile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding
import app.list.FragmentObserver
import androidx.lifecycle.Observer
import app.registration.CreateYourProfileViewModel
import app.registration.deletePhoto
import app.ui.base.AvatarChangeable
import app.ui.base.ChangeAvatarDialog
import app.ui.base.ObserverCallback
import app.ui.base2.ViewModelActivity
import app.ui.common.SymbolInputFilter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import extensions.clear
import observers.DispatchingObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import app.utils.DimensionUtils.dpToPx
import java.io.File
import java.util.Date

class CreateYourProfileActivity : ViewModelActivity<CreateYourProfileViewModel>(), AvatarChangeable {

    lateinit var binding: FormBinding
    @JvmField
    var changeAvatarDialog: ChangeAvatarDialog? = null
    private val createYourProfileViewModel: CreateYourProfileViewModel by viewModel()
    /**
     * This exposes the Koin-provided instance to the ViewModelActivity base class through its
     * getViewModel contract.
     */
    override fun getViewModel(): CreateYourProfileViewModel = createYourProfileViewModel

    /**
     * The date picker is created on first use only, and the picked date goes to
     * BirthDatePickedHandler.
     */
    val dialog: MaterialDialog by lazy {
        MaterialDialog(this).datePicker(dateCallback = BirthDatePickedHandler(this))
    }

    /**
     * openCamera sets both fields before launching the camera. A gallery pick overwrites photoUri
     * and leaves photoFile unchanged.
     */
    private var photoUri: Uri? = null
    private var photoFile: File? = null

    /**
     * The returned lambda runs with the view model as receiver. The casts adapt the generically
     * typed observers to the Unit-typed event streams.
     */
    override fun binder(): (CreateYourProfileViewModel.() -> Unit)? = {
        avatarChangeEvent.observe(this@CreateYourProfileActivity, ObserverCallback(this@CreateYourProfileActivity, 8))
        avatarDialogEvent.observe(this@CreateYourProfileActivity, AvatarDialogObserver<Any>(this@CreateYourProfileActivity))
        galleryOpened.observe(this@CreateYourProfileActivity, GalleryPickObserver<Any>(this@CreateYourProfileActivity) as Observer<in Unit>)
        cameraOpened.observe(this@CreateYourProfileActivity, CameraPermissionObserver<Any>(this@CreateYourProfileActivity) as Observer<in Unit>)
        navigationEvent.observe(this@CreateYourProfileActivity, NavigationObserver(this@CreateYourProfileActivity))
        emailValid.observe(this@CreateYourProfileActivity, DispatchingObserver(this@CreateYourProfileActivity, 13))
        birthDateValid.observe(this@CreateYourProfileActivity, FragmentObserver(this@CreateYourProfileActivity, 9))
        profileSaved.observe(this@CreateYourProfileActivity, WizardStartObserver<Any>(this@CreateYourProfileActivity) as Observer<in Unit>)
        Unit
    }

    /**
     * This AvatarChangeable callback clears the view model's disposables and resets the
     * gallery-opened event.
     */
    override fun onCancel() {
        binding.viewModel?.apply {
            disposables.clear()
            mutableGalleryOpened.clear()
        }
    }

    /**
     * This callback does the same as onCancel, but for the camera-opened event.
     */
    override fun onConfirm() {
        binding.viewModel?.apply {
            disposables.clear()
            mutableCameraOpened.clear()
        }
    }

    override fun changeAvatar() {
        binding.viewModel?.apply {
            disposables.clear()
            deletePhoto()
        }
    }

    /**
     * For a camera result, the photo was written to the EXTRA_OUTPUT URI, so data is ignored and
     * both the URI and the file are passed on. For a gallery result, the URI comes from the
     * returned intent and the file is null. A non-OK result code leaves everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FOR_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                viewModel.addAvatarEvent(photoUri!!, photoFile)
            }
        } else if (requestCode == REQUEST_CODE_FOR_SELECT_PHOTO) {
            if (resultCode == RESULT_OK && data != null) {
                photoUri = data.data
                viewModel.addAvatarEvent(photoUri!!, null)
            }
        } else if (requestCode == REQUEST_CODE_FOR_OPEN_SETTINGS) {
            // Back from the app settings: retry if the camera permission is granted now
            when (ensurePermission(Manifest.permission.CAMERA, REQUEST_CODE_FOR_CAMERA)) {
                true -> openCamera()
                else -> Unit
            }
        }
        // super is called for every request code, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate. The file is stored as its path string
        // and rebuilt as a File on restore.
        outState.putParcelable("photoUri", photoUri)
        outState.putString("photoFile", photoFile?.path)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before the binding is created, so a camera result that arrives after
        // recreation still finds photoUri and photoFile.
        savedInstanceState?.let {
            photoUri = it.getParcelable("photoUri")
            photoFile = it.getString("photoFile")?.let { path -> File(path) }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_your_profile)
        binding.apply {
            setLifecycleOwner(this@CreateYourProfileActivity)
            viewModel = this@CreateYourProfileActivity.viewModel

            ///// Surname Input Filter
            surnameInput.filters = arrayOf<InputFilter>(
                SymbolInputFilter()
            )
            ///// Middlename Input Filter
            nameInput.filters = arrayOf<InputFilter>(
                SymbolInputFilter()
            )

            val vto = contentFrame.viewTreeObserver
            if (vto.isAlive) {
                // Align the close button vertically with the phone input once the layout is measured
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Example: the phone input at screen y=600 with height 56, the photo frame at
                    // y=200, and the close button with height 40. That gives indent = 8 and relY =
                    // 408. The button's top is therefore offset from the frame's top so that it
                    // sits centred on the phone input, with an 8dp end margin.
                    override fun onGlobalLayout() {
                        val phonePos = IntArray(2)
                        phoneInput.getLocationOnScreen(phonePos)

                        val framePos = IntArray(2)
                        photoFrame.getLocationOnScreen(framePos)

                        val indent = (phoneInput.height - closeButton.height) / 2

                        val relX = 0
                        val relY = (phonePos[1] - framePos[1] + indent)

                        val params = closeButton.layoutParams as FrameLayout.LayoutParams
                        params.setMargins(relX, relY, dpToPx(this@CreateYourProfileActivity, 8), 0)
                        closeButton.layoutParams = params

                        // Removing the listener after the first pass keeps the margins from being
                        // recomputed on every later layout.
                        phoneInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * The file is named avatar_ followed by the current time in milliseconds. It goes in the app's
     * external files directory, or in internal filesDir when external storage returns null. The
     * directory is created if it is missing.
     */
    fun openCamera() {
        val file = Date().let {
            // Create an image file name
            val imageFileName = "avatar_${it.time}.jpg"
            var returnFile = applicationContext.getExternalFilesDir(null)
            if (returnFile == null) {
                returnFile = applicationContext.filesDir
            }
            if (!returnFile.exists()) {
                returnFile.mkdirs()
            }
            File(returnFile.path, imageFileName)
        }
        // The authority must match a FileProvider declared with packageName + ".fileprovider". The
        // camera app writes through this URI.
        photoUri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".fileprovider",
            file
        )
        photoFile = file
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // If no app can handle image capture, nothing is launched. photoUri and photoFile keep
            // the new values anyway.
            if (resolveActivity(packageManager) != null) {
                // Start the image capture intent to take photo
                startActivityForResult(this, REQUEST_CODE_FOR_TAKE_PHOTO)
            }
        }
    }

    /**
     * An empty grantResults counts as not granted. A denial where no rationale should be shown
     * opens the settings dialog, and the result of that returns to onActivityResult under
     * REQUEST_CODE_FOR_OPEN_SETTINGS. Any other denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_FOR_CAMERA -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        openCamera()
                    }
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) -> {
                        openGoToSettingsDialog(REQUEST_CODE_FOR_OPEN_SETTINGS)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * These codes tell the activity and permission results apart, so each one must stay distinct
     * from the others.
     */
    companion object {
        private const val REQUEST_CODE_FOR_TAKE_PHOTO = 60149
        private const val REQUEST_CODE_FOR_SELECT_PHOTO = 15345
        private const val REQUEST_CODE_FOR_CAMERA = 30149
        private const val REQUEST_CODE_FOR_OPEN_SETTINGS = 25268
    }
}
