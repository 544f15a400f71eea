/*
 * Exception for an unexpected ride status that keeps a code, a message and a cause that may be
 * null in fields, and exposes them through the getters.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class IncorrectRideStatusError extends CodedException {
    public final int code;
    public final String message;
    public final Throwable cause;

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public IncorrectRideStatusError(int code, String message, Throwable cause, int mask) {
        // If mask is odd, the incorrect-ride-status resource id replaces code. Otherwise the given
        // code is used, and the field below repeats the same choice.
        super((mask & 1) != 0 ? R.string.error_message_incorrect_ride_status : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_incorrect_ride_status : code;
        this.message = message;
        this.cause = cause;
    }
}
