/*
 * Forwards each frame of a ValueAnimator that animates an Int color to one of two activities, with
 * the receiving view chosen by a mode fixed at construction.
 */
package app.menu

import android.animation.ValueAnimator
import app.ui.BaseActivity
import by.solrivo.ui.screens.menu.MenuActivity
import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.changeEmail.EnterNewEmailDialogActivity

class ColorUpdateListener(
    private val target: BaseActivity,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    // Mode 0 animates the menu background, any other mode the status bar of the e-mail dialog
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The target is cast to the activity type that the mode expects, so a mismatched pair
        // throws ClassCastException on the first frame.
        when (mode) {
            0 -> {
                (target as MenuActivity).binding.container.setBackgroundColor(animator.animatedValue as Int)
            }
            else -> {
                (target as EnterNewEmailDialogActivity).window.statusBarColor =
                    animator.animatedValue as Int
            }
        }
    }
}
