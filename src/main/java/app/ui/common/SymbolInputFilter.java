/*
 * Input filter that rejects a whole insertion if any character in it is a surrogate half or an
 * other-symbol character.
 */
package app.ui.common;

import android.text.InputFilter;
import android.text.Spanned;

public final class SymbolInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        // Returning null accepts the input unchanged, while the empty string above drops all of
        // it.
        return null;
    }
}
