/*
 * Builds an error whose code is an Android string resource id and whose kind, 0 to 6, sits in
 * code4. The five-argument constructor turns a variant number into both: with bit 0 of the mask
 * set it picks that variant's default resource, else it keeps the caller's id, then delegates to
 * the four-argument constructor. The getters return the stored cause, message and id; the nested
 * enums name the kinds.
 */
package app.exception;

import app.error.CodedException;
import ua.com.bikenow.R;

public final class BikeStatusException extends CodedException {
    /**
     * Kind 0 to 6 when set through the five-argument constructor; the four-argument one stores any
     * int it is given. Public and not final, so it can change after construction.
     */
    public int code4;
    /**
     * Also handed to the superclass, so getCode and the superclass agree.
     */
    public final int messageResId;
    public final String message6;
    public final Throwable cause6;

    /**
     * Uses the id as given with no default lookup; e.g. (id, msg, null, 4) records kind 4 with the
     * caller's id.
     */
    public BikeStatusException(int codeId, String message, Throwable cause, int code) {
        super(codeId, message, cause);
        this.messageResId = codeId;
        this.message6 = message;
        this.cause6 = cause;
        this.code4 = code;
    }

    // bit 0 of defaultsMask selects the variant's default message resource
    public BikeStatusException(int messageResId, String message, Throwable cause, int defaultsMask, int variant) {
        // Worked cases: mask 1, variant 2 gives not_paid_penalties_exist and kind 2; mask 0,
        // variant 2 keeps messageResId with kind 2; mask 1, variant 9 or 0 falls to
        // error_message_common with kind 0.
        this((defaultsMask & 1) != 0 ? variant == 1 ? R.string.error_message_low_battery :
                variant == 2 ? R.string.error_message_not_paid_penalties_exist :
                        variant == 3 ? R.string.error_message_penalty_cancelled :
                                variant == 4 ? R.string.error_message_promotion_expired :
                                        variant == 5 ? R.string.error_message_subscription_not_one_time :
                                                variant == 6 ? R.string.error_message_bike_offline :
                                                        R.string.error_message_common : messageResId,
                message, cause, (variant >= 1 && variant <= 6) ? variant : 0);
    }

    @Override
    public Throwable getCause() {
        // Every branch returns cause6, so the result is the same for any code4.
        if (code4 == 1) {
            Throwable cause = this.cause6;
            return cause;
        } else if (code4 == 2) {
            Throwable cause = this.cause6;
            return cause;
        } else if (code4 == 3) {
            Throwable cause = this.cause6;
            return cause;
        } else if (code4 == 4) {
            Throwable cause = this.cause6;
            return cause;
        } else if (code4 == 5) {
            Throwable cause = this.cause6;
            return cause;
        } else if (code4 == 6) {
            Throwable cause = this.cause6;
            return cause;
        } else {
            Throwable cause = this.cause6;
            return cause;
        }
    }

    @Override
    public String getMessage() {
        // Every branch returns message6, whatever code4 holds.
        if (code4 == 1) {
            String message = this.message6;
            return message;
        } else if (code4 == 2) {
            String message = this.message6;
            return message;
        } else if (code4 == 3) {
            String message = this.message6;
            return message;
        } else if (code4 == 4) {
            String message = this.message6;
            return message;
        } else if (code4 == 5) {
            String message = this.message6;
            return message;
        } else if (code4 == 6) {
            String message = this.message6;
            return message;
        } else {
            String message = this.message6;
            return message;
        }
    }

    @Override
    public int getCode() {
        // Every branch returns messageResId, so code4 does not change the code.
        if (code4 == 1) {
            int resId = this.messageResId;
            return resId;
        } else if (code4 == 2) {
            int resId = this.messageResId;
            return resId;
        } else if (code4 == 3) {
            int resId = this.messageResId;
            return resId;
        } else if (code4 == 4) {
            int resId = this.messageResId;
            return resId;
        } else if (code4 == 5) {
            int resId = this.messageResId;
            return resId;
        } else if (code4 == 6) {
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
         * Passing LOW_BATTERY.kind as variant with mask bit 0 set selects
         * error_message_low_battery; OTHER.kind 0 selects error_message_common.
         */
        OTHER(0), LOW_BATTERY(1), NOT_PAID_PENALTIES_EXIST(2), PENALTY_CANCELED(3), PROMO_EXPIRED(4), NOT_ONE_TIME_SUBSCRIPTION(5), BIKE_OFFLINE(6);

        /**
         * Number to pass as variant to the five-argument constructor.
         */
        public final int kind;

        Status(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UserBalanceDataSource passes; each stands for the kind it maps to.
     */
    public enum BikeStatusTypes {
        /**
         * SERVER_ERROR.kind 0 maps to error_message_common; OFFLINE.kind 6 to
         * error_message_bike_offline.
         */
        SERVER_ERROR(0), LOW_BATTERY(1), NOT_PAID_PENALTIES(2), CANCELED(3), PROMO_EXPIRED(4), NOT_ONE_TIME(5), OFFLINE(6);

        public final int kind;

        BikeStatusTypes(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UsersDataSource passes; each stands for the kind it maps to.
     */
    public enum BikeStatusExceptionType {
        /**
         * Same kinds as Status under other names; NOT_ONE_TIME_SUBSCRIPTION.kind 5 picks
         * error_message_subscription_not_one_time.
         */
        INTERNAL_SERVER_ERROR(0), LOW_BATTERY(1), NOT_PAID_PENALTIES_EXIST(2), PENALTY_CANCELED(3), PROMO_EXPIRED(4), NOT_ONE_TIME_SUBSCRIPTION(5), BIKE_OFFLINE(6);

        public final int kind;

        BikeStatusExceptionType(int kind) {
            this.kind = kind;
        }
    }
}
