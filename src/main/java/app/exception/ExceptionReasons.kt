/*
 * The reasons some data sources name when they build the shared exception classes. Each reason
 * stands for the kind the class keeps for it (the same kinds the reason codes map to elsewhere).
 */
package app.exception

/**
 * Kinds run 1 to 6 with no member for 0, yet the flag form with no flag set, ServerErrorException
 * and InternalServerErrorException all build kind 0; BikeOpenStatusKind names it DEFAULT.
 */
enum class BikeStatusExceptionReason(val kind: Int) {
    LOW_BATTERY(1),
    NOT_PAID_PENALTIES_EXIST(2),
    PENALTY_CANCELED(3),
    PROMO_EXPIRED(4),
    NOT_ONE_TIME_SUBSCRIPTION(5),
    BIKE_OFFLINE(6)
}

/**
 * The numbers match the reason-code strings of the String form one to one. That form also gives 6
 * for a null or unrecognised code, so USER_SUBSCRIPTION_NOT_FOUND is what it falls back to.
 */
enum class ErrorCodeExceptionCode(val kind: Int) {
    ACCOUNT_IS_BLOCKED(0),
    EMPTY_FILE(1),
    NOT_ACCEPTABLE_SUBSCRIPTION(2),
    PAYMENT_METHOD_NOT_FOUND(3),
    PROFILE_NOT_FILLED(4),
    PROMO_NOT_FOUND(5),
    USER_SUBSCRIPTION_NOT_FOUND(6)
}

/**
 * Six kinds, 0 to 5; ErrorKind.Ride, ErrorKind.Server and ErrorKind.Support carry the same six
 * numbers between them.
 */
enum class ErrorWithKindReason(val kind: Int) {
    COUPON_NOT_FOUND(0),
    MAX_UPLOAD_SIZE_EXCEEDED(1),
    PAYMENT_IN_PROCESS(2),
    TIMEOUT(3),
    NO_MORE_BONUSES(4),
    USER_SUBSCRIPTION_EXPIRED(5)
}

/**
 * EMPTY_ERROR_BODY (1) is the one kind the reason-code String form never yields, because an
 * unknown code falls to 6, not to 1.
 */
enum class PenaltyExceptionReason(val kind: Int) {
    CHARGE_FAILED(0),
    EMPTY_ERROR_BODY(1),
    NOT_OWN_PENALTY(2),
    PENALTY_ALREADY_PAID(3),
    PROMO_BONUS_ALREADY_RECEIVED(4),
    SUBSCRIPTION_NOT_FOUND(5),
    BIKE_IN_PAUSE(6)
}

/**
 * The flag form's else branch also yields 0, so a RideLimitException built with no flag set has
 * the same kind as COUPON_CODE_ALREADY_USED.
 */
enum class RideLimitExceptionReason(val kind: Int) {
    COUPON_CODE_ALREADY_USED(0),
    MAX_RIDES_NUMBER(1),
    NOT_PAID_RIDE_EXISTS(2),
    PENALTY_NOT_FOUND(3),
    NO_COMPLETED_RULES(4),
    TOO_FREQUENT_RESERVATION_SAME_BIKE(5),
    BIKE_RESERVED_BY_OTHER_USER(6)
}

/**
 * The reason-first forms only unwrap the kind and reorder the arguments. The kind form builds the
 * exception, with message and cause untouched.
 */
fun BikeStatusException(reason: BikeStatusExceptionReason, message: String?, cause: Throwable?): BikeStatusException =
    BikeStatusException(message, cause, reason.kind)

fun ErrorCodeException(errorCode: ErrorCodeExceptionCode, message: String?, cause: Throwable?): ErrorCodeException =
    ErrorCodeException(message, cause, errorCode.kind)

