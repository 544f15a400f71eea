/*
 * Wraps an error's message and cause with a string resource id as its code. The constructor picks
 * the category-not-found resource or the caller's id; the getters return the stored values.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class CategoryNotFoundException extends CodedException {

    public final int messageResId;
    public final String message10;
    public final Throwable cause10;

    // bit 0 of defaultsMask selects the default message resource
    public CategoryNotFoundException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_category_not_found : codeId, message, cause);
        // Matches the super call's pick so getCode and the superclass hold one id; mask 3 gives
        // the default, mask 2 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_category_not_found : codeId;
        this.messageResId = resId;
        this.message10 = message;
        this.cause10 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause10;
    }

    @Override
    public String getMessage() {
        return message10;
    }
}
