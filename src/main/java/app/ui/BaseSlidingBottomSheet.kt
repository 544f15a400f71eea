/*
 * Base for sliding bottom sheets: it applies the shared bottom-sheet theme, installs
 * DialogShowListener2 when the dialog is created and clears its view cache on view teardown.
 * onSlide and onStateChanged are empty hooks that subclasses can override.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dialogs.DialogShowListener2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.bikenow.R

abstract class BaseSlidingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Open so subclasses may supply their own map; clearViewCache empties whichever map is in use.
     */
    protected open val viewCache = mutableMapOf<Int, View>()

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                DialogShowListener2(
                    this@BaseSlidingBottomSheet,
                    6
                )
            )
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    open fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    companion object {

        const val NO_FLAGS = 0
    }

}
