/*
 * Checked exception that keeps only the title as its message, plus the cause. getMessage and
 * getCause return those stored fields.
 */
package app.error;

public class StatusException extends Exception {
    public final String message;
    public final Throwable cause;

    public StatusException(String status, String title, String detail, Throwable cause) {
        message = title;
        this.cause = cause;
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
