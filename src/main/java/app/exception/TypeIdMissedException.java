/*
 * Holds an error's message, cause and a string resource id used as its code. The constructor picks
 * the type-id-missed resource or the caller's id; the getters return the stored fields.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class TypeIdMissedException extends CodedException {

    public final int messageResId;
    public final String message15;
    public final Throwable cause15;

    // bit 0 of defaultsMask selects the default message resource
    public TypeIdMissedException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_type_id_missed : codeId, message, cause);
        // Repeats the super call's pick so both hold one id; mask 1 gives the default, mask 0
        // keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_type_id_missed : codeId;
        this.messageResId = resId;
        this.message15 = message;
        this.cause15 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause15;
    }

    @Override
    public String getMessage() {
        return message15;
    }
}
