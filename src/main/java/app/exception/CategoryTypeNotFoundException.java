/*
 * Holds an error's message, cause and a string resource id used as its code. The constructor picks
 * the category-type-not-found resource or the caller's id, and the getters return the stored
 * fields.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class CategoryTypeNotFoundException extends CodedException {

    public final int messageResId;
    public final String message14;
    public final Throwable cause14;

    // bit 0 of defaultsMask selects the default message resource
    public CategoryTypeNotFoundException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_category_type_not_found : codeId, message, cause);
        // Only bit 0 matters: mask 1 or 3 gives the default, mask 0 or 2 keeps codeId, the same id
        // the superclass received.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_category_type_not_found : codeId;
        this.messageResId = resId;
        this.message14 = message;
        this.cause14 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause14;
    }

    @Override
    public String getMessage() {
        return message14;
    }
}