fun ErrorWithKind(kind: ErrorWithKindReason, message: String?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

fun PenaltyException(reason: PenaltyExceptionReason, message: String?, cause: Throwable?): PenaltyException =
    PenaltyException(message, cause, reason.kind)

fun RideLimitException(reason: RideLimitExceptionReason, message: String?, cause: Throwable?): RideLimitException =
    RideLimitException(message, cause, reason.kind)

/**
 * Same numbers as PenaltyExceptionReason, position for position; only the name at kind 1 differs.
 */
enum class PenaltyKind(val kind: Int) {
    CHARGE_FAILED(0),
    INVALID_RESPONSE(1),
    NOT_OWN_PENALTY(2),
    PENALTY_ALREADY_PAID(3),
    PROMO_BONUS_ALREADY_RECEIVED(4),
    SUBSCRIPTION_NOT_FOUND(5),
    BIKE_IN_PAUSE(6)
}

/**
 * The numbers equal ErrorCodeExceptionCode's, so either enum builds an exception of the same kind
 * for a given reason.
 */
enum class ApiErrorCodeException(val kind: Int) {
    ACCOUNT_IS_BLOCKED(0),
    EMPTY_FILE(1),
    NOT_ACCEPTABLE_SUBS(2),
    PAYMENT_METHOD_NOT_FOUND(3),
    PROFILE_NOT_FILLED(4),
    PROMO_NOT_FOUND(5),
    USER_SUBSCRIPTION_NOT_FOUND(6)
}

/**
 * Same seven numbers as RideLimitExceptionReason and RideLimitKind.
 */
enum class RideLimit(val kind: Int) {
    COUPON_CODE_ALREADY_USED(0),
    MAX_RIDES_COUNT(1),
    NOT_PAID_EXIST(2),
    PENALTY_NOT_FOUND(3),
    NO_COMPLETED_RULES(4),
    TOO_FREQUENT_RESERVATION_SAME_BIKE(5),
    BIKE_RESERVED_BY_OTHER_USER(6)
}

enum class BikeStatus(val kind: Int) {
    LOW_BATTERY(1),
    NOT_PAID_EXIST(2),
    PENALTY_CANCELED(3),
    PROMO_EXPIRED(4),
    NOT_ONE_TIME_SUBSCR(5),
    BIKE_OFFLINE(6)
}

/**
 * Many constants share a kind (MAX_SIZE, NO_IMAGE and UNAVAILABLE are all 1), so a kind can't be
 * mapped back to one constant. Only the number reaches the exception: PAUSE (6) given to
 * RideLimitException builds the same kind as BIKE_RESERVED_BY_OTHER_USER.
 */
enum class ErrorKind(val kind: Int) {
    COUPON_NOT_FOUND(0),
    MAX_UPLOAD_SIZE_EXCEEDED(1),
    PAYMENT_IN_PROCESS(2),
    TIMEOUT(3),
    NO_MORE_BONUSES_EXCEPTION(4),
    USER_SUBSCRIPTION_EXPIRED(5),

    // The names the ride data source gives the kinds of all five classes
    CHARGE(0),
    COUPON(0),
    MAXCOUNT(1),
    MAX_SIZE(1),
    NO_IMAGE(1),
    UNAVAILABLE(1),
    NOT_ACCEPTABLE_SUBSCRIPTION(2),
    NOT_PAID_EXIST(2),
    OWN(2),
    PAYMENT(2),
    PAYED(3),
    PAYMENT_METHOD(3),
    PENALTY(3),
    SERVER_LOST(3),
    NO_BONUS(4),
    NO_COMPLETED_RULES(4),
    NO_PROFILE(4),
    // PROMO is kind 4 (promo expired, promo bonus already received) except for
    // ErrorCodeException, where it names promo not found, kind 5.
    PROMO(4),
    CANNOT_RIDE_BIKE(5),
    NOT_ONE_TIME(5),
    SUBSCRIPTION(5),
    TOO_FREQUENT_RESERVATION_SAME_BIKE(5),
    PAUSE(6),
    RESERVED(6),
    UNAVAILABLE_OFFLINE(6),
    USER_SUBSCRIPTION(6);

    /**
     * Ride, Server and Support split ErrorWithKindReason's kinds: 0, 2, 4 and 5 here, 3 in Server,
     * 1 in Support.
     */
    enum class Ride(val kind: Int) {
        COUPON_NOT_FOUND(0),
        PAYMENT_IN_PROGRESS(2),
        NO_MORE_BONUSES(4),
        SUBSCRIPTION_EXPIRED(5)
    }

    enum class Server(val kind: Int) {
        TIMEOUT(3)
    }

    enum class Support(val kind: Int) {
        MAX_UPLOAD_SIZE_EXCEEDED(1)
    }
}

/**
 * The only bike-status enum with a member for 0, the kind the flag form gives when no flag is set.
 */
enum class BikeOpenStatusKind(val kind: Int) {
    DEFAULT(0),
    LOW_BATTERY(1),
    NOT_PAID_PENALTIES_EXIST(2),
    PENALTY_CANCELED(3),
    PROMO_EXPIRED(4),
    NOT_ONE_TIME_SUBSCRIPTION(5),
    BIKE_OFFLINE(6)
}

enum class RideLimitKind(val kind: Int) {
    COUPON_CODE_ALREADY_USED(0),
    MAX_RIDES_COUNT(1),
    NOT_PAID_RIDE_EXIST(2),
    PENALTY_NOT_FOUND(3),
    NO_COMPLETED_RULES(4),
    TOO_FREQUENT_RESERVATION(5),
    BIKE_RESERVED_BY_OTHER_USER(6)
}

/**
 * Two orders of the same PenaltyKind form, with the kind last or first; both build the same kind.
 */
fun PenaltyException(message: String?, cause: Throwable?, kind: PenaltyKind): PenaltyException =
    PenaltyException(message, cause, kind.kind)

fun PenaltyException(kind: PenaltyKind, message: String?, cause: Throwable?): PenaltyException =
    PenaltyException(message, cause, kind.kind)

fun ErrorCodeException(message: String?, cause: Throwable?, code: ApiErrorCodeException): ErrorCodeException =
    ErrorCodeException(message, cause, code.kind)

fun RideLimitException(message: String?, cause: Throwable?, kind: RideLimit): RideLimitException =
    RideLimitException(message, cause, kind.kind)

fun RideLimitException(kind: RideLimitKind, message: String?, cause: Throwable?): RideLimitException =
    RideLimitException(message, cause, kind.kind)

fun BikeStatusException(message: String?, cause: Throwable?, status: BikeStatus): BikeStatusException =
    BikeStatusException(message, cause, status.kind)

fun BikeStatusException(kind: BikeOpenStatusKind, message: String?, cause: Throwable?): BikeStatusException =
    BikeStatusException(message, cause, kind.kind)

/**
 * Takes any ErrorKind constant and passes its number on. PAUSE, for one, gives 6, which is beyond
 * ErrorWithKindReason's highest kind, 5.
 */
fun ErrorWithKind(message: String?, cause: Throwable?, kind: ErrorKind): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

/**
 * Each nested enum gets its own overload, so ErrorKind.Ride.COUPON_NOT_FOUND and
 * ErrorKind.COUPON_NOT_FOUND both reach kind 0 through different forms.
 */
fun ErrorWithKind(kind: ErrorKind.Ride, message: String?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

fun ErrorWithKind(kind: ErrorKind.Server, message: String?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

fun ErrorWithKind(kind: ErrorKind.Support, message: String?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

/**
 * The flag form: the flag that is set names the reason; with none set the exception has kind 0.
 */
fun RideLimitException(
    message: String?,
    cause: Throwable?,
    maxNumberRidesReached: Boolean = false,
    youMustAgreedWithRules: Boolean = false,
    haveNotPaidRide: Boolean = false,
    penaltyNotFound: Boolean = false,
    veryFrequentSameBikeReservation: Boolean = false,
    bikeReservedByOtherUser: Boolean = false
): RideLimitException = RideLimitException(
    message, cause, when {
        // The flags are checked in this order, not in parameter order: youMustAgreedWithRules is
        // the second parameter but is tested fourth. With it and haveNotPaidRide both true, the
        // kind is 2.
        maxNumberRidesReached -> 1
        haveNotPaidRide -> 2
        penaltyNotFound -> 3
        youMustAgreedWithRules -> 4
        veryFrequentSameBikeReservation -> 5
        bikeReservedByOtherUser -> 6
        else -> 0
    }
)

/**
 * The flag form: the flag that is set names the reason; with none set the exception has kind 0.
 */
fun BikeStatusException(
    message: String?,
    cause: Throwable?,
    lowBattery: Boolean = false,
    penaltyAlert: Boolean = false,
    penaltyCanceled: Boolean = false,
    bonusRequestError: Boolean = false,
    discountAlert: Boolean = false,
    bikeOffline: Boolean = false
): BikeStatusException = BikeStatusException(
    message, cause, when {
        // Here the flags are tested in parameter order and the first true one wins, so lowBattery
        // and bikeOffline both set gives 1.
        lowBattery -> 1
        penaltyAlert -> 2
        penaltyCanceled -> 3
        bonusRequestError -> 4
        discountAlert -> 5
        bikeOffline -> 6
        else -> 0
    }
)

/**
 * The form taking the server's reason code, which picks the kind.
 */
fun ErrorCodeException(message: String?, codeError: String?, cause: Throwable?): ErrorCodeException =
    ErrorCodeException(
        message, cause, when (codeError) {
            "ACCOUNT_IS_BLOCKED" -> 0
            "EMPTY_FILE" -> 1
            "NOT_ACCEPTABLE_SUBSCRIPTION" -> 2
            "PAYMENT_METHOD_NOT_FOUND" -> 3
            "PROFILE_NOT_FILLED" -> 4
            "PROMO_NOT_FOUND" -> 5
            else -> 6
        }
    )

/**
 * The form taking the server's reason code, which picks the kind.
 */
fun PenaltyException(message: String?, code: String?, cause: Throwable?): PenaltyException =
    PenaltyException(
        message, cause, when (code) {
            "CHARGE_FAILED" -> 0
            "NOT_OWN_PENALTY" -> 2
            "PENALTY_ALREADY_PAID" -> 3
            "PROMO_BONUS_ALREADY_RECEIVED" -> 4
            "SUBSCRIPTION_NOT_FOUND" -> 5
            else -> 6
        }
    )

/**
 * These five take an ErrorKind first and pass its number on unchecked; only the ErrorCodeException
 * form changes a value.
 */
fun BikeStatusException(kind: ErrorKind, message: String?, parent: Throwable?): BikeStatusException =
    BikeStatusException(message, parent, kind.kind)

/**
 * Only PROMO itself is remapped, to 5 (PROMO_NOT_FOUND). NO_PROFILE, also kind 4, stays 4, which
 * for this class is PROFILE_NOT_FILLED.
 */
fun ErrorCodeException(kind: ErrorKind, message: String?, parent: Throwable?): ErrorCodeException =
    ErrorCodeException(message, parent, if (kind == ErrorKind.PROMO) 5 else kind.kind)

fun ErrorWithKind(kind: ErrorKind, message: String?, parent: Throwable?): ErrorWithKind =
    ErrorWithKind(message, parent, kind.kind)

fun PenaltyException(kind: ErrorKind, message: String?, parent: Throwable?): PenaltyException =
    PenaltyException(message, parent, kind.kind)

fun RideLimitException(kind: ErrorKind, message: String?, parent: Throwable?): RideLimitException =
    RideLimitException(message, parent, kind.kind)
