package app.data.remote

import app.datasource.AccountApi
import app.remote.api.UserApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedException
import app.exception.BikeNumberMissedException
import app.exception.BikeStatusException
import app.exception.BikeStatusExceptionReason
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.DescriptionMissedException
import app.exception.ErrorCodeException
import app.exception.ErrorCodeExceptionCode
import app.exception.ErrorWithKind
import app.exception.ErrorWithKindReason
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.PenaltyExceptionReason
import app.exception.RideLimitException
import app.exception.RideLimitExceptionReason
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ChangeEmailJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import java.io.IOException
import java.util.concurrent.TimeoutException
import okhttp3.internal.readBomAsCharset
import qg.w_2
import app.net.call.HttpException

/**
 * Implements AccountApi on top of UserApi. It turns HTTP, timeout and network failures into the
 * app's own exception types, so callers never see the raw transport errors except in the cases
 * noted below.
 */
class UsersDataSource(private val usersApi: UserApi) : AccountApi {

    /**
     * Forwards the email change for userId with the given authorization. Any failure is rethrown
     * as a mapped exception rather than returned.
     */
    override suspend fun updateEmail(
        authorization: String,
        userId: String,
        changeEmailJson: ChangeEmailJson
    ) =
        try {
            // On success the value from changeEmail is returned directly, and the function's
            // return type is inferred from it.
            usersApi.changeEmail(authorization, userId, changeEmailJson)
        } catch (throwable: Throwable) {
            // Every branch yields a Throwable that is then thrown, so this function never returns
            // normally once the call has failed. Branch order matters: SocketTimeoutException and
            // UnknownHostException are IOException subclasses and must be tested before the
            // IOException branch. Anything unmatched, coroutine cancellation included, is rethrown
            // untouched, so cancellation still propagates.
            throw when (throwable) {
                is HttpException -> {
                    // The adapter is built before the status checks, so it is created even for 401
                    // and 500, where it goes unused.
                    val errorAdapter = jsonAdapter(ApiErrorContainerJson::class.java)
                    // Status code decides first; only codes other than 401 and 500 go on to body
                    // parsing.
                    when {
                        // 401 and 500 are checked before any body parsing, so their error bodies
                        // are never read or mapped.
                        throwable.code() == 401 -> {
                            // Logging out is a side effect of any 401 from this call, and it runs
                            // before the exception is rethrown.
                            App.instance.logout()
                            // The same HttpException is still thrown after logout, so callers see
                            // the failure as well.
                            throwable
                        }
                        // Any 500 becomes a BikeStatusException carrying the HTTP message,
                        // regardless of which endpoint failed.
                        throwable.code() == 500 -> {
                            // No reason is passed here, unlike the reason-based mappings below.
                            // Whatever the server sent in the body is ignored.
                            BikeStatusException(message = throwable.message(), cause = throwable)
                        }
                        else -> try {
                            // With no response or no error body there is nothing to map. Throwing
                            // here leaves the when expression, so the original HttpException
                            // reaches the caller unchanged unless the catch below matches it.
                            val errorBody = throwable.response()?.errorBody() ?: throw throwable
                            // Read a copy of the buffered error body, then release the body
                            val buffer = errorBody.source().buffer.clone()
                            // Read before close for the same reason as the buffer. A null content
                            // type falls back to UTF-8 on the next lines.
                            val contentType = errorBody.contentType()
                            // Closing releases the response body. Everything after this reads only
                            // from the copy.
                            errorBody.close()
                            // The use block closes the copy once it is read, whether decoding
                            // succeeds or throws.
                            val errorJsonString = buffer.use {
                                // A byte-order mark at the start of the copy decides the charset
                                // and is consumed. Without one, the charset declared in the
                                // content type is used, and UTF-8 when the header is missing or
                                // names none.
                                it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                            }
                            // A null parse result takes the same path as a missing body: the
                            // original HttpException is rethrown as is.
                            val errorContainer = errorAdapter.a(errorJsonString) ?: throw throwable
                            // Inside run, reasonCode, message and httpStatus are read from
                            // apierror. Each mapped exception therefore carries the server's
                            // message, not the HTTP status text.
                            errorContainer.apierror.run {
                                // Codes are matched exactly and case-sensitively. The exception
                                // type alone does not identify the code: several codes share one
                                // type and differ only by reason, kind or errorCode. Some enum
                                // names also differ from the server code, for example
                                // MAX_RIDES_COUNT maps to MAX_RIDES_NUMBER. Any unlisted code
                                // becomes a StatusException that keeps both httpStatus and
                                // reasonCode.
                                when (reasonCode) {
                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        reason = RideLimitExceptionReason.PENALTY_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        reason = PenaltyExceptionReason.NOT_OWN_PENALTY,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        reason = RideLimitExceptionReason.BIKE_RESERVED_BY_OTHER_USER,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        reason = PenaltyExceptionReason.BIKE_IN_PAUSE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        reason = PenaltyExceptionReason.PENALTY_ALREADY_PAID,
                                        message = message,
                                        cause = throwable
                                    )
                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        reason = RideLimitExceptionReason.MAX_RIDES_NUMBER,
                                        message = message,
                                        cause = throwable
                                    )
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        reason = RideLimitExceptionReason.TOO_FREQUENT_RESERVATION_SAME_BIKE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.COUPON_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        reason = RideLimitExceptionReason.COUPON_CODE_ALREADY_USED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.NO_MORE_BONUSES,
                                        message = message,
                                        cause = throwable
                                    )
                                    "LOW_BATTERY" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.LOW_BATTERY,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.PROMO_EXPIRED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.NOT_ACCEPTABLE_SUBSCRIPTION,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.NOT_ONE_TIME_SUBSCRIPTION,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_BIND_CARD" -> NoBindCardException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        reason = RideLimitExceptionReason.NOT_PAID_RIDE_EXISTS,
                                        message = message,
                                        cause = throwable
                                    )
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        reason = PenaltyExceptionReason.SUBSCRIPTION_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PROMO_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        reason = PenaltyExceptionReason.PROMO_BONUS_ALREADY_RECEIVED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.USER_SUBSCRIPTION_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CHARGE_FAILED" -> PenaltyException(
                                        reason = PenaltyExceptionReason.CHARGE_FAILED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.ACCOUNT_IS_BLOCKED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PAYMENT_METHOD_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.NOT_PAID_PENALTIES_EXIST,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PROFILE_NOT_FILLED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.PAYMENT_IN_PROCESS,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BANK_ERROR" -> BankErrorException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.PENALTY_CANCELED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        reason = RideLimitExceptionReason.NO_COMPLETED_RULES,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.BIKE_OFFLINE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "IMAGE_MISSED" -> ImageMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.MAX_UPLOAD_SIZE_EXCEEDED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "EMPTY_FILE" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.EMPTY_FILE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.USER_SUBSCRIPTION_EXPIRED,
                                        message = message,
                                        cause = throwable
                                    )
                                    else -> StatusException(
                                        status = httpStatus,
                                        reasonCode = reasonCode,
                                        message = message,
                                        cause = throwable
                                    )
                                }
                            }
                        } catch (exception: w_2) {
                            // Reached when reading or parsing the body throws the type caught
                            // here. If that exception has no message, toString produces the text
                            // "null".
                            PenaltyException(
                                reason = PenaltyExceptionReason.EMPTY_ERROR_BODY,
                                message = exception.message.toString(),
                                cause = exception
                            )
                        }
                    }
                }
                is java.net.SocketTimeoutException,
                is TimeoutException -> ErrorWithKind(
                    kind = ErrorWithKindReason.TIMEOUT,
                    message = throwable.localizedMessage,
                    cause = throwable
                )
                is java.net.UnknownHostException -> NoNetworkException()
                is IOException -> NetworkException()
                else -> throwable
            }
        }
}
