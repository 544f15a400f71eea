/*
 * Exception that records a code, a message that must not be null, and a cause that may be null,
 * returning each through overridden getters.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class BikeNotReservedError extends CodedException {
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

    public BikeNotReservedError(int code, String message, Throwable cause, int mask) {
        // Bit 0 of mask picks the not-reserved resource id over the supplied code. For example,
        // mask 1 with code 42 stores the resource id, while mask 0 stores 42.
        super((mask & 1) != 0 ? R.string.error_message_bike_not_reserved : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_bike_not_reserved : code;
        this.message = message;
        this.cause = cause;
    }
}
