/*
 * Shows a bottom sheet with take-photo, open-gallery and delete-photo buttons, and passes each
 * click to an AvatarChangeable host. newInstance stores the parent screen type and whether the
 * photo can be deleted. onViewCreated reads both back: the type picks the host, either the
 * activity or the parent fragment, and the removable flag shows or hides the delete button. When
 * onItemSelected gets 3 or 4, it sets FlagViewModel's flag to true. Its observer, ObserverCallback
 * type 0, then plays a circular reveal on the three icons.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DialogChangeAvatarBinding
import app.dialogs.ParentScreenType
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.bikenow.R
import app.ui.BaseBottomSheet

class ChangeAvatarDialog : BaseBottomSheet() {

    // 3 and 4 are the expanded and collapsed bottom sheet states
    override fun onItemSelected(el: View, number: Int) {
        if (number == 3 || number == 4) {
            viewModel.mutableFlag.value = true
        }
    }

    private val viewModel by viewModel<FlagViewModel>()

    /**
     * Set in onCreateView and public because ObserverCallback reads it directly; reading it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogChangeAvatarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, svInIs: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_avatar, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(sV: View, s: Bundle?) {
        // MainParent needs the activity, and DialogParent the parent fragment, to implement
        // AvatarChangeable, or the cast throws ClassCastException. Missing arguments or a missing
        // key give null and an IllegalStateException, so create the dialog through newInstance.
        val avatarChangeable = when (arguments?.getParcelable<ParentScreenType>(PARENT_SCREEN_TYPE)) {
            ParentScreenType.MainParent -> activity
            ParentScreenType.DialogParent -> parentFragment
            null -> throw IllegalStateException("Unknown parent screen type for ChangeAvatarDialog")
        } as AvatarChangeable

        with(binding) {
            btnTakePhoto.setOnClickListener { avatarChangeable.onTakePhotoClick() }

            btnOpenGallery.setOnClickListener { avatarChangeable.onOpenGalleryClick() }

            btnDeletePhoto.setOnClickListener { avatarChangeable.onDeletePhotoClick() }
        }

        // Type 0 makes ObserverCallback cast this object to ChangeAvatarDialog and read binding,
        // which onCreateView has already set by this point.
        viewModel.flag.observe(viewLifecycleOwner, ObserverCallback(this, 0))

        arguments?.let {
            // A missing key reads as false, so the delete button is hidden unless removable was
            // passed as true.
            if (it.getBoolean(REMOVABLE))
                requireView().findViewById<LinearLayout>(R.id.btnDeletePhoto).visibility = View.VISIBLE
            else
                requireView().findViewById<LinearLayout>(R.id.btnDeletePhoto).visibility = View.GONE
        }
    }

    companion object {
        const val defaultState = 0

        private const val PARENT_SCREEN_TYPE = "PARENT_SCREEN_TYPE"
        private const val REMOVABLE = "REMOVABLE"

        @JvmStatic
        fun newInstance(
            parentScreenType: ParentScreenType,
            removable: Boolean
        ) = ChangeAvatarDialog().apply {
            arguments = Bundle().apply {
                putParcelable(PARENT_SCREEN_TYPE, parentScreenType)
                putBoolean(REMOVABLE, removable)
            }
        }
    }
}
