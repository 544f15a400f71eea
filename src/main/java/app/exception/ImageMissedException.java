/*
 * Holds an error's message, cause and a string resource id used as its code. The constructor picks
 * the image-missed resource or the caller's id, and the getters return the stored fields.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class ImageMissedException extends CodedException {

    public final int messageResId;
    public final String message12;
    public final Throwable cause12;

    // bit 0 of defaultsMask selects the default message resource
    public ImageMissedException(int codeId, String message, Throwable cause, int defaultsMask) {
        super((defaultsMask & 1) != 0 ? R.string.error_message_image_missed : codeId, message, cause);
        // Same pick as the super call; mask 3 gives the default, mask 2 keeps codeId.
        int resId = (defaultsMask & 1) != 0 ? R.string.error_message_image_missed : codeId;
        this.messageResId = resId;
        this.message12 = message;
        this.cause12 = cause;
    }

    @Override
    public int getCode() {
        return messageResId;
    }

    @Override
    public Throwable getCause() {
        return cause12;
    }

    @Override
    public String getMessage() {
        return message12;
    }
}
