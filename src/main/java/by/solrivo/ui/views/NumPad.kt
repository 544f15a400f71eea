/*
 * Keypad layout whose TextView children act as keys, all reporting to one NumPadListener.
 * setClickListener has to run after the children are inflated, because children added later get no
 * listener.
 */
package by.solrivo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.regex.Pattern
import app.dialogs.ActionClickListener
import app.dialogs.ConfirmClickListener
import ua.com.bikenow.R

class NumPad(context:Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    interface NumPadListener {

        fun onBackspace()

        fun onDigitEntered(needle: String)
    }
    fun setClickListener(clickListener: NumPadListener) {
        // With matches() the whole label must be digits, so "12" qualifies, while "1a" or an empty
        // label does not.
        val numRegex = Pattern.compile("\\d+")
        for (index in 0 until childCount) {
            val view = getChildAt(index)

            // Only direct TextView children are scanned, so keys nested inside other groups are
            // never reached.
            if (view is TextView) {
                val text = view.text.toString()

                // Digit keys and the backspace key get their own listeners; other children are skipped
                val listener: View.OnClickListener = when {
                    numRegex.matcher(text).matches() -> ActionClickListener(clickListener, 7)

                    text == view.context.getString(R.string.left_arrow) -> ConfirmClickListener(clickListener, 6)

                    else -> continue
                }

                // Calling setClickListener again replaces each key's earlier listener.
                view.setOnClickListener(listener)
            }
        }
    }
}
