/*
 * Carries an error's message, cause and a string resource id used as its code. The constructor
 * chooses the charge-error resource or the caller's id; the getters return what was stored.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class ChargeErrorException extends CodedException {

    public final int messageResId;
    public final String message4;
    public final Throwable cause4;

    // bit 0 of defaultsMask selects the default message resource
    public ChargeErrorException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_charge_error : codeId, message, cause);
        // Mirrors the super call so getCode and the superclass agree; mask 3 picks the default,
        // mask 2 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_charge_error : codeId;
        this.messageResId = resId;
        this.message4 = message;
        this.cause4 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause4;
    }

    @Override
    public String getMessage() {
        return message4;
    }
}
