/*
 * The forms in which the ride data source names the cause: original = (any throwable) and
 * parent = (the HTTP or parse exception). Each builds the same exception as the message/cause form
 * in ExceptionForms.kt.
 */
package app.exception

import app.error.StatusException

/**
 * Turns any CharSequence message into its String content, keeping null as null, and passes it on
 * with the throwable. A StringBuilder holding "Address missing" gives that same text as the
 * message. Because the String argument fits the (String?, Throwable?) constructor more closely
 * than this function, the call goes there rather than back here.
 */
fun AddressMissedException(message: CharSequence?, original: Throwable?): AddressMissedException = AddressMissedException(message?.toString(), original)

/**
 * The cast to Throwable? is what routes this call to the constructor. If the argument kept its
 * Exception type, this function would be the closest match and would call itself until the stack
 * overflowed. Since parent is non-null, the cause is never null here.
 */
fun AddressMissedException(message: String?, parent: Exception): AddressMissedException = AddressMissedException(message, parent as Throwable?)

fun BankErrorException(message: CharSequence?, original: Throwable?): BankErrorException = BankErrorException(message?.toString(), original)

fun BankErrorException(message: String?, parent: Exception): BankErrorException = BankErrorException(message, parent as Throwable?)

fun BikeAlreadyInUseError(message: CharSequence?, original: Throwable?): BikeAlreadyInUseError = BikeAlreadyInUseError(message?.toString(), original)

fun BikeAlreadyInUseError(message: String?, parent: Exception): BikeAlreadyInUseError = BikeAlreadyInUseError(message, parent as Throwable?)

fun BikeInServiceModeError(message: CharSequence?, original: Throwable?): BikeInServiceModeError = BikeInServiceModeError(message?.toString(), original)

fun BikeInServiceModeError(message: String?, parent: Exception): BikeInServiceModeError = BikeInServiceModeError(message, parent as Throwable?)

fun BikeNotFoundError(message: CharSequence?, original: Throwable?): BikeNotFoundError = BikeNotFoundError(message?.toString(), original)

fun BikeNotFoundError(message: String?, parent: Exception): BikeNotFoundError = BikeNotFoundError(message, parent as Throwable?)

fun BikeNotReservedError(message: CharSequence?, original: Throwable?): BikeNotReservedError = BikeNotReservedError(message?.toString(), original)

fun BikeNotReservedError(message: String?, parent: Exception): BikeNotReservedError = BikeNotReservedError(message, parent as Throwable?)

fun BikeNumberMissedException(message: CharSequence?, original: Throwable?): BikeNumberMissedException = BikeNumberMissedException(message?.toString(), original)

fun BikeNumberMissedException(message: String?, parent: Exception): BikeNumberMissedException = BikeNumberMissedException(message, parent as Throwable?)

fun CategoryNotFoundException(message: CharSequence?, original: Throwable?): CategoryNotFoundException = CategoryNotFoundException(message?.toString(), original)

fun CategoryNotFoundException(message: String?, parent: Exception): CategoryNotFoundException = CategoryNotFoundException(message, parent as Throwable?)

fun CategoryTypeNotFoundException(message: CharSequence?, original: Throwable?): CategoryTypeNotFoundException = CategoryTypeNotFoundException(message?.toString(), original)

fun CategoryTypeNotFoundException(message: String?, parent: Exception): CategoryTypeNotFoundException = CategoryTypeNotFoundException(message, parent as Throwable?)

/**
 * Same pair as the address forms; the Exception overload below relies on the same cast to reach
 * the constructor.
 */
fun ChargeErrorException(message: CharSequence?, original: Throwable?): ChargeErrorException = ChargeErrorException(message?.toString(), original)

fun ChargeErrorException(message: String?, parent: Exception): ChargeErrorException = ChargeErrorException(message, parent as Throwable?)

fun ComplainExistsException(message: CharSequence?, original: Throwable?): ComplainExistsException = ComplainExistsException(message?.toString(), original)

fun ComplainExistsException(message: String?, parent: Exception): ComplainExistsException = ComplainExistsException(message, parent as Throwable?)

fun DescriptionMissedException(message: CharSequence?, original: Throwable?): DescriptionMissedException = DescriptionMissedException(message?.toString(), original)

fun DescriptionMissedException(message: String?, parent: Exception): DescriptionMissedException = DescriptionMissedException(message, parent as Throwable?)

fun ImageMissedException(message: CharSequence?, original: Throwable?): ImageMissedException = ImageMissedException(message?.toString(), original)

fun ImageMissedException(message: String?, parent: Exception): ImageMissedException = ImageMissedException(message, parent as Throwable?)

