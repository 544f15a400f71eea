/*
 * The exception names the data sources throw for one reason code each. R8 merged these classes
 * into the shared classes below, which tell the reasons apart by kind; each name here builds the
 * shared class with its kind (the same pairs the other data sources use) and the message resource
 * of that kind.
 */
package app.exception

import app.error.StatusException

/**
 * The ErrorCodeException names take kinds 0 to 6 in ErrorCodeExceptionCode order, so
 * AccountBlockedException gives the same kind as building with
 * ErrorCodeExceptionCode.ACCOUNT_IS_BLOCKED.
 */
fun AccountBlockedException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 0)

fun EmptyFileException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 1)

fun NotAcceptableSubscriptionException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 2)

fun PaymentMethodNotFoundException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 3)

fun ProfileNotFilledException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 4)

fun PromoNotFoundException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 5)

fun UserSubscriptionNotFoundException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 6)

/**
 * Both server-error names give BikeStatusException kind 0. BikeStatusExceptionReason has no member
 * for 0; BikeOpenStatusKind calls it DEFAULT.
 */
fun ServerErrorException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 0)

/**
 * Same kind as ServerErrorException, so once built the two names differ only by message and cause.
 */
fun InternalServerErrorException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 0)

/**
 * Kinds 1 to 6 follow BikeStatusExceptionReason, from LOW_BATTERY to BIKE_OFFLINE.
 */
fun LowBatteryException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 1)

fun NotPaidPenaltiesExistException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 2)

fun PenaltyCanceledException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 3)

fun PromoExpiredException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 4)

fun NotOneTimeSubscriptionException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 5)

fun BikeOfflineException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 6)

/**
 * The penalty names follow PenaltyExceptionReason's kinds 0 to 6.
 */
fun ChargeFailedException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 0)

/**
 * This name, ErrorResponseParseException and HttpFailedResponseException all give kind 1, the kind
 * the reason-code form never produces, so code that switches on kind sees one case for all three.
 */
fun ErrorBodyParseException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 1)

fun ErrorResponseParseException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 1)

fun NotOwnPenaltyException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 2)

fun PenaltyAlreadyPaidException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 3)

fun PromoBonusAlreadyReceivedException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 4)

fun SubscriptionNotFoundException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 5)

fun BikeInPauseException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 6)

/**
 * The ride-limit names follow RideLimitExceptionReason's kinds 0 to 6. The 0 here is also what the
 * flag form gives with no flag set.
 */
fun CouponCodeAlreadyUsedException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 0)

fun MaxRidesCountException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 1)

fun NotPaidRideExistException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 2)

fun PenaltyNotFoundException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 3)

fun NoCompletedRulesException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 4)

/**
 * TooFrequentReservationSameBikeException below builds the same kind, 5.
 */
fun TooFrequentReservationException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 5)

fun BikeReservedByOtherUserException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 6)

/**
 * The ErrorWithKind names follow ErrorWithKindReason's kinds 0 to 5.
 */
fun CouponNotFoundException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 0)

fun MaxUploadSizeExceededException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 1)

fun PaymentInProcessException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 2)

/**
 * RequestTimeoutException, ConnectionTimeoutException and TimeOutNetworkException all give kind 3,
 * TIMEOUT.
 */
fun RequestTimeoutException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 3)

fun ConnectionTimeoutException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 3)

fun NoMoreBonusesException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 4)

fun UserSubscriptionExpiredException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 5)

/**
 * These four pass only message and cause, with no kind argument.
 */
fun BikeAlreadyInUseException(message: String?, cause: Throwable?): BikeAlreadyInUseError = BikeAlreadyInUseError(message, cause)

fun BikeNotReservedException(message: String?, cause: Throwable?): BikeNotReservedError = BikeNotReservedError(message, cause)

fun InvalidSmsCodeException(message: String?, cause: Throwable?): InvalidSmsCodeError = InvalidSmsCodeError(message, cause)

fun NoBindCardException(message: String?, cause: Throwable?): NoBindCardError = NoBindCardError(message, cause)

/**
 * Same kind 0 as AccountBlockedException above; either name yields an exception of the same kind.
 */
fun AccountIsBlockedException(message: String?, cause: Throwable?): ErrorCodeException = ErrorCodeException(message, cause, 0)

/**
 * Same kind 2 as NotPaidPenaltiesExistException.
 */
fun UnpaidPenaltiesExistException(message: String?, cause: Throwable?): BikeStatusException = BikeStatusException(message, cause, 2)

fun HttpFailedResponseException(message: String?, cause: Throwable?): PenaltyException = PenaltyException(message, cause, 1)

fun TooFrequentReservationSameBikeException(message: String?, cause: Throwable?): RideLimitException = RideLimitException(message, cause, 5)

fun TimeOutNetworkException(message: String?, cause: Throwable?): ErrorWithKind = ErrorWithKind(message, cause, 3)

/**
 * The kind is passed through unchecked; any Int is kept, whether or not ErrorWithKindReason names
 * it.
 */
fun DurableErrorException(message: String?, cause: Throwable?, kind: Int): ErrorWithKind = ErrorWithKind(message, cause, kind)

/**
 * Builds StatusException from app.error with its four arguments in the order given; the status and
 * the reason code stay strings and are not mapped to a kind.
 */
fun CommonApiException(status: String?, message: String?, reasonCode: String?, cause: Throwable?): StatusException = StatusException(status, message, reasonCode, cause)

/**
 * Unlike the two-argument InvalidSmsCodeException, this passes the caller's code and mask straight
 * to the four-argument constructor, instead of the fixed 0 and 1.
 */
fun InvalidSmsCodeException(code: Int, message: String?, cause: Throwable?, mask: Int): InvalidSmsCodeError = InvalidSmsCodeError(code, message, cause, mask)

/**
 * Same as above, for NoBindCardError.
 */
fun NoBindCardException(code: Int, message: String?, cause: Throwable?, mask: Int): NoBindCardError = NoBindCardError(code, message, cause, mask)

/**
 * Same construction as CommonApiException.
 */
fun Errorki(status: String?, message: String?, reasonCode: String?, cause: Throwable?): StatusException = StatusException(status, message, reasonCode, cause)

fun NotEnoughMoneyException(message: String?, cause: Throwable?): NotEnoughMoneyError = NotEnoughMoneyError(message, cause)
