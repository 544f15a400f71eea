/*
 * Checked exception carrying an integer code next to its own message and cause fields. getMessage
 * and getCause return those fields, not the values Throwable keeps.
 */
package app.error;

public class CodedException extends Exception {

    public final int code;
    public final String message;
    public final Throwable cause;

    public CodedException(int errorCode, String message, Throwable cause) {
        code = errorCode;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
