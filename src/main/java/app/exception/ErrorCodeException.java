/*
 * Builds an error whose code is a string resource id and whose kind, 0 to 6, sits in code2. The
 * five-argument constructor maps a variant number to both: with bit 0 of the mask set it takes
 * that variant's default resource, otherwise the caller's id, then delegates to the four-argument
 * constructor. The getters return the stored cause, message and id, and three nested enums give
 * names to the kinds.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class ErrorCodeException extends CodedException {
    /**
     * Kind 0 to 6 when set via the five-argument constructor; the four-argument one stores any
     * int. Public and not final, so it can be changed later.
     */
    public int code2;
    /**
     * Also given to the superclass, keeping getCode and the superclass in step.
     */
    public final int messageResId;
    public final String message2;
    public final Throwable cause2;

    /**
     * No default lookup here; e.g. (id, msg, null, 3) stores kind 3 with the caller's id.
     */
    public ErrorCodeException(int codeId, String message, Throwable cause, int code) {
        super(codeId, message, cause);
        this.messageResId = codeId;
        this.message2 = message;
        this.cause2 = cause;
        this.code2 = code;
    }

    // bit 0 of defaultsMask selects the variant's default message resource
    public ErrorCodeException(int messageResId, String message, Throwable cause, int defaultsMask, int variant) {
        // Worked cases: mask 1, variant 1 gives error_message_empty_file and kind 1; mask 0,
        // variant 5 keeps messageResId with kind 5; mask 1, variant 7 or 0 falls to
        // error_message_account_is_blocked with kind 0.
        this((defaultsMask & 1) != 0 ? variant == 1 ? R.string.error_message_empty_file :
                variant == 2 ? R.string.error_message_subscription_not_acceptable :
                        variant == 3 ? R.string.error_message_payment_method_not_found :
                                variant == 4 ? R.string.error_message_profile_not_filled :
                                        variant == 5 ? R.string.error_message_promotion_not_found :
                                                variant == 6 ? R.string.error_message_user_subscription_not_found :
                                                        R.string.error_message_account_is_blocked : messageResId,
                message, cause, (variant >= 1 && variant <= 6) ? variant : 0);
    }

    @Override
    public Throwable getCause() {
        // Every branch returns cause2, so code2 does not affect the result.
        if (code2 == 1) {
            Throwable cause = this.cause2;
            return cause;
        } else if (code2 == 2) {
            Throwable cause = this.cause2;
            return cause;
        } else if (code2 == 3) {
            Throwable cause = this.cause2;
            return cause;
        } else if (code2 == 4) {
            Throwable cause = this.cause2;
            return cause;
        } else if (code2 == 5) {
            Throwable cause = this.cause2;
            return cause;
        } else if (code2 == 6) {
            Throwable cause = this.cause2;
            return cause;
        } else {
            Throwable cause = this.cause2;
            return cause;
        }
    }

    @Override
    public String getMessage() {
        // Every branch returns message2 for any code2.
        if (code2 == 1) {
            String message = this.message2;
            return message;
        } else if (code2 == 2) {
            String message = this.message2;
            return message;
        } else if (code2 == 3) {
            String message = this.message2;
            return message;
        } else if (code2 == 4) {
            String message = this.message2;
            return message;
        } else if (code2 == 5) {
            String message = this.message2;
            return message;
        } else if (code2 == 6) {
            String message = this.message2;
            return message;
        } else {
            String message = this.message2;
            return message;
        }
    }

    @Override
    public int getCode() {
        // Every branch returns messageResId, whatever code2 holds.
        if (code2 == 1) {
            int resId = this.messageResId;
            return resId;
        } else if (code2 == 2) {
            int resId = this.messageResId;
            return resId;
        } else if (code2 == 3) {
            int resId = this.messageResId;
            return resId;
        } else if (code2 == 4) {
            int resId = this.messageResId;
            return resId;
        } else if (code2 == 5) {
            int resId = this.messageResId;
            return resId;
        } else if (code2 == 6) {
            int resId = this.messageResId;
            return resId;
        } else {
            int resId = this.messageResId;
            return resId;
        }
    }

    /**
     * The variant names PaymentMethodsDataSource passes; each stands for the kind it maps to.
     */
    public enum Status {
        /**
         * Passing ACCOUNT_IS_BLOCKED.kind 0 as variant with mask bit 0 set selects
         * error_message_account_is_blocked; EMPTY_FILE.kind 1 selects error_message_empty_file.
         */
        ACCOUNT_IS_BLOCKED(0), EMPTY_FILE(1), NOT_ACCEPTABLE_SUBSCRIPTION(2), PAYMENT_METHOD_NOT_FOUND(3), PROFILE_NOT_FILLED(4), PROMO_NOT_FOUND(5), USER_SUBSCRIPTION_NOT_FOUND(6);

        /**
         * Value to pass as variant to the five-argument constructor.
         */
        public final int kind;

        Status(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UserBalanceDataSource passes; each stands for the kind it maps to.
     */
    public enum ErrorCodeTypes {
        /**
         * Shorter names for the same kinds; METHOD.kind 3 picks
         * error_message_payment_method_not_found, SUBSCRIPTION.kind 6
         * error_message_user_subscription_not_found.
         */
        ACCOUNT(0), EMPTY_FILE(1), NOT_ACCEPTABLE_SUBSCRIPTION(2), METHOD(3), PROFILE_NOT_FILLED(4), PROMO(5), SUBSCRIPTION(6);

        public final int kind;

        ErrorCodeTypes(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UsersDataSource passes; each stands for the kind it maps to.
     */
    public enum ErrorCodeExceptionType {
        /**
         * Same names and kinds as Status; PROMO_NOT_FOUND.kind 5 picks
         * error_message_promotion_not_found.
         */
        ACCOUNT_IS_BLOCKED(0), EMPTY_FILE(1), NOT_ACCEPTABLE_SUBSCRIPTION(2), PAYMENT_METHOD_NOT_FOUND(3), PROFILE_NOT_FILLED(4), PROMO_NOT_FOUND(5), USER_SUBSCRIPTION_NOT_FOUND(6);

        public final int kind;

        ErrorCodeExceptionType(int kind) {
            this.kind = kind;
        }
    }
}
