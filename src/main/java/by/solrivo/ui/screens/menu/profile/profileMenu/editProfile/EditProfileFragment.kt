/*
 * Edits the user profile and lets the user replace the avatar with a camera shot or a gallery
 * image, wiring view model events to observer objects. The dialog callbacks (onConfirm, onCancel
 * and changeAvatar) close the avatar dialog and then call takePhoto, choosePhoto or deletePhoto on
 * the bound view model. openCamera creates a timestamped file, exposes it through a FileProvider
 * URI and launches the capture intent. The URI and file are kept in fields and saved in the
 * instance state, so onActivityResult can pass them to addAvatarEvent even if the fragment was
 * recreated meanwhile. A camera denial with no rationale left opens a selector dialog under the
 * navigate-settings code, and a result for that code runs checkPermission again before opening the
 * camera.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.editProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.ui.base2.BaseFragment
import app.databinding.ProfileFormBinding
import app.ui.base.AvatarChangeable
import app.ui.base.ChangeAvatarDialog
import app.ui.common.SymbolInputFilter
import kotlinx.coroutines.launch
import app.list.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.edit.EditProfileViewModel
import ua.com.bikenow.R
import java.io.File
import java.util.Date

class EditProfileFragment : BaseFragment<EditProfileViewModel>(), AvatarChangeable {
    override val viewModel: EditProfileViewModel by viewModel()
    lateinit var binding: ProfileFormBinding
    /**
     * Set by openCamera before a capture, or photoUri alone by a gallery result; both are saved in
     * onSaveInstanceState because the fragment may be destroyed while the camera app is in front.
     */
    private var photoUri: Uri? = null
    private var photoFile: File? = null
    lateinit var changeAvatarDialogFragment: ChangeAvatarDialog

    /**
     * Observers are tied to viewLifecycleOwner rather than to the fragment, so each registration
     * belongs to the current view.
     */
    override val bindAction: (EditProfileViewModel) -> Unit get() = {
        with(it) {
            avatarClickEvent.observe(viewLifecycleOwner, FragmentObserver(this@EditProfileFragment, 4))
            closeAvatarDialog.observe(viewLifecycleOwner, EditProfileChangeAvatarObserver<Any?>(this@EditProfileFragment))
            choosePhoto.observe(viewLifecycleOwner, EditProfilePickImageObserver<Any?>(this@EditProfileFragment))
            takePhoto.observe(viewLifecycleOwner, EditProfileCameraPermissionObserver<Any?>(this@EditProfileFragment))
            saveClickEvent.observe(viewLifecycleOwner, EditProfileBackObserver<Any?>(this@EditProfileFragment))
            editPhoneEvent.observe(viewLifecycleOwner, EditProfileChangeEmailObserver<Any?>(this@EditProfileFragment))
            resendStatus.observe(viewLifecycleOwner, EditProfileVerificationCodeObserver<Any?>(this@EditProfileFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restored before anything else so that a camera result arriving after recreation still
        // finds the target URI and file.
        savedInstanceState?.let {
            photoUri = it.getParcelable(KEY_PHOTO_URI)
            photoFile = it.getString(KEY_PHOTO_FILE)?.let { path -> File(path) }
        }
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment manager, not by the inflater.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_profile,
            container,
            false
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PHOTO_URI, photoUri)
        // File is not Parcelable, so only its path is stored and onCreateView rebuilds the File
        // from it.
        outState.putString(KEY_PHOTO_FILE, photoFile?.path)
    }

    /**
     * Confirm leads to the camera and cancel to the gallery; in both cases the dialog is closed
     * before the next event fires.
     */
    override fun onConfirm() {
        binding.viewModel?.let {
            it.closeAvatarDialog.call()
            it.takePhoto.call()
        }
    }

    override fun onCancel() {
        binding.viewModel?.let {
            it.closeAvatarDialog.call()
            it.choosePhoto.call()
        }
    }

    override fun changeAvatar() {
        binding.viewModel?.let {
            it.closeAvatarDialog.call()
            it.deletePhoto()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The capture is written to photoUri through EXTRA_OUTPUT, so the returned intent is not
        // read here; the local file is passed along as well.
        if (requestCode == EDIT_PROFILE_CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.addAvatarEvent(photoUri!!, photoFile)
            }
        } else if (requestCode == EDIT_PROFILE_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A gallery pick has a content URI but no local file, so null is passed as the
                // file.
                photoUri = data.data
                viewModel.addAvatarEvent(photoUri!!, null)
            }
        } else if (requestCode == EDIT_PROFILE_NAVIGATE_SETTINGS_REQUEST_CODE) {
            // The result code is ignored here; returning from this request always re-checks the
            // camera permission.
            if (checkPermission(Manifest.permission.CAMERA, EDIT_PROFILE_CAMERA_PERMISSION_REQUEST_CODE)) {
                openCamera()
            }
        } else if (requestCode == EDIT_PROFILE_CONFIRM_EMAIL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showInfoDialog(
                    getString(R.string.verification_code),
                    getString(R.string.send_verification_code_description)
                )
            }
        }
        // Runs for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == EDIT_PROFILE_CAMERA_PERMISSION_REQUEST_CODE) {
            // grantResults is empty when the request was interrupted, so that case falls through
            // like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {
                showSelectorDialog(EDIT_PROFILE_NAVIGATE_SETTINGS_REQUEST_CODE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = this@EditProfileFragment
            viewModel = this@EditProfileFragment.viewModel
            // Assigning filters replaces any filters set in the layout, such as a length limit,
            // with this single array.
            firstNameInput.filters = arrayOf(SymbolInputFilter())
            lastNameInput.filters = arrayOf(SymbolInputFilter())
        }
    }

    fun openCamera() {
        // A millisecond timestamp keeps names distinct between captures; a time of 1234 gives
        // avatar_1234.jpg.
        val imageFileName = "avatar_${Date().time}.jpg"
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        val photoDir = requireActivity().applicationContext.getExternalFilesDir(null) ?: requireActivity().applicationContext.filesDir
        if (!photoDir.exists()) {
            photoDir.mkdirs()
        }
        val file = File(photoDir.path, imageFileName)
        // FileProvider throws if no provider is declared with this exact authority of package name
        // plus ".fileprovider".
        photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().applicationContext.packageName}.fileprovider",
            file
        )
        photoFile = file
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // A null result means no app handles the capture intent; then nothing is launched, but
            // photoUri and photoFile are already set.
            if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivityForResult(takePictureIntent, EDIT_PROFILE_CAMERA_REQUEST_CODE)
            }
        }
    }

    companion object {
        /**
         * Each code routes one kind of result in onActivityResult or onRequestPermissionsResult,
         * so all five must stay distinct; each is below 65536, the 16-bit limit on fragment
         * request codes.
         */
        const val EDIT_PROFILE_CAMERA_REQUEST_CODE = 60149
        const val EDIT_PROFILE_GALLERY_REQUEST_CODE = 15345
        const val EDIT_PROFILE_NAVIGATE_SETTINGS_REQUEST_CODE = 25268
        const val EDIT_PROFILE_CONFIRM_EMAIL_REQUEST_CODE = 20989
        const val EDIT_PROFILE_CAMERA_PERMISSION_REQUEST_CODE = 30149
        private const val KEY_PHOTO_URI = "edit_profile_photo_uri"
        private const val KEY_PHOTO_FILE = "edit_profile_photo_file"
    }
}
