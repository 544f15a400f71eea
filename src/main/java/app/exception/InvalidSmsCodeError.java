package app.exception;

import app.error.CodedException;

import nh.j_2;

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

    /**
     * When bit 0 of mask is set, the invalid-SMS-code string resource replaces code. super and
     * this.code use the same expression and must stay identical.
     */
    public InvalidSmsCodeError(int code, String message, Throwable cause, int mask) {
        super((mask & 1) != 0 ? R.string.error_message_invalid_sms_code : code, message, cause);
        j_2.e(message, "message");
        this.code = (mask & 1) != 0 ? R.string.error_message_invalid_sms_code : code;
        this.message = message;
        this.cause = cause;
    }
}
