/*
 * The forms that give the kind first, under the names the data sources pass it by. The second
 * form of each class (code, with the message taken as any text) serves the calls that name it
 * code; positional calls go to the first.
 */
package app.exception

fun BikeStatusException(bikeStatusErrorCode: Int, message: String?, cause: Throwable?): BikeStatusException =
    BikeStatusException(message, cause, bikeStatusErrorCode)

fun ErrorCodeException(errorCode: Int, message: String?, cause: Throwable?): ErrorCodeException =
    ErrorCodeException(message, cause, errorCode)

fun ErrorWithKind(errorKindCode: Int, message: String?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message, cause, errorKindCode)

fun PenaltyException(penaltyErrorCode: Int, message: String?, cause: Throwable?): PenaltyException =
    PenaltyException(message, cause, penaltyErrorCode)

fun RideLimitException(rideLimitErrorCode: Int, message: String?, cause: Throwable?): RideLimitException =
    RideLimitException(message, cause, rideLimitErrorCode)

fun BikeStatusException(code: Int, message: CharSequence?, cause: Throwable?): BikeStatusException =
    BikeStatusException(message?.toString(), cause, code)

fun ErrorCodeException(code: Int, message: CharSequence?, cause: Throwable?): ErrorCodeException =
    ErrorCodeException(message?.toString(), cause, code)

fun ErrorWithKind(code: Int, message: CharSequence?, cause: Throwable?): ErrorWithKind =
    ErrorWithKind(message?.toString(), cause, code)

fun PenaltyException(code: Int, message: CharSequence?, cause: Throwable?): PenaltyException =
    PenaltyException(message?.toString(), cause, code)

fun RideLimitException(code: Int, message: CharSequence?, cause: Throwable?): RideLimitException =
    RideLimitException(message?.toString(), cause, code)
