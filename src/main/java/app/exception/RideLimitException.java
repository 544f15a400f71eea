/*
 * Builds an error whose code is a string resource id and whose kind, 0 to 6, sits in code5. The
 * five-argument constructor turns a variant into both: with bit 0 of the mask set it picks that
 * variant's default resource, otherwise the caller's id, then delegates to the four-argument
 * constructor. The getters return the stored cause, message and id, and three nested enums name
 * the kinds.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class RideLimitException extends CodedException {
    /**
     * Kind 0 to 6 when set via the five-argument constructor; the four-argument one stores any
     * int. Public and not final, so it can change after construction.
     */
    public int code5;
    /**
     * Also handed to the superclass, so getCode and the superclass agree.
     */
    public final int messageResId;
    public final String message16;
    public final Throwable cause16;

    /**
     * No default lookup; e.g. (id, msg, null, 5) stores kind 5 with the caller's id.
     */
    public RideLimitException(int codeId, String message, Throwable cause, int code) {
        super(codeId, message, cause);
        this.messageResId = codeId;
        this.message16 = message;
        this.cause16 = cause;
        this.code5 = code;
    }

    // bit 0 of defaultsMask selects the variant's default message resource
    public RideLimitException(int messageResId, String message, Throwable cause, int defaultsMask, int variant) {
        // Worked cases: mask 1, variant 1 gives error_message_max_ride_count and kind 1; mask 0,
        // variant 4 keeps messageResId with kind 4; mask 1, variant 10 or 0 falls to
        // error_message_coupon_already_used with kind 0.
        this((defaultsMask & 1) != 0 ? variant == 1 ? R.string.error_message_max_ride_count :
                variant == 2 ? R.string.error_message_not_paid_ride_exist :
                        variant == 3 ? R.string.error_message_penalty_not_found :
                                variant == 4 ? R.string.error_message_no_completed_rules :
                                        variant == 5 ? R.string.error_message_too_frequent_reservation_request :
                                                variant == 6 ? R.string.error_message_bike_reserved_by_other_user :
                                                        R.string.error_message_coupon_already_used : messageResId,
                message, cause, (variant >= 1 && variant <= 6) ? variant : 0);
    }

    @Override
    public Throwable getCause() {
        // Every branch returns cause16, so code5 does not change the result.
        if (code5 == 1) {
            Throwable cause = this.cause16;
            return cause;
        } else if (code5 == 2) {
            Throwable cause = this.cause16;
            return cause;
        } else if (code5 == 3) {
            Throwable cause = this.cause16;
            return cause;
        } else if (code5 == 4) {
            Throwable cause = this.cause16;
            return cause;
        } else if (code5 == 5) {
            Throwable cause = this.cause16;
            return cause;
        } else if (code5 == 6) {
            Throwable cause = this.cause16;
            return cause;
        } else {
            Throwable cause = this.cause16;
            return cause;
        }
    }

    @Override
    public String getMessage() {
        // Every branch returns message16 for any code5.
        if (code5 == 1) {
            String message = this.message16;
            return message;
        } else if (code5 == 2) {
            String message = this.message16;
            return message;
        } else if (code5 == 3) {
            String message = this.message16;
            return message;
        } else if (code5 == 4) {
            String message = this.message16;
            return message;
        } else if (code5 == 5) {
            String message = this.message16;
            return message;
        } else if (code5 == 6) {
            String message = this.message16;
            return message;
        } else {
            String message = this.message16;
            return message;
        }
    }

    @Override
    public int getCode() {
        // Every branch returns messageResId, whatever code5 holds.
        if (code5 == 1) {
            int resId = this.messageResId;
            return resId;
        } else if (code5 == 2) {
            int resId = this.messageResId;
            return resId;
        } else if (code5 == 3) {
            int resId = this.messageResId;
            return resId;
        } else if (code5 == 4) {
            int resId = this.messageResId;
            return resId;
        } else if (code5 == 5) {
            int resId = this.messageResId;
            return resId;
        } else if (code5 == 6) {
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
         * Passing COUPON_CODE_ALREADY_USED.kind 0 as variant with mask bit 0 set selects
         * error_message_coupon_already_used; BIKE_RESERVED_BY_OTHER_USER.kind 6 selects
         * error_message_bike_reserved_by_other_user.
         */
        COUPON_CODE_ALREADY_USED(0), MAX_RIDES_COUNT(1), NOT_PAID_RIDE_EXIST(2), PENALTY_NOT_FOUND(3), NO_COMPLETED_RULES(4), TOO_FREQUENT_RESERVATION_SAME_BIKE(5), BIKE_RESERVED_BY_OTHER_USER(6);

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
    public enum LimitTypes {
        /**
         * Short names for the same kinds; SUBSCRIPTION.kind 3 picks
         * error_message_penalty_not_found and RESERVATION.kind 5
         * error_message_too_frequent_reservation_request.
         */
        COUPON(0), MAX(1), NOT_PAID(2), SUBSCRIPTION(3), NO_COMPLETED(4), RESERVATION(5), BIKE(6);

        public final int kind;

        LimitTypes(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UsersDataSource passes; each stands for the kind it maps to.
     */
    public enum RideLimitExceptionType {
        /**
         * Same names and kinds as Status; NO_COMPLETED_RULES.kind 4 picks
         * error_message_no_completed_rules.
         */
        COUPON_CODE_ALREADY_USED(0), MAX_RIDES_COUNT(1), NOT_PAID_RIDE_EXIST(2), PENALTY_NOT_FOUND(3), NO_COMPLETED_RULES(4), TOO_FREQUENT_RESERVATION_SAME_BIKE(5), BIKE_RESERVED_BY_OTHER_USER(6);

        public final int kind;

        RideLimitExceptionType(int kind) {
            this.kind = kind;
        }
    }
}
