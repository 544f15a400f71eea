package reveal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * Shows the view by a circle growing from (x, y) until it covers the whole view.
 */
fun View.circularReveal(x: Int, y: Int) {
    val endRadius = hypot(width.toDouble(), height.toDouble()).toFloat()
    visibility = View.VISIBLE
    ViewAnimationUtils.createCircularReveal(this, x, y, 0f, endRadius).apply {
        duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }.start()
}

/**
 * Hides the view by a circle shrinking from startRadius to (x, y); endAction runs when it ends.
 */
fun View.circularHide(x: Int, y: Int, endAction: () -> Unit, startRadius: Float) {
    ViewAnimationUtils.createCircularReveal(this, x, y, startRadius, 0f).apply {
        duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = endAction()
        })
    }.start()
}
