package listeners;

import by.solrivo.ui.views.TextInputEditTextBackEvent;

/** Told when the back key closes the keyboard of a TextInputEditTextBackEvent, with its text. */
public interface EditTextImeBackListener {
    void onImeBack(TextInputEditTextBackEvent ctrl, String text);
}
