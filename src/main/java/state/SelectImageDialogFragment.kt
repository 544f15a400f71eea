package state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.com.bikenow.R

/**
 * Asks where a photo comes from (dialog_select_image): the camera or the gallery. The choice goes
 * to the screen shown in the same fragment manager (its primary navigation fragment), which must be
 * StateCallbacks; the screen closes this dialog itself.
 */
class SelectImageDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_select_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val callbacks = parentFragmentManager.primaryNavigationFragment as StateCallbacks
        view.findViewById<View>(R.id.btnTakePhoto)!!.setOnClickListener { callbacks.onCameraClick() }
        view.findViewById<View>(R.id.btnOpenGallery)!!.setOnClickListener { callbacks.onGalleryClick() }
        // A report photo is not deleted from here.
        view.findViewById<View>(R.id.btnDeletePhoto)!!.visibility = View.GONE
    }
}
