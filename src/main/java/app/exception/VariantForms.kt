/*
 * The forms taking the variant names some data sources pass as the third argument (the enums
 * nested in each exception class). Each builds the class with the kind its variant stands for.
 */
package app.exception

/**
 * Each variant form reads only the variant's kind number, so variants from the three nested enums
 * that carry the same number build exceptions of the same kind.
 */
fun BikeStatusException(message: String?, cause: Throwable?, status: BikeStatusException.Status): BikeStatusException =
    BikeStatusException(message, cause, status.kind)

/**
 * The parameter name differs per overload, so a named-argument call picks its form by name as well
 * as by type.
 */
fun BikeStatusException(message: String?, cause: Throwable?, bikeStatusTypes: BikeStatusException.BikeStatusTypes): BikeStatusException =
    BikeStatusException(message, cause, bikeStatusTypes.kind)

fun BikeStatusException(message: String?, cause: Throwable?, bikeStatusExceptionType: BikeStatusException.BikeStatusExceptionType): BikeStatusException =
    BikeStatusException(message, cause, bikeStatusExceptionType.kind)

/**
 * ErrorCodeException's variants go through the kind form unchanged; unlike the ErrorKind form, no
 * variant is remapped.
 */
fun ErrorCodeException(message: String?, cause: Throwable?, status: ErrorCodeException.Status): ErrorCodeException =
    ErrorCodeException(message, cause, status.kind)

fun ErrorCodeException(message: String?, cause: Throwable?, errorCodeTypes: ErrorCodeException.ErrorCodeTypes): ErrorCodeException =
    ErrorCodeException(message, cause, errorCodeTypes.kind)

fun ErrorCodeException(message: String?, cause: Throwable?, errorCodeExceptionType: ErrorCodeException.ErrorCodeExceptionType): ErrorCodeException =
    ErrorCodeException(message, cause, errorCodeExceptionType.kind)

/**
 * The variant's kind goes in as given; nothing limits it to the 0 to 6 that PenaltyExceptionReason
 * uses.
 */
fun PenaltyException(message: String?, cause: Throwable?, status: PenaltyException.Status): PenaltyException =
    PenaltyException(message, cause, status.kind)

fun PenaltyException(message: String?, cause: Throwable?, penaltyTypes: PenaltyException.PenaltyTypes): PenaltyException =
    PenaltyException(message, cause, penaltyTypes.kind)

fun PenaltyException(message: String?, cause: Throwable?, penaltyExceptionType: PenaltyException.PenaltyExceptionType): PenaltyException =
    PenaltyException(message, cause, penaltyExceptionType.kind)

/**
 * Same pattern for RideLimitException: only the variant's number survives into the exception.
 */
fun RideLimitException(message: String?, cause: Throwable?, status: RideLimitException.Status): RideLimitException =
    RideLimitException(message, cause, status.kind)

fun RideLimitException(message: String?, cause: Throwable?, limitTypes: RideLimitException.LimitTypes): RideLimitException =
    RideLimitException(message, cause, limitTypes.kind)

fun RideLimitException(message: String?, cause: Throwable?, rideLimitExceptionType: RideLimitException.RideLimitExceptionType): RideLimitException =
    RideLimitException(message, cause, rideLimitExceptionType.kind)

/**
 * Kind, ClientErrorCodes and KindType each get their own overload, and the call picks among them
 * by the third argument's type.
 */
fun ErrorWithKind(message: String?, cause: Throwable?, kind: ErrorWithKind.Kind): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

fun ErrorWithKind(message: String?, cause: Throwable?, clientErrorCodes: ErrorWithKind.ClientErrorCodes): ErrorWithKind =
    ErrorWithKind(message, cause, clientErrorCodes.kind)

fun ErrorWithKind(message: String?, cause: Throwable?, kind: ErrorWithKind.KindType): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)

/**
 * Same as the Kind form above with the variant second. A caller can pass message, variant and
 * cause positionally and get an exception of the same kind.
 */
fun ErrorWithKind(message: String?, kind: ErrorWithKind.Kind, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, kind.kind)
