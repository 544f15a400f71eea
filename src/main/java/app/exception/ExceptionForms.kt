/*
 * The Kotlin constructor forms the data sources call, with the parameter names they pass by name
 * (message, cause, kind). R8 left only the default-argument constructors in the Java classes; these
 * give the defaults: the message resource of the class, or of the kind.
 */
package app.exception

/**
 * Message and cause go through as passed, null included; the 0 and 1 are the same fixed arguments
 * that each two-argument form in this file gives, so only the class differs from line to line.
 */
fun AddressMissedException(message: String?, cause: Throwable?): AddressMissedException = AddressMissedException(0, message, cause, 1)

fun BankErrorException(message: String?, cause: Throwable?): BankErrorException = BankErrorException(0, message, cause, 1)

fun BikeAlreadyInUseError(message: String?, cause: Throwable?): BikeAlreadyInUseError = BikeAlreadyInUseError(0, message, cause, 1)

fun BikeInServiceModeError(message: String?, cause: Throwable?): BikeInServiceModeError = BikeInServiceModeError(0, message, cause, 1)

fun BikeNotFoundError(message: String?, cause: Throwable?): BikeNotFoundError = BikeNotFoundError(0, message, cause, 1)

fun BikeNotReservedError(message: String?, cause: Throwable?): BikeNotReservedError = BikeNotReservedError(0, message, cause, 1)

fun BikeNumberMissedException(message: String?, cause: Throwable?): BikeNumberMissedException = BikeNumberMissedException(0, message, cause, 1)

/**
 * Kind goes last, after the same fixed 0 and 1. It is passed unchecked, so a value that no reason
 * enum names, such as 7 or -1, still builds the exception.
 */
fun BikeStatusException(message: String?, cause: Throwable?, kind: Int): BikeStatusException = BikeStatusException(0, message, cause, 1, kind)

fun CategoryNotFoundException(message: String?, cause: Throwable?): CategoryNotFoundException = CategoryNotFoundException(0, message, cause, 1)

fun CategoryTypeNotFoundException(message: String?, cause: Throwable?): CategoryTypeNotFoundException = CategoryTypeNotFoundException(0, message, cause, 1)

fun ChargeErrorException(message: String?, cause: Throwable?): ChargeErrorException = ChargeErrorException(0, message, cause, 1)

fun ComplainExistsException(message: String?, cause: Throwable?): ComplainExistsException = ComplainExistsException(0, message, cause, 1)

fun DescriptionMissedException(message: String?, cause: Throwable?): DescriptionMissedException = DescriptionMissedException(0, message, cause, 1)

/**
 * The other ErrorCodeException forms shown all end here; the reason-code text "EMPTY_FILE", for
 * example, arrives as kind 1.
 */
fun ErrorCodeException(message: String?, cause: Throwable?, kind: Int): ErrorCodeException = ErrorCodeException(0, message, cause, 1, kind)

/**
 * The reason enums give kinds 0 to 5 for this class, but nothing here keeps a caller's kind in
 * that range.
 */
fun ErrorWithKind(message: String?, cause: Throwable?, kind: Int): ErrorWithKind = ErrorWithKind(0, message, cause, 1, kind)

fun ImageMissedException(message: String?, cause: Throwable?): ImageMissedException = ImageMissedException(0, message, cause, 1)

fun IncorrectRideStatusError(message: String?, cause: Throwable?): IncorrectRideStatusError = IncorrectRideStatusError(0, message, cause, 1)

fun InvalidSmsCodeError(message: String?, cause: Throwable?): InvalidSmsCodeError = InvalidSmsCodeError(0, message, cause, 1)

fun NoBindCardError(message: String?, cause: Throwable?): NoBindCardError = NoBindCardError(0, message, cause, 1)

fun NotEnoughMoneyError(message: String?, cause: Throwable?): NotEnoughMoneyError = NotEnoughMoneyError(0, message, cause, 1)

/**
 * The reason-code String form reaches this with 0 or with 2 to 6. Kind 1 comes only from callers
 * that pass it directly, or through the parse and failed-response names.
 */
fun PenaltyException(message: String?, cause: Throwable?, kind: Int): PenaltyException = PenaltyException(0, message, cause, 1, kind)

/**
 * The flag form passes 0 when no flag is set, which is the same number COUPON_CODE_ALREADY_USED
 * carries, so the two can't be told apart by kind.
 */
fun RideLimitException(message: String?, cause: Throwable?, kind: Int): RideLimitException = RideLimitException(0, message, cause, 1, kind)

fun RideNotFoundException(message: String?, cause: Throwable?): RideNotFoundException = RideNotFoundException(0, message, cause, 1)

fun TypeIdMissedException(message: String?, cause: Throwable?): TypeIdMissedException = TypeIdMissedException(0, message, cause, 1)
