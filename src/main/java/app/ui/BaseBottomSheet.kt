/*
 * Base for bottom-sheet dialogs: it applies the shared bottom-sheet theme, attaches a show
 * listener when the dialog is created, offers an error-dialog helper and keeps a view cache that
 * is emptied when the view is destroyed.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dialogs.DialogShowListener
import app.dialogs.ErrorDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.bikenow.R

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Keyed by view id and filled by subclasses; onDestroyView empties it so no cached view
     * outlives its layout.
     */
    protected val viewCache = mutableMapOf<Int, View>()

    open fun showErrorDialog(message: String) {
        val title = getString(R.string.error)
        ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString("ERROR_TITLE", title)
                putString("ERROR_MESSAGE", message)
            }
        }.show(parentFragmentManager, ErrorDialogFragment::class.java.canonicalName)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                DialogShowListener(
                    this@BaseBottomSheet,
                    1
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

    /**
     * Empty by default; subclasses override it to react when an item is chosen.
     */
    open fun onItemSelected(view: View, position: Int) {

    }

    companion object {

        const val NO_FLAGS = 0
    }
}
