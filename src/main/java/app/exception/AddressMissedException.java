/*
 * Carries an error's message, cause and an Android string resource id used as its code. The
 * constructor picks the address-missed resource or the caller's id, and the getters return the
 * stored values.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class AddressMissedException extends CodedException {

    public final int messageResId;
    public final String message7;
    public final Throwable cause7;

    // bit 0 of defaultsMask selects the default message resource
    public AddressMissedException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_address_missed : codeId, message, cause);
        // Same choice as the super call, so getCode agrees with the superclass; e.g. mask 3 picks
        // the default, mask 2 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_address_missed : codeId;
        this.messageResId = resId;
        this.message7 = message;
        this.cause7 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause7;
    }

    @Override
    public String getMessage() {
        return message7;
    }
}
