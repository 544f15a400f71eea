/*
 * Holds an error's message, cause and a string resource id used as its code. The constructor picks
 * the complain-already-exist resource or the caller's id, and the getters return the stored
 * values.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class ComplainExistsException extends CodedException {

    public final int messageResId;
    public final String message8;
    public final Throwable cause8;

    // bit 0 of defaultsMask selects the default message resource
    public ComplainExistsException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_complain_already_exist : codeId, message, cause);
        // Same choice as the super call: mask 1 or 3 selects the default, mask 0 or 2 keeps
        // codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_complain_already_exist : codeId;
        this.messageResId = resId;
        this.message8 = message;
        this.cause8 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause8;
    }

    @Override
    public String getMessage() {
        return message8;
    }
}
