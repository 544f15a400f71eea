/*
 * Dialog shown when a runtime permission is refused. It reads its host kind from its arguments and
 * resolves that host to the activity or the parent fragment. The host is then used as the
 * RuntimePermissionDeniable passed to the settings button's RideDialogClickListener, and Cancel
 * only dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.permissions.RuntimePermissionDeniable
import ua.com.bikenow.R

class PermissionDeniedDialog : DialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0

        private const val PARENT_SCREEN_TYPE = "PARENT_SCREEN_TYPE"
        private const val REQUEST_CODE = "REQUEST_CODE"

        /**
         * Values are stored in arguments, so they survive recreation of the fragment. Create the
         * dialog through this method, because onViewCreated throws if the host type is absent.
         */
        fun newInstance(parentScreenType: ParentScreenType, requestCode: Int) = PermissionDeniedDialog().apply {
            arguments = Bundle().apply {
                putParcelable(PARENT_SCREEN_TYPE, parentScreenType)
                putInt(REQUEST_CODE, requestCode)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener(DialogSizeOnShowListener(it, 2))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_runtime_premission_is_denied, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading happens in onViewCreated, when activity and parentFragment are available to
        // resolve.
        val parentScreenType = arguments?.getParcelable<ParentScreenType>(PARENT_SCREEN_TYPE)
        val result = when (parentScreenType) {
            ParentScreenType.MainParent -> activity
            ParentScreenType.DialogParent -> parentFragment
            null -> throw IllegalStateException(
                "Unknown parent screen type for RuntimePermissionIsDeniedDialog"
            )
        }
        // The cast throws if the resolved host is null or does not implement
        // RuntimePermissionDeniable. For example, DialogParent used on a fragment that has no
        // parent fragment would throw here.
        val callback = result as RuntimePermissionDeniable
        requireView().findViewById<AppCompatButton>(R.id.btnGoToSettings).setOnClickListener(
            RideDialogClickListener(callback, this, 0)
        )
        requireView().findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

}
