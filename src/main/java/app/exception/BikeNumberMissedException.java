/*
 * Holds an error's message, cause and a string resource id used as its code. The constructor
 * settles the id, the bike-number-missed resource or the caller's, and the three getters return
 * the stored fields.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class BikeNumberMissedException extends CodedException {

    public final int messageResId;
    public final String message9;
    public final Throwable cause9;

    // bit 0 of defaultsMask selects the default message resource
    public BikeNumberMissedException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_bike_number_missed : codeId, message, cause);
        // Only bit 0 counts: mask 3 picks the default resource, mask 2 keeps codeId, matching what
        // the superclass received.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_bike_number_missed : codeId;
        this.messageResId = resId;
        this.message9 = message;
        this.cause9 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause9;
    }

    @Override
    public String getMessage() {
        return message9;
    }
}
