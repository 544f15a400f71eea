/*
 * Carries an error's message, cause and a string resource id used as its code. The constructor
 * picks the ride-not-found resource or the caller's id, and the getters return the stored values.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class RideNotFoundException extends CodedException {

    public final int messageResId;
    public final String message13;
    public final Throwable cause13;

    // bit 0 of defaultsMask selects the default message resource
    public RideNotFoundException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_ride_not_found : codeId, message, cause);
        // Same choice as the super call; mask 3 gives the default, mask 2 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_ride_not_found : codeId;
        this.messageResId = resId;
        this.message13 = message;
        this.cause13 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause13;
    }

    @Override
    public String getMessage() {
        return message13;
    }
}
