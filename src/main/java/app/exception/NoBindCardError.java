/*
 * Exception for a missing bound card that stores a code, a message that must not be null, and a
 * cause that may be null.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class NoBindCardError extends CodedException {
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

    public NoBindCardError(int code, String message, Throwable cause, int mask) {
        // An odd mask sets the no-bind-card resource id as the code, and an even mask keeps the
        // caller's code. The message null check runs only after this super call.
        super((mask & 1) != 0 ? R.string.error_message_no_bind_card : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_no_bind_card : code;
        this.message = message;
        this.cause = cause;
    }
}
