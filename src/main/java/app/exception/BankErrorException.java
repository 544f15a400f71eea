/*
 * Carries an error's message, cause and a string resource id used as its code. The constructor
 * chooses the bank-error resource or the caller's id, and the getters return what was stored.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class BankErrorException extends CodedException {

    public final int messageResId;
    public final String message3;
    public final Throwable cause3;

    // bit 0 of defaultsMask selects the default message resource
    public BankErrorException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_bank_error : codeId, message, cause);
        // Repeats the super call's choice so getCode and the superclass hold one id; mask 1 or 5
        // gives the default, mask 0 or 4 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_bank_error : codeId;
        this.messageResId = resId;
        this.message3 = message;
        this.cause3 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause3;
    }

    @Override
    public String getMessage() {
        return message3;
    }
}
