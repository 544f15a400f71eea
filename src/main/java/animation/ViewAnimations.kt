package animation

import android.view.View

/**
 * Fades for the map's profile buttons (MapObserver2): showAnimated fades a view in,
 * hideAnimated fades it out, hides it and then runs endAction. Callers use the default-argument
 * form: mask bit n set means argument n after the view keeps its default; only endAction (bit 4)
 * is ever given.
 */
object ViewAnimations {
    private const val DURATION = 300L

    @JvmStatic
    fun showAnimated(view: View, arg0: Int, arg1: Int, arg2: Long, arg3: Any?, endAction: Function0<Unit>?, arg5: Any?, arg6: Any?, arg7: Float, mask: Int) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).withEndAction {
            if (mask and 16 == 0) endAction?.invoke()
        }.start()
    }

    @JvmStatic
    fun hideAnimated(view: View, arg0: Int, arg1: Int, arg2: Long, arg3: Any?, endAction: Function0<Unit>?, arg5: Any?, arg6: Any?, arg7: Float, mask: Int) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
            if (mask and 16 == 0) endAction?.invoke()
        }.start()
    }
}
