package by.solrivo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows a count of seconds as a clock: "m:ss" below an hour, "h:mm:ss" from then
 * on. The ride and booking timers hand it the seconds on every tick.
 */
class CountDownTimerView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setTime(seconds: Long?) {
        if (seconds == null) {
            text = ""
            return
        }
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val rest = total % 60
        text = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, rest)
        } else {
            String.format("%d:%02d", minutes, rest)
        }
    }
}
