/*
 * Exception for a rejected SMS code that holds code, message and cause in final fields, returned
 * by the overridden getters.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class InvalidSmsCodeError extends CodedException {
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

    public InvalidSmsCodeError(int code, String message, Throwable cause, int mask) {
        // Bit 0 of mask chooses the invalid-SMS-code resource id over the argument. For example,
        // mask 1 drops code, while mask 2 keeps it because bit 0 is clear.
        super((mask & 1) != 0 ? R.string.error_message_invalid_sms_code : code, message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_invalid_sms_code : code;
        this.message = message;
        this.cause = cause;
    }
}
