package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.request.DeviceTokenRequestJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.AccountApi
import app.remote.api.UserApi
import app.net.call.HttpException
import app.net.call.ResponseBody.Companion.asResponseBody
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeNumberMissedException
import app.exception.BikeStatusException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.DescriptionMissedException
import app.exception.ErrorCodeException
import app.exception.ErrorWithKind
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.exception.AddressMissedException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * AccountApi backed by UserApi. It translates HTTP failures and transport failures into the app's
 * exception types, so callers never need to inspect status codes or error bodies themselves.
 */
class UsersDataSource(private val usersApi: UserApi) : AccountApi {

    /**
     * Registers the device push token for the given account. It returns normally on success. Every
     * failure is thrown, either as a typed exception decoded from the server error body or as a
     * network or timeout error.
     */
    override suspend fun updateFcmToken(
        auth: String,
        id: String,
        tokenRequest: DeviceTokenRequestJson
    ) {
        try {
            usersApi.registerDeviceToken(auth, id, tokenRequest = tokenRequest)
        } catch (httpException: HttpException) {
            // The adapter is used only by the body-parsing branch below.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // Only 401 and 500 bypass body parsing. Every other status is classified by the
            // reasonCode in the error body.
            when (httpException.code()) {
                401 -> {
                    // A 401 ends the whole session before the original exception is rethrown, so
                    // the caller still sees the call fail and does not get a domain error.
                    App.getInstance().logout()
                    throw httpException
                }

                // A 500 is always reported as INTERNAL_SERVER_ERROR without reading the body, so
                // any reasonCode the server sends with it is ignored.
                500 -> {
                    throw BikeStatusException(
                        httpException.message(),
                        httpException,
                        BikeStatusException.BikeStatusExceptionType.INTERNAL_SERVER_ERROR
                    )
                }

                else -> {
                    try {
                        // A response with no error body leaves nothing to classify, so the
                        // original HttpException is rethrown as is.
                        val errorBody = httpException.response()?.errorBody() ?: throw httpException
                        // Parse a copy of the buffered error body
                        val errorContainer = adapter.fromJson(
                            errorBody.source().buffer.clone()
                                .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                                .string()
                        )
                        // A null parse result or a body with no error object rethrows the original
                        // HttpException. Every mapped exception except MinimalRideAmountException
                        // carries the server message and the HttpException as its cause. Codes are
                        // matched exactly and case-sensitively. An unknown or null reasonCode
                        // falls to StatusException, which keeps the status and the raw code so
                        // callers can still tell it apart.
                        throw (errorContainer?.error?.let {
                            // Several codes share one exception class and differ only by type, for
                            // example the RideLimitException and PenaltyException groups. Callers
                            // must check the type field as well as the class.
                            // NOT_ENOUGH_MONEY_ON_BALANCE is the one mapping that drops both the
                            // server message and the cause.
                            when (it.reasonCode) {
                                "BANK_ERROR" -> BankErrorException(it.message, httpException)
                                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(it.message, httpException)
                                "NO_BIND_CARD" -> NoBindCardError(it.message, httpException)
                                "CHARGE_ERROR" -> ChargeErrorException(it.message, httpException)
                                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(it.message, httpException)
                                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                    it.message,
                                    httpException
                                )

                                "BIKE_NOT_FOUND" -> BikeNotFoundError(it.message, httpException)
                                "BIKE_NOT_RESERVED" -> BikeNotReservedError(it.message, httpException)

                                "RIDE_NOT_FOUND" -> RideNotFoundException(it.message, httpException)
                                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                    it.message,
                                    httpException
                                )

                                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(it.message, httpException)
                                "IMAGE_MISSED" -> ImageMissedException(it.message, httpException)
                                "DESCRIPTION_MISSED" -> DescriptionMissedException(it.message, httpException)
                                "TYPE_ID_MISSED" -> TypeIdMissedException(it.message, httpException)
                                "ADDRESS_MISSED" -> AddressMissedException(it.message, httpException)
                                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(it.message, httpException)
                                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(it.message, httpException)
                                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(it.message, httpException)
                                "INVALID_SMS_CODE" -> InvalidSmsCodeError(it.message, httpException)

                                "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.ACCOUNT_IS_BLOCKED
                                )

                                "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PAYMENT_METHOD_NOT_FOUND
                                )

                                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.NOT_ACCEPTABLE_SUBSCRIPTION
                                )

                                "EMPTY_FILE" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.EMPTY_FILE
                                )

                                "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PROFILE_NOT_FILLED
                                )

                                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.BIKE_RESERVED_BY_OTHER_USER
                                )

