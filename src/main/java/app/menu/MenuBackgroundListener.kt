/*
 * Applies each animated Int value of a ValueAnimator as the background color of the menu
 * activity's container.
 */
package app.menu

import android.animation.ValueAnimator
import by.solrivo.ui.screens.menu.MenuActivity

class MenuBackgroundListener(private val activity: MenuActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) =
        activity.binding.container.setBackgroundColor(animator.animatedValue as Int)
}
