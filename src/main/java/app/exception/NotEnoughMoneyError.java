/*
 * Exception for insufficient funds that keeps code, message and cause in its own fields and
 * returns them from the getters.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class NotEnoughMoneyError extends CodedException {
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

    public NotEnoughMoneyError(int code, String message, Throwable cause, int mask) {
        // When bit 0 of mask is set, the not-enough-money resource id is used instead of code,
        // both for the superclass and for the field read by getCode.
        super((mask & 1) != 0 ? R.string.error_message_not_enough_money : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_not_enough_money : code;
        this.message = message;
        this.cause = cause;
    }
}