fun IncorrectRideStatusError(message: CharSequence?, original: Throwable?): IncorrectRideStatusError = IncorrectRideStatusError(message?.toString(), original)

fun IncorrectRideStatusError(message: String?, parent: Exception): IncorrectRideStatusError = IncorrectRideStatusError(message, parent as Throwable?)

fun InvalidSmsCodeError(message: CharSequence?, original: Throwable?): InvalidSmsCodeError = InvalidSmsCodeError(message?.toString(), original)

fun InvalidSmsCodeError(message: String?, parent: Exception): InvalidSmsCodeError = InvalidSmsCodeError(message, parent as Throwable?)

/**
 * Both NoBindCardError forms keep the cause unchanged and only convert the message.
 */
fun NoBindCardError(message: CharSequence?, original: Throwable?): NoBindCardError = NoBindCardError(message?.toString(), original)

fun NoBindCardError(message: String?, parent: Exception): NoBindCardError = NoBindCardError(message, parent as Throwable?)

fun NotEnoughMoneyError(message: CharSequence?, original: Throwable?): NotEnoughMoneyError = NotEnoughMoneyError(message?.toString(), original)

fun NotEnoughMoneyError(message: String?, parent: Exception): NotEnoughMoneyError = NotEnoughMoneyError(message, parent as Throwable?)

fun RideNotFoundException(message: CharSequence?, original: Throwable?): RideNotFoundException = RideNotFoundException(message?.toString(), original)

fun RideNotFoundException(message: String?, parent: Exception): RideNotFoundException = RideNotFoundException(message, parent as Throwable?)

fun TypeIdMissedException(message: CharSequence?, original: Throwable?): TypeIdMissedException = TypeIdMissedException(message?.toString(), original)

/**
 * Removing the upcast here would also make the function recurse.
 */
fun TypeIdMissedException(message: String?, parent: Exception): TypeIdMissedException = TypeIdMissedException(message, parent as Throwable?)

/**
 * In the CharSequence form, kind has no default, so callers must always supply it. Message
 * conversion and the cause work as in the two-argument forms.
 */
fun BikeStatusException(message: CharSequence?, original: Throwable?, kind: Int): BikeStatusException = BikeStatusException(message?.toString(), original, kind)

/**
 * With kind left out, 0 is passed, so BikeStatusException("x", e) carries kind 0. To give a kind
 * along with a cause that is not an Exception, call the CharSequence form.
 */
fun BikeStatusException(message: String?, parent: Exception, kind: Int = 0): BikeStatusException = BikeStatusException(message, parent as Throwable?, kind)

fun ErrorCodeException(message: CharSequence?, original: Throwable?, kind: Int): ErrorCodeException = ErrorCodeException(message?.toString(), original, kind)

/**
 * Defaults kind to 0 like the other Exception forms; the cast keeps the call off this function.
 */
fun ErrorCodeException(message: String?, parent: Exception, kind: Int = 0): ErrorCodeException = ErrorCodeException(message, parent as Throwable?, kind)

fun ErrorWithKind(message: CharSequence?, original: Throwable?, kind: Int): ErrorWithKind = ErrorWithKind(message?.toString(), original, kind)

fun ErrorWithKind(message: String?, parent: Exception, kind: Int = 0): ErrorWithKind = ErrorWithKind(message, parent as Throwable?, kind)

fun PenaltyException(message: CharSequence?, original: Throwable?, kind: Int): PenaltyException = PenaltyException(message?.toString(), original, kind)

/**
 * Penalty errors follow the same default of 0 when the caller gives no kind.
 */
fun PenaltyException(message: String?, parent: Exception, kind: Int = 0): PenaltyException = PenaltyException(message, parent as Throwable?, kind)

fun RideLimitException(message: CharSequence?, original: Throwable?, kind: Int): RideLimitException = RideLimitException(message?.toString(), original, kind)

/**
 * Last of the kinded pairs; kind is passed to the constructor unchanged.
 */
fun RideLimitException(message: String?, parent: Exception, kind: Int = 0): RideLimitException = RideLimitException(message, parent as Throwable?, kind)

/**
 * Converts both the status and the message to String, keeping null as null, and passes reason and
 * original unchanged, so the call reaches the StatusException constructor. A CharSequence message
 * with a String status ends up here, not at the app.error form, which accepts the message only as
 * a String.
 */
fun StatusException(status: CharSequence?, message: CharSequence?, reason: String?, original: Throwable?): StatusException =
    StatusException(status?.toString(), message?.toString(), reason, original)
