package by.solrivo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText
import listeners.EditTextImeBackListener

/**
 * Text input that reports the back key pressed while its keyboard is open (the keyboard closes
 * then), with the text entered so far.
 */
class TextInputEditTextBackEvent(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    private var onImeBack: EditTextImeBackListener? = null

    fun setOnEditTextImeBackListener(listener: EditTextImeBackListener?) {
        onImeBack = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onImeBack?.onImeBack(this, text.toString())
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
