/*
 * Exception whose code, message and cause are kept in fields, plus an integer kind from 0 to 5.
 * The secondary constructor turns a mask and kind into a default string resource code and passes
 * it to the primary constructor. The nested enums only pair names with those kind numbers for
 * callers to pass in.
 */
package app.exception;

import app.error.CodedException;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class ErrorWithKind extends CodedException {
    public final int code;
    public final String message;
    public final Throwable cause;
    /**
     * Public and not final, so kind can be changed after construction. No getter here reads it to
     * change its result.
     */
    public int kind;
    /**
     * Kind numbers 1 to 5 that the secondary constructor tests. Kind 0, or any number outside 1 to
     * 5, falls through to the coupon-not-found default.
     */
    static final int maxUploadSizeExceeded = 1;
    static final int paymentInProgress = 2;
    static final int poorConnection = 3;
    static final int noMoreBonuses = 4;
    static final int userSubscriptionExpired = 5;

    /**
     * Every branch returns the same field, so the kind never changes the code, cause or message
     * returned by any of the three getters.
     */
    @Override
    public int getCode() {
        switch(this.kind) {
            case 1:
                return this.code;
            case 2:
                return this.code;
            case 3:
                return this.code;
            case 4:
                return this.code;
            case 5:
                return this.code;
            default:
                return this.code;
        }
    }

    @Override
    public Throwable getCause() {
        switch(this.kind) {
            case 1:
                return this.cause;
            case 2:
                return this.cause;
            case 3:
                return this.cause;
            case 4:
                return this.cause;
            case 5:
                return this.cause;
            default:
                return this.cause;
        }
    }

    @Override
    public String getMessage() {
        switch(this.kind) {
            case 1:
                return this.message;
            case 2:
                return this.message;
            case 3:
                return this.message;
            case 4:
                return this.message;
            case 5:
                return this.message;
            default:
                return this.message;
        }
    }

    /**
     * Unlike the sibling errors, this constructor also rejects a null cause. It stores kind as
     * given, so a direct call can leave any integer in it.
     */
    public ErrorWithKind(int code, String message, Throwable cause, int kind) {
        super(code, message, cause);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Example: with mask 1 and kind 3, the code becomes the poor-connection resource id and kind
     * stays 3. With mask 1 and kind 9, the code becomes the coupon-not-found id and kind becomes
     * 0. With mask 0, the caller's code is always kept, and kind is still clamped to 0 when it is
     * outside 1 to 5.
     */
    public ErrorWithKind(int code, String message, Throwable cause, int mask, int kind) {
        // bit 0 of the mask selects the default message for the kind
        this((mask & 1) != 0
                ? kind == maxUploadSizeExceeded
                ? R.string.error_message_max_upload_size_exceeded
                : kind == paymentInProgress
                        ? R.string.error_message_payment_in_progress
                        : kind == poorConnection
                                ? R.string.error_message_poor_connection
                                : kind == noMoreBonuses
                                        ? R.string.error_message_no_more_bonuses
                                        : kind == userSubscriptionExpired
                                                ? R.string.error_message_user_subscription_expired :
                                                R.string.error_message_coupon_not_found :
                                                code, message, cause, (kind >= 1 && kind <= 5) ? kind : 0);
    }

    /**
     * The variant names PaymentMethodsDataSource and RidesDataSource passes; each stands for the kind it maps to.
     */
    public enum Kind {
        /**
         * Two spellings map to each number, for example TIMEOUT and CancelledByTimeout are both 3.
         * Either name yields the same kind and the same default message.
         */
        COUPON_NOT_FOUND(0), MAX_UPLOAD_SIZE_EXCEEDED(1), PAYMENT_IN_PROCESS(2), TIMEOUT(3), NO_MORE_BONUSES(4), USER_SUBSCRIPTION_EXPIRED(5), Coupon(0), MaxUploadSizeExceeded(1), PaymentInProcess(2), CancelledByTimeout(3), NotEnoughFunds(4), SubscriptionNotActive(5);

        public final int kind;

        Kind(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UserBalanceDataSource passes; each stands for the kind it maps to.
     */
    public enum ClientErrorCodes {
        /**
         * Same numbers as Kind under different names. For example, TOO_LONG_REQUEST gives kind 3,
         * the poor-connection default.
         */
        COUPON_NOT_FOUND(0), MAX_UPLOAD_SIZE(1), PAYMENT_IN_PROCESS(2), TOO_LONG_REQUEST(3), NO_MORE_BONUSES(4), USER_SUBSCRIPTION(5);

        public final int kind;

        ClientErrorCodes(int kind) {
            this.kind = kind;
        }
    }

    /**
     * The variant names UsersDataSource passes; each stands for the kind it maps to.
     */
    public enum KindType {
        /**
         * Numbers match Kind's first six names one for one.
         */
        COUPON_NOT_FOUND(0), MAX_UPLOAD_SIZE_EXCEEDED(1), PAYMENT_IN_PROCESS(2), TIMEOUT(3), NO_MORE_BONUSES(4), USER_SUBSCRIPTION_EXPIRED(5);

        public final int kind;

        KindType(int kind) {
            this.kind = kind;
        }
    }
}
