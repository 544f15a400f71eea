/*
 * Input filter that runs text entering a TextView through EmojiCompat. While EmojiCompat is not
 * loaded, it passes text through unchanged and registers one lazily created callback. Once loading
 * completes, that callback reprocesses the whole view text and restores the selection, but only if
 * the view still exists, is attached to a window and still carries this filter. After a failed
 * load the text is returned unaltered.
 */
package app.text;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Input filter that runs incoming text through {@link EmojiCompat}, or waits for it to load.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    /**
     * Created on first need and then reused, so later filter calls register the same callback
     * object again.
     */
    public EmojiCompat.InitCallback callback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {

        // Layout previews skip all processing and get the input back untouched.
        if (textView.isInEditMode()) {
            return source;
        }

        final int state = EmojiCompat.get().getLoadState();
        switch (state) {
            case 3: // not started
            case 0: // loading
                if (callback == null) {
                    callback = new EmojiFilterCallback(textView, this);
                }
                EmojiCompat.get().registerInitCallback(callback);
                return source;

            case 1: // loaded
                // True when the view's own text object is being set into an empty buffer. That
                // text is then returned without processing here.
                boolean isNewSpan = (dend == 0 && dstart == 0 && dest.length() == 0)
                        && (source == textView.getText());
                if (!isNewSpan && source != null) {
                    // Only the changed range is processed. For example, a 10-character source with
                    // start 2 and end 5 becomes a 3-character subsequence, while a full range is
                    // used as is.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    // Integer.MAX_VALUE puts no limit on how many emojis are replaced in the
                    // range.
                    source = EmojiCompat.get().process(source, 0, source.length(),
                            Integer.MAX_VALUE, 0);
                }
                return source;

            case 2: // failed
            default:
                // EmojiCompat cannot be used, do nothing
                return source;
        }
    }

    /**
     * Reprocesses the view's text once EmojiCompat has loaded, if the filter is still attached.
     */
    public static class EmojiFilterCallback extends EmojiCompat.InitCallback {
        public final Reference<TextView> viewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public EmojiFilterCallback(final TextView textView,
                                   final EmojiInputFilter filter) {
            // Weak references let the view and the filter be collected while this callback is
            // still registered with EmojiCompat.
            viewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            final TextView textView = viewRef.get();
            final EmojiInputFilter filter = filterRef.get();
            boolean inputFilterExists = false;
            // Both referents must still exist, and the filter must still be in the view's array,
            // matched by identity, before any text is reprocessed.
            if (filter != null && textView != null) {
                final InputFilter[] inputFilters = textView.getFilters();
                if (inputFilters != null) {
                    for (int i = 0; i < inputFilters.length; i++) {
                        if (inputFilters[i] == filter) {
                            inputFilterExists = true;
                            break;
                        }
                    }
                }
            }
            if (!inputFilterExists) {
                return;
            }
            if (!textView.isAttachedToWindow()) {
                return;
            }

            final CharSequence newString =
                    EmojiCompat.get().process(textView.getText());
            // The selection is read from the processed text before setText and reapplied to it
            // afterwards.
            final int selStart = Selection.getSelectionStart(newString);
            final int selEnd = Selection.getSelectionEnd(newString);

            textView.setText(newString);

            // Only Spannable text can hold a selection. A negative offset is dropped, so a single
            // valid end leaves a cursor at that point.
            if (newString instanceof Spannable) {
                final Spannable newEditable = (Spannable) newString;
                if (selStart >= 0 && selEnd >= 0) {
                    Selection.setSelection(newEditable, selStart, selEnd);
                } else if (selStart >= 0) {
                    Selection.setSelection(newEditable, selStart);
                } else if (selEnd >= 0) {
                    Selection.setSelection(newEditable, selEnd);
                }
            }
        }
    }
}
