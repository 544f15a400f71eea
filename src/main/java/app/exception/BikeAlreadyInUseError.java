/*
 * Exception that stores an integer code, a message that must not be null, and a cause that may be
 * null, each in its own field, and returns them through the overridden getters.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class BikeAlreadyInUseError extends CodedException {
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

    public BikeAlreadyInUseError(int code, String message, Throwable cause, int mask) {
        // Bit 0 of mask swaps the given code for the bike-already-in-use string resource id, so
        // mask 1 ignores code and mask 0 keeps it. The same test is repeated when setting the
        // local field.
        super((mask & 1) != 0 ? R.string.error_message_bike_already_in_use : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_bike_already_in_use : code;
        this.message = message;
        this.cause = cause;
    }
}
