package by.solrivo.ui.screens.scan.camera.hintDialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

/**
 * Shows the dialog as a sheet along the bottom edge, full width, entering with the given window
 * animation.
 */
fun Dialog.makeBottomSheet(windowAnimationsId: Int) {
    window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attributes = attributes.also { it.windowAnimations = windowAnimationsId }
    }
}
