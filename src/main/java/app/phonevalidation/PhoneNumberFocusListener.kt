/*
 * Keeps the phone screen's next button above the soft keyboard by changing its bottom margin on
 * every global layout. On the first pass it stores the button's original margin in the fragment's
 * pendingSelection and the phone field's screen position in locationArray, and reuses both on
 * later passes. The keyboard height is taken as the gap between the display height and the bottom
 * of the visible window frame.
 */
package app.phonevalidation

import android.graphics.Point
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.utils.DimensionUtils
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.PhoneNumberFragment

class PhoneNumberFocusListener(private val phoneNumberFragment: PhoneNumberFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (phoneNumberFragment.pendingSelection == null) {
            val layoutParams = phoneNumberFragment.binding.nextButton.layoutParams as ViewGroup.MarginLayoutParams
            phoneNumberFragment.pendingSelection = layoutParams.bottomMargin
        }

        val rect = Rect()
        phoneNumberFragment.requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = Point().apply {
            phoneNumberFragment.requireActivity().windowManager.defaultDisplay.getSize(this)
        }.y
        // Zero or less means the keyboard is hidden, so the original margin is restored below.
        val keypadHeight = screenHeight - rect.bottom

        val layoutParams = phoneNumberFragment.binding.nextButton.layoutParams as ViewGroup.MarginLayoutParams
        if (phoneNumberFragment.locationArray == null) {
            phoneNumberFragment.locationArray = IntArray(2)
            phoneNumberFragment.binding.phoneLayout.getLocationOnScreen(phoneNumberFragment.locationArray)
        }

        // With the keyboard shown, lift the bottom view above it when there is enough room below the input
        if (keypadHeight > 0) {
            val spaceBetweenNextAndKeyboard = rect.bottom - (phoneNumberFragment.locationArray!![1] + phoneNumberFragment.binding.phoneLayout.height)
            // The button is lifted only if its height plus 42dp fits between the phone field's
            // bottom and the keyboard top.
            if (spaceBetweenNextAndKeyboard > phoneNumberFragment.binding.nextButton.height + DimensionUtils.dpToPx(phoneNumberFragment.requireContext(), 42)) {
                val originalHeight = phoneNumberFragment.binding.rootLayout.height
                val hiddenPart = originalHeight - rect.bottom
                // For example, a root height of 2000px with a visible bottom of 1200px hides
                // 800px; with an original margin of 48px and 20dp as 60px, the new margin is
                // 908px.
                val newMargin = hiddenPart + phoneNumberFragment.pendingSelection!! + DimensionUtils.dpToPx(phoneNumberFragment.requireContext(), 20)

                // requestLayout fires another global layout, so returning when the margin is
                // unchanged stops an endless relayout loop.
                if (layoutParams.bottomMargin == newMargin) {
                    return
                }

                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, newMargin)
                phoneNumberFragment.binding.nextButton.requestLayout()
                return
            }
        }

        // Otherwise restore the original bottom margin
        if (layoutParams.bottomMargin == phoneNumberFragment.pendingSelection) {
            return
        }

        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, phoneNumberFragment.pendingSelection!!)
        phoneNumberFragment.binding.nextButton.requestLayout()
    }
}
