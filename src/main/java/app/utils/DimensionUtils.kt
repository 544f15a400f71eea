package app.utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels for the context's display.
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
