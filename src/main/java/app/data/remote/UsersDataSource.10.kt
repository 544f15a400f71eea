package app.data.remote

import app.datasource.AccountApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.*
import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.SmsValidInfoJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Account API backed by the users API. Every failure leaves this class as either the original
 * throwable or an app exception mapped from it, so callers only handle app-level errors.
 */
class UsersDataSource(
    private val usersApi: UserApi
) : AccountApi {

    // Sends the request through the users API and maps any failure to the matching app exception.
    override suspend fun sendAuthPhone(sendAuthPhoneJson: SendAuthPhoneJson): SmsValidInfoJson =
        try {
            // Only this call is guarded by the outer try. Exceptions thrown while mapping a
            // failure inside the catch block propagate straight to the caller.
            usersApi.sendAuthPhoneCode(sendAuthPhoneJson)
        } catch (throwable: Throwable) {
            // Branch order matters. UnknownHostException and SocketTimeoutException are both
            // IOException subclasses, so they must stay above the IOException branch or they would
            // turn into a plain NetworkException. TimeoutException is not an IOException and needs
            // its own check.
            when (throwable) {
                is HttpException -> {
                    // The adapter is built for every HTTP failure, but it is only used by codes
                    // other than 401 and 500.
                    val errorJsonAdapter =
                        JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    // Only 401 and 500 are decided by status code alone. Every other code depends
                    // on the reasonCode in the error body.
                    when (throwable.code()) {
                        // On 401 the session is ended locally, but the caller still receives the
                        // original HttpException rather than a mapped one.
                        401 -> {
                            // Logout runs before the rethrow, so anything observing the logout
                            // sees it before the caller's error handling does.
                            App.getInstance().logout()
                            throw throwable
                        }
                        // A 500 response maps to BikeStatusException using only the HTTP status
                        // message. Its body is never read.
                        500 -> throw BikeStatusException(throwable.message())
                        else -> {
                            // This try catches only JsonEncodingException. The mapped exceptions
                            // thrown below, and any other parsing failure, pass through it
                            // unchanged.
                            try {
                                // Without an error body there is nothing to map, so the original
                                // HttpException is rethrown.
                                val errorResponseBody =
                                    throwable.response()?.errorBody() ?: throw throwable
                                // The body is read from a copy of its buffer after the body itself is closed.
                                val errorBuffer = errorResponseBody.source().buffer.clone()
                                // The content type is read before close(), so its charset is still
                                // available when the copied bytes are decoded.
                                val contentType = errorResponseBody.contentType()
                                // Closing releases the response body. Decoding then works only
                                // from the cloned buffer.
                                errorResponseBody.close()
                                // use() closes the cloned buffer once it has been read, including
                                // when decoding throws.
                                val errorBody = errorBuffer.use {
                                    // A byte-order mark at the start of the buffer overrides the
                                    // declared charset. Otherwise the content-type charset is
                                    // used, and UTF-8 when none is declared.
                                    it.readString(
                                        it.readBomAsCharset(
                                            contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                        )
                                    )
                                }
                                // fromJson returns null for a literal JSON null. That case
                                // rethrows the original HttpException, just like a missing body.
                                val errorContainer: ApiErrorContainerJson = errorJsonAdapter
                                    .fromJson(errorBody)
                                    ?: throw throwable
                                // Every mapped exception below gets its message from this error.
                                // Except where noted, the HttpException is kept as the cause.
                                val apiError = errorContainer.apierror
                                // Each reasonCode maps to exactly one exception. Some families,
                                // such as BikeStatusException, RideLimitException,
                                // PenaltyException, ErrorCodeException and ErrorWithKind, take an
                                // extra kind value to tell codes apart.
                                // "NOT_ENOUGH_MONEY_ON_BALANCE" is the one mapping that keeps
                                // neither the message nor the cause. Codes not listed fall through
                                // to StatusException, which carries the status, message and
                                // reasonCode so the caller can still inspect them. Matching is
                                // exact and case-sensitive: a code differing only in case lands in
                                // the fallback.
                                throw when (apiError.reasonCode) {
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BANK_ERROR" -> BankErrorException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NO_BIND_CARD" -> NoBindCardError(
                                        apiError.message,
                                        throwable
                                    )
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.PROMO_BONUS_ALREADY_RECEIVED
                                    )
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PROFILE_NOT_FILLED
                                    )
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.TOO_FREQUENT_RESERVATION_SAME_BIKE
                                    )
                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.BIKE_OFFLINE
                                    )
                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.PENALTY_CANCELED
                                    )
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.MAX_UPLOAD_SIZE_EXCEEDED
                                    )
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.USER_SUBSCRIPTION_EXPIRED
                                    )
                                    "IMAGE_MISSED" -> ImageMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.NOT_PAID_EXIST
                                    )
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.NOT_PAID_EXIST
                                    )
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        apiError.message,
                                        throwable
                                    )
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.NO_COMPLETED_RULES
                                    )
                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PROMO_NOT_FOUND
                                    )
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.PAYMENT_IN_PROCESS
                                    )
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.USER_SUBSCRIPTION_NOT_FOUND
                                    )
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        apiError.message,
                                        throwable
                                    )
                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        apiError.message,
                                        throwable
                                    )
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        apiError.message,
                                        throwable
                                    )
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.PENALTY_ALREADY_PAID
                                    )
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.NOT_ONE_TIME_SUBSCR
                                    )
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(
                                        apiError.message,
                                        throwable
                                    )
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.COUPON_CODE_ALREADY_USED
                                    )
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.COUPON_NOT_FOUND
                                    )
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.NOT_OWN_PENALTY
                                    )
                                    "EMPTY_FILE" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.EMPTY_FILE
                                    )
                                    "CHARGE_FAILED" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.CHARGE_FAILED
                                    )
                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.NO_MORE_BONUSES_EXCEPTION
                                    )
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.NOT_ACCEPTABLE_SUBS
                                    )
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.MAX_RIDES_COUNT
                                    )
                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.BIKE_IN_PAUSE
                                    )
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.BIKE_RESERVED_BY_OTHER_USER
                                    )
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PAYMENT_METHOD_NOT_FOUND
                                    )
                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.PENALTY_NOT_FOUND
                                    )
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.ACCOUNT_IS_BLOCKED
                                    )
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.SUBSCRIPTION_NOT_FOUND
                                    )
                                    "LOW_BATTERY" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.LOW_BATTERY
                                    )
                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.PROMO_EXPIRED
                                    )
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyException(
                                        apiError.message,
                                        throwable
                                    )
                                    else ->
                                        StatusException(
                                            apiError.status,
                                            apiError.message,
                                            apiError.reasonCode,
                                            throwable
                                        )
                                }
                            } catch (e: JsonEncodingException) {
                                // A malformed error body becomes a PenaltyException with the
                                // parser's message. A body that is valid JSON but has the wrong
                                // shape throws a different exception type and is not handled here.
                                throw PenaltyException(e.message.toString(), e)
                            }
                        }
                    }
                }
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                    throwable.localizedMessage,
                    throwable,
                    ErrorKind.TIMEOUT
                )
                is IOException -> throw NetworkException()
                else -> throw throwable
            }
        }
}
