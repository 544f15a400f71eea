/*
 * An EditText that formats its input through a MaskTextWatcher built from a mask string. It can
 * also show that mask as its hint. Setting mask attaches a new watcher or detaches the old one.
 * rawText uses the attached watcher's mask to pull the user-entered characters back out of the
 * formatted text.
 */
package by.solrivo.maskededittext

import adapters.PinEntryAdapters
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import mask.MaskEditTextStyleable
import mask.MaskTextWatcher

open class MaskEditText: AppCompatEditText {
    /**
     * Replaced on every mask assignment; null means no formatting is applied.
     */
    var maskTextWatcher: MaskTextWatcher? = null
    var maskLikeHint: Boolean = false
    var mask: String? = null
        set(mask) {
            field = mask
            if (mask == null || mask.isEmpty()) {
                // Detaching before clearing the reference stops the old watcher from reformatting
                // text once the mask is gone.
                removeTextChangedListener(maskTextWatcher)
                maskTextWatcher = null
                if(maskLikeHint) hint = ""
            } else {
                // Removing the previous watcher first keeps a single watcher attached; otherwise
                // two watchers would format the same edits.
                removeTextChangedListener(maskTextWatcher)
                maskTextWatcher = MaskTextWatcher(this, mask)
                addTextChangedListener(maskTextWatcher)
                if(maskLikeHint) hint = field
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, MaskEditTextStyleable.ATTRS)
            // The boolean at index 1 is read before the string at index 0 so the mask setter
            // already sees maskLikeHint when it decides the hint.
            maskLikeHint = typedArray.getBoolean(1, false)
            mask = typedArray.getString(0)
            typedArray.recycle()
        }
    }

    // Text without the mask's literal characters: only the characters at the mask's input positions.
    val rawText: String
        get() {
            val text = text
            // With no watcher attached, the text is returned unchanged.
            val watcher = maskTextWatcher ?: return text.toString()
            if (text.isNullOrEmpty()) return text.toString()
            val builder = StringBuilder()

            val length = text.length
            var i = 0
            var sourcePosition = 0
            val maskText = watcher.mask
            // Walks mask and text in step, so mask position i pairs with text character i; text
            // longer than the mask is dropped.
            while (i < maskText.length) {
                val maskingSymbol = maskText[i]
                i++
                if ((sourcePosition < length && PinEntryAdapters.isMaskSymbol(maskingSymbol))) {
                    builder.append(text[sourcePosition])
                }
                // Advances for literal mask characters too, because the formatted text holds those
                // literals in place; if '#' counted as a mask symbol, mask "+#-#" with text "+1-2"
                // would yield "12".
                sourcePosition++
            }

            return builder.toString()
        }
}
