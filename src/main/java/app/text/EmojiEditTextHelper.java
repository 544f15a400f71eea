/*
 * Adds emoji processing to an EditText through a delegate built once in the constructor. The
 * delegate attaches an EmojiTextWatcher to the view and installs one EmojiEditableFactory shared
 * by every view. It then wraps the key listener and input connection it is handed in emoji-aware
 * versions, unless they already are. setEnabled switches processing on or off, and reprocesses the
 * current text when switching on.
 */
package app.text;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Helps an {@link EditText} process emojis. It attaches an {@link EmojiTextWatcher} and a shared
 * {@link EmojiEditableFactory} to the view, and wraps key listeners and input connections.
 */
public final class EmojiEditTextHelper {

    public final EditTextDelegate delegate;

    /**
     * @param editText The {@link EditText} instance to attach, cannot be {@code null}
     * @param enabled  passed on to the {@link EmojiTextWatcher}
     */
    public EmojiEditTextHelper(final EditText editText, final boolean enabled) {
        na.a_2.f(editText, "editText cannot be null");
        // The delegate is fixed for the helper's lifetime, and all work goes through it.
        delegate = new EmojiEditTextDelegate(editText, enabled);
    }

    /**
     * Delegate that does the actual work for {@link EmojiEditTextHelper}.
     */
    public static class EmojiEditTextDelegate extends EditTextDelegate {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public EmojiEditTextDelegate(final EditText editText,
                                     final boolean enabled) {
            this.editText = editText;
            textWatcher = new EmojiTextWatcher(editText, enabled);
            // Once registered, every later text change on the view reaches the watcher. Nothing in
            // this class removes it.
            editText.addTextChangedListener(textWatcher);
            // the editable factory is shared and created lazily
            if (EmojiEditableFactory.instance == null) {
                // Double-checked locking. The outer test skips the lock once the factory exists,
                // and the inner test stops two threads that both saw null from each creating one.
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            // Every view set up by this helper receives the same factory instance.
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public void setEnabled(final boolean enabled) {
            final EmojiTextWatcher watcher = textWatcher;
            // An unchanged state is a no-op, so repeated calls with the same value neither touch
            // callbacks nor reprocess text.
            if (watcher.enabled != enabled) {
                // Only a watcher that has registered an init callback has one to take off
                // EmojiCompat.
                if (watcher.initCallback != null) {
                    final EmojiCompat emojiCompat = EmojiCompat.get();
                    final EmojiCompat.InitCallback initCallback = watcher.initCallback;
                    na.a_2.f(initCallback, "initCallback cannot be null");
                    // unregister the watcher's init callback
                    emojiCompat.a.writeLock().lock();
                    try {
                        emojiCompat.b.remove(initCallback);
                    } finally {
                        emojiCompat.a.writeLock().unlock();
                    }
                }
                watcher.enabled = enabled;
                if (enabled) {
                    // On enabling, text already in the view is processed at once with the current
                    // load state, without waiting for a new edit.
                    EmojiTextWatcher.processText(watcher.editText, EmojiCompat.get().getLoadState());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            final KeyListener returnedKeyListener;
            // An existing EmojiKeyListener is returned as is, so repeated calls never nest
            // wrappers. A null listener stays null.
            if (keyListener instanceof EmojiKeyListener) {
                returnedKeyListener = keyListener;
            } else if (keyListener == null) {
                returnedKeyListener = null;
            } else {
                returnedKeyListener = new EmojiKeyListener(keyListener);
            }
            return returnedKeyListener;
        }

        @Override
        public InputConnection wrapInputConnection(final InputConnection inputConnection,
                                                   final EditorInfo editorInfo) {
            final InputConnection returnedInputConnection;
            // The same guard against double wrapping as for key listeners. Unlike a null key
            // listener, a null connection is still wrapped.
            if (inputConnection instanceof EmojiInputConnection) {
                returnedInputConnection = inputConnection;
            } else {
                returnedInputConnection = new EmojiInputConnection(editText, inputConnection,
                        editorInfo);
            }
            return returnedInputConnection;
        }
    }

    /**
     * Base delegate for handling {@link EditText} interactions.
     */
    public static class EditTextDelegate {
        public void setEnabled(final boolean enabled) {
            throw null;
        }

        public KeyListener wrapKeyListener(final KeyListener keyListener) {
            throw null;
        }

        public InputConnection wrapInputConnection(final InputConnection inputConnection,
                                                   final EditorInfo editorInfo) {
            throw null;
        }
    }
}