                                "NO_MORE_BONUSES" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.NO_MORE_BONUSES
                                )

                                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.MAX_UPLOAD_SIZE_EXCEEDED
                                )

                                "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.PAYMENT_IN_PROCESS
                                )

                                "COUPON_NOT_FOUND" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.COUPON_NOT_FOUND
                                )

                                "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.USER_SUBSCRIPTION_EXPIRED
                                )

                                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.NOT_PAID_PENALTIES_EXIST
                                )

                                "LOW_BATTERY" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.LOW_BATTERY
                                )

                                "PENALTY_ALREADY_PAID" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.PENALTY_ALREADY_PAID
                                )

                                "PENALTY_CANCELED" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.PENALTY_CANCELED
                                )

                                "NOT_OWN_PENALTY" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.NOT_OWN_PENALTY
                                )

                                "PENALTY_NOT_FOUND" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.PENALTY_NOT_FOUND
                                )

                                "NO_COMPLETED_RULES" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.NO_COMPLETED_RULES
                                )
                                "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.NOT_PAID_RIDE_EXIST
                                )
                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.TOO_FREQUENT_RESERVATION_SAME_BIKE
                                )
                                "MAX_RIDES_COUNT" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.MAX_RIDES_COUNT
                                )
                                "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.COUPON_CODE_ALREADY_USED
                                )


                                "PROMO_EXPIRED" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.PROMO_EXPIRED
                                )

                                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.NOT_ONE_TIME_SUBSCRIPTION
                                )

                                "BIKE_OFFLINE" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.BIKE_OFFLINE
                                )

                                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.USER_SUBSCRIPTION_NOT_FOUND
                                )

                                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.PROMO_BONUS_ALREADY_RECEIVED
                                )


                                "PROMO_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PROMO_NOT_FOUND
                                )

                                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.SUBSCRIPTION_NOT_FOUND
                                )
                                "CHARGE_FAILED" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.CHARGE_FAILED
                                )
                                "BIKE_IN_PAUSE" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.BIKE_IN_PAUSE
                                )
                                else -> StatusException(
                                    it.status,
                                    it.message,
                                    it.reasonCode,
                                    httpException
                                )
                            }
                        } ?: httpException)
                    } catch (e: JsonDataException) {
                        // Only JsonDataException, meaning well-formed JSON of the wrong shape,
                        // becomes PARSE_ERROR. Its cause is the parse error, not the HTTP failure.
                        // Other errors raised while reading or parsing the body are not caught
                        // here and propagate as they are.
                        throw PenaltyException(
                            e.message.toString(),
                            e,
                            PenaltyException.PenaltyExceptionType.PARSE_ERROR
                        )
                    }
                }
            }
        } catch (ex: Throwable) {
            // This clause is a sibling of the HttpException handler, so anything thrown from that
            // handler (the mapped domain errors, the logout rethrow, the parse error) passes
            // straight out and is never remapped here. Only failures from the request itself reach
            // it. UnknownHostException and SocketTimeoutException are both IOException subclasses,
            // so they must stay above the IOException branch or they would be reported as a
            // generic NetworkException. TimeoutException is not an IOException and needs its own
            // branch. Anything else, including coroutine cancellation, is rethrown unchanged.
            throw when (ex) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException -> ErrorWithKind(
                    ex.localizedMessage,
                    ex,
                    ErrorWithKind.KindType.TIMEOUT
                )

                is SocketTimeoutException -> ErrorWithKind(
                    ex.localizedMessage,
                    ex, kind = ErrorWithKind.KindType.TIMEOUT
                )

                is IOException -> NetworkException()
                else -> ex
            }
        }
    }


}
