package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * Shows the view with a circle growing from (x, y) to radius.
 */
@JvmOverloads
fun View.circularReveal(
    x: Int = width / 2,
    y: Int = height / 2,
    radius: Float = hypot(width.toDouble(), height.toDouble()).toFloat(),
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
) {
    val animator = ViewAnimationUtils.createCircularReveal(this, x, y, 0f, radius)
    animator.duration = duration
    visibility = View.VISIBLE
    animator.start()
}

/**
 * Hides the view with a circle shrinking from radius to (x, y); action runs when it has shrunk.
 */
fun View.circularHide(
    x: Int,
    y: Int,
    radius: Float = hypot(width.toDouble(), height.toDouble()).toFloat(),
    duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    action: () -> Unit
) {
    val animator = ViewAnimationUtils.createCircularReveal(this, x, y, radius, 0f)
    animator.duration = duration
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
    animator.start()
}
