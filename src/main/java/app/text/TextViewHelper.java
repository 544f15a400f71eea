/*
 * Adds emoji processing to a TextView by keeping an EmojiInputFilter in its filter array and
 * wrapping its transformation method in an EmojiTransformationMethod. The constructor picks one of
 * two delegates. EnabledHelper edits the view directly, while CompatHelper checks
 * EmojiCompat.isConfigured on each call and hands inputs back untouched when it is not configured.
 * wrapFilters and wrapTransformationMethod return values with emoji handling added or removed to
 * match the enabled flag, and updateEnabled changes the flag and applies both to the view.
 */
package app.text;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Helps a {@link TextView} process emojis by managing an {@link EmojiInputFilter} and an
 * {@link EmojiTransformationMethod} on it.
 *
 * All interactions with the {@link TextView} are delegated to a delegate instance that is
 * chosen at construction time.
 */
public final class TextViewHelper {

    public final TextViewDelegate helper;

    /**
     * @param textView         The {@link TextView} instance that will be processed for emojis
     * @param expectConfigured whether EmojiCompat is expected to be configured; if not, every
     *                         call first checks that it is
     */
    public TextViewHelper(
            final TextView textView,
            final boolean expectConfigured) {
        na.a_2.f(textView, "textView cannot be null");

        // False picks the checking delegate. True assumes EmojiCompat is ready and edits the view
        // directly.
        if (!expectConfigured) {
            helper = new CompatHelper(textView);
        } else {
            helper = new EnabledHelper(textView);
        }
    }

    /**
     * Delegate that installs the emoji filter and transformation method directly.
     */
    public static class EnabledHelper extends TextViewDelegate {
        public final TextView textView;
        public final EmojiInputFilter filter;
        /**
         * Starts true. Both wrap methods read it to decide whether to add or strip emoji handling.
         */
        public boolean enabled;

        public EnabledHelper(TextView view) {
            textView = view;
            enabled = true;
            // One filter instance per helper. wrapFilters searches for this exact object so it is
            // never added twice.
            filter = new EmojiInputFilter(textView);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Only enabling acts here. Passing false leaves the view as it is, and this method
            // never changes the enabled field.
            if (enabled) {
                TransformationMethod transformationMethod
                        = wrapTransformationMethod(textView.getTransformationMethod());
                textView.setTransformationMethod(transformationMethod);
            }
        }

        @Override
        public void updateEnabled(boolean enabled) {
            this.enabled = enabled;
            // The transformation method is rewrapped first and the filters second, both reading
            // the flag just stored.
            final TransformationMethod tm
                    = wrapTransformationMethod(textView.getTransformationMethod());
            textView.setTransformationMethod(tm);
            // add or remove the emoji filter to match the new state
            final InputFilter[] inputFilters = textView.getFilters();
            textView.setFilters(wrapFilters(inputFilters));
        }

        @Override
        public TransformationMethod wrapTransformationMethod(final TransformationMethod transformationMethod) {
            final TransformationMethod transform;
            if (this.enabled) {
                // Password and existing emoji transformations are kept as they are, so wrappers
                // never nest.
                if ((transformationMethod instanceof EmojiTransformationMethod)
                        || (transformationMethod instanceof PasswordTransformationMethod)) {
                    transform = transformationMethod;
                } else {
                    transform = new EmojiTransformationMethod(transformationMethod);
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabling unwraps one level, back to the method the emoji wrapper was built
                // around.
                transform = ((EmojiTransformationMethod) transformationMethod).originalMethod;
            } else {
                transform = transformationMethod;
            }
            return transform;
        }

        @Override
        public InputFilter[] wrapFilters(final InputFilter[] filters) {
            if (enabled) {
                InputFilter[] newInputFilters = filters;
                boolean isAttached = false;
                // This is an identity search for this helper's own filter. An EmojiInputFilter
                // belonging to another helper does not count.
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == filter) {
                        isAttached = true;
                        break;
                    }
                }
                if (!isAttached) {
                    // Appends at the end without modifying the input array. For example, two
                    // existing filters give a three-slot array with this filter at index 2.
                    newInputFilters = new InputFilter[filters.length + 1];
                    final int distance = filters.length;
                    System.arraycopy(filters, 0, newInputFilters, 0, distance);
                    newInputFilters[distance] = filter;
                }
                return newInputFilters;
            } else {
                // Disabling removes every EmojiInputFilter, not just this helper's, recording each
                // one's index in a sparse array.
                SparseArray<InputFilter> toBeRemoved = null;
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        if (toBeRemoved == null) {
                            toBeRemoved = new SparseArray<>(1);
                        }
                        toBeRemoved.put(i, filters[i]);
                    }
                }

                if (toBeRemoved != null) {
                    // For example, filters [A, emoji, B] record index 1, so newSize is 2. The copy
                    // loop skips recorded indexes and yields [A, B].
                    final int newSize = filters.length - toBeRemoved.size();
                    final InputFilter[] newFilters = new InputFilter[newSize];
                    for (int i = 0, j = 0; i < filters.length; i++) {
                        if (toBeRemoved.indexOfKey(i) < 0) {
                            newFilters[j++] = filters[i];
                        }
                    }
                    return newFilters;
                }
                // When no emoji filter was found, the same array instance comes back.
                return filters;
            }
        }
    }

    /**
     * Delegate that does nothing while {@link EmojiCompat} is not configured and otherwise
     * forwards to an {@link EnabledHelper}.
     */
    public static class CompatHelper extends TextViewDelegate {
        public final EnabledHelper delegate;

        /**
         * Checked on every call, so the helper begins acting as soon as EmojiCompat becomes
         * configured.
         */
        public final boolean isEmojiCompatDisabled() {
            return !EmojiCompat.isConfigured();
        }

        @Override
        public boolean isEnabled() {
            return delegate.isEnabled();
        }

        public CompatHelper(TextView view) {
            delegate = new EnabledHelper(view);
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (isEmojiCompatDisabled()) {
                return;
            }
            delegate.setEnabled(enabled);
        }

        @Override
        public void updateEnabled(boolean enabled) {
            if (isEmojiCompatDisabled()) {
                // EmojiCompat is not configured: only store the flag, the filter and
                // transformation method are left untouched
                delegate.enabled = enabled;
            } else {
                delegate.updateEnabled(enabled);
            }
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            if (isEmojiCompatDisabled()) {
                return method;
            }
            return delegate.wrapTransformationMethod(method);
        }

        @Override
        public InputFilter[] wrapFilters(InputFilter[] filters) {
            // While unconfigured, the array passes through with no emoji filter added or removed.
            if (isEmojiCompatDisabled()) {
                return filters;
            }
            return delegate.wrapFilters(filters);
        }
    }

    /**
     * Base delegate for handling {@link TextView} interactions.
     */
    public static class TextViewDelegate {
        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void updateEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }

        public InputFilter[] wrapFilters(InputFilter[] filters) {
            throw null;
        }
    }
}
