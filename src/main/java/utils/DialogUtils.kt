package utils

import androidx.fragment.app.DialogFragment
import util.hideKeyboard

object DialogUtils {

    /**
     * A touch inside the dialog (its list) hides the soft keyboard opened for its search field.
     */
    @JvmStatic
    fun handleTouch(dialog: DialogFragment) {
        val view = dialog.view ?: return
        dialog.requireContext().hideKeyboard(view)
    }
}
