/*
 * Carries an error's message, cause and a string resource id used as its code. The constructor
 * picks the description-missed resource or the caller's id, and the getters return the stored
 * fields.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class DescriptionMissedException extends CodedException {

    public final int messageResId;
    public final String message11;
    public final Throwable cause11;

    // bit 0 of defaultsMask selects the default message resource
    public DescriptionMissedException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_description_missed : codeId, message, cause);
        // Repeats the super call's choice so both hold one id; mask 3 gives the default, mask 2
        // keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_description_missed : codeId;
        this.messageResId = resId;
        this.message11 = message;
        this.cause11 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause11;
    }

    @Override
    public String getMessage() {
        return message11;
    }
}
