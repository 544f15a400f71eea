package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an edit text's text in the shape of a mask: '#' takes the next digit typed, every other
 * mask character is put in by itself. For mask "##.##.####", typing "01021990" shows "01.02.1990".
 */
class MaskTextWatcher(private val editText: EditText, val mask: String) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }
        val formatted = StringBuilder()
        var next = 0
        for (symbol in mask) {
            if (next >= digits.length) break
            if (symbol == '#') {
                formatted.append(digits[next++])
            } else {
                formatted.append(symbol)
            }
        }
        if (formatted.toString() != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            editText.setSelection(s.length)
        }
    }
}
