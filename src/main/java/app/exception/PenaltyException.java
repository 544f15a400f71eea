/*
 * Builds an error whose code is a string resource id and whose kind, 0 to 6, sits in code3. The
 * five-argument constructor maps a variant to both: with bit 0 of the mask set it picks that
 * variant's default resource, else the caller's id, and then delegates to the four-argument
 * constructor. The getters return the stored cause, message and id; three nested enums name the
 * kinds.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class PenaltyException extends CodedException {
    /**
     * Kind 0 to 6 when set through the five-argument constructor; the four-argument one stores any
     * int given. Public and not final.
     */
    public int code3;
    /**
     * Also passed to the superclass so getCode matches it.
     */
    public final int messageResId;
    public final String message5;
    public final Throwable cause5;

    /**
     * Uses the id as given; e.g. (id, msg, null, 2) stores kind 2 with the caller's id.
     */
    public PenaltyException(int codeId, String message, Throwable cause, int code) {
        super(codeId, message, cause);
        this.messageResId = codeId;
        this.message5 = message;
        this.cause5 = cause;
        this.code3 = code;
    }

    // bit 0 of defaultsMask selects the variant's default message resource
    public PenaltyException(int messageResId, String message, Throwable cause, int defaultsMask, int variant) {
        // Worked cases: mask 1, variant 3 gives error_message_penalty_already_paid and kind 3;
        // mask 0, variant 6 keeps messageResId with kind 6; mask 1, variant 8 or 0 falls to
        // error_message_charge_failed with kind 0.
        this((defaultsMask & 1) != 0 ? variant == 1 ? R.string.error_message_json_parsing_issue :
                variant == 2 ? R.string.error_message_not_own_penalty :
                        variant == 3 ? R.string.error_message_penalty_already_paid :
                                variant == 4 ? R.string.error_message_promotion_received :
                                        variant == 5 ? R.string.error_message_subscription_not_found :
                                                variant == 6 ? R.string.error_message_bike_in_pause :
                                                        R.string.error_message_charge_failed : messageResId,
                message, cause, (variant >= 1 && variant <= 6) ? variant : 0);
    }

    @Override
    public Throwable getCause() {
        // Every branch returns cause5, so code3 leaves the result unchanged.
        if (code3 == 1) {
            Throwable cause = this.cause5;
            return cause;
        } else if (code3 == 2) {
            Throwable cause = this.cause5;
            return cause;
        } else if (code3 == 3) {
            Throwable cause = this.cause5;
            return cause;
        } else if (code3 == 4) {
            Throwable cause = this.cause5;
            return cause;
        } else if (code3 == 5) {
            Throwable cause = this.cause5;
            return cause;
        } else if (code3 == 6) {
            Throwable cause = this.cause5;
            return cause;
        } else {
            Throwable cause = this.cause5;
            return cause;
        }
    }

    @Override
    public String getMessage() {
        // Every branch returns message5 for any code3.
        if (code3 == 1) {
            String message = this.message5;
            return message;
        } else if (code3 == 2) {
            String message = this.message5;
            return message;
        } else if (code3 == 3) {
            String message = this.message5;
            return message;
        } else if (code3 == 4) {
            String message = this.message5;
            return message;
        } else if (code3 == 5) {
            String message = this.message5;
            return message;
        } else if (code3 == 6) {
            String message = this.message5;
            return message;
        } else {
            String message = this.message5;
            return message;
        }
    }

    @Override
    public int getCode() {
        // Every branch returns messageResId, whatever code3 holds.
        if (code3 == 1) {
            int resId = this.messageResId;
            return resId;
        } else if (code3 == 2) {
            int resId = this.messageResId;
            return resId;
        } else if (code3 == 3) {
            int resId = this.messageResId;
            return resId;
        } else if (code3 == 4) {
            int resId = this.messageResId;
            return resId;
        } else if (code3 == 5) {
            int resId = this.messageResId;
            return resId;
        } else if (code3 == 6) {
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
         * Passing CHARGE_FAILED.kind 0 as variant with mask bit 0 set selects
         * error_message_charge_failed; OTHER.kind 1 selects error_message_json_parsing_issue.
         */
        CHARGE_FAILED(0), OTHER(1), NOT_OWN_PENALTY(2), PENALTY_ALREADY_PAID(3), PROMO_BONUS_ALREADY_RECEIVED(4), SUBSCRIPTION_NOT_FOUND(5), BIKE_IN_PAUSE(6);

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
    public enum PenaltyTypes {
        /**
         * INVALID_JSON.kind 1 picks error_message_json_parsing_issue; OWN.kind 2 picks
         * error_message_not_own_penalty.
         */
        CHARGE_FAILED(0), INVALID_JSON(1), OWN(2), ALREADY_PAID(3), PROMO_BONUS(4), SUBSCRIPTION(5), BIKE_IN_PAUSE(6);

        public final int kind;

        PenaltyTypes(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UsersDataSource passes; each stands for the kind it maps to.
     */
    public enum PenaltyExceptionType {
        /**
         * PARSE_ERROR.kind 1 maps to error_message_json_parsing_issue; the other names and kinds
         * follow Status.
         */
        CHARGE_FAILED(0), PARSE_ERROR(1), NOT_OWN_PENALTY(2), PENALTY_ALREADY_PAID(3), PROMO_BONUS_ALREADY_RECEIVED(4), SUBSCRIPTION_NOT_FOUND(5), BIKE_IN_PAUSE(6);

        public final int kind;

        PenaltyExceptionType(int kind) {
            this.kind = kind;
        }
    }
}
