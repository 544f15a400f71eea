package app.data.remote

import app.datasource.RideApi
import app.exception.AddressMissedException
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
import app.exception.ErrorKind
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
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ForceStopJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import realtime.SocketRepository
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    // Maps network and API failures to the app's error types.
    override suspend fun forceFinishRide(
        token: String,
        rideId: Int,
        json: ForceStopJson
    ): RideModelJson = try {
        ridesApi.forceStopRide(token, rideId, json)
    } catch (httpException: HttpException) {
        // The adapter is obtained for every HTTP error but is used only by the branch that parses
        // the body.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (httpException.code()) {
            401 -> {
                // onUnauthorized runs before the original exception is rethrown, so the caller
                // still sees the 401 HttpException.
                App.instance().onUnauthorized()
                throw httpException
            }
            // Every 500 maps to BikeStatusException without reading the body, so any reasonCode
            // sent with a 500 is ignored.
            500 -> throw BikeStatusException(message = httpException.message(), parent = httpException)
            else -> {
                // With no response or no error body there is nothing to map, so the original
                // HttpException is rethrown.
                val errorBody = httpException.response()?.errorBody() ?: throw httpException
                // The buffered bytes are copied and the content type read before errorBody.d()
                // runs. The JSON is then decoded from this copy, not from errorBody.
                val source = errorBody.source().buffer.clone()
                val contentType = errorBody.contentType()
                errorBody.d()
                val data = source.use {
                    // A byte-order mark at the start of the copy decides the charset. Without one,
                    // the charset from the content type is used, and UTF-8 when there is no
                    // content type or it names no charset.
                    it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                }

                // A JSON null body rethrows the original HttpException. Malformed JSON becomes a
                // PenaltyException carrying the parser's message. Other Moshi failures, such as a
                // missing required field, propagate as thrown.
                val apiError = try {
                    (adapter.fromJson(data) ?: throw httpException).apierror
                } catch (e: JsonEncodingException) {
                    throw PenaltyException(message = e.message.toString(), parent = e)
                }

                // Several reason codes share one exception class and differ only by kind. For
                // example, LOW_BATTERY and BIKE_OFFLINE are both BikeStatusException, with
                // UNAVAILABLE and UNAVAILABLE_OFFLINE. NOT_ENOUGH_MONEY_ON_BALANCE is the only
                // mapping that drops the server message and the cause. Any code not listed becomes
                // a StatusException that keeps the status, message and reason code.
                throw when (apiError.reasonCode) {
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = apiError.message, parent = httpException)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, parent = httpException)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, parent = httpException)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, parent = httpException)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, parent = httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                        kind = ErrorKind.RESERVED,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_IN_PAUSE" -> PenaltyException(
                        kind = ErrorKind.PAUSE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                        message = apiError.message,
                        parent = httpException
                    )
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                        message = apiError.message,
                        parent = httpException
                    )
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, parent = httpException)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                        kind = ErrorKind.SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.USER_SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                        kind = ErrorKind.CANNOT_RIDE_BIKE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_NOT_FOUND" -> RideLimitException(
                        kind = ErrorKind.PENALTY,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_CANCELED" -> BikeStatusException(
                        kind = ErrorKind.PENALTY,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                        kind = ErrorKind.PAYED,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_OWN_PENALTY" -> PenaltyException(
                        kind = ErrorKind.OWN,
                        message = apiError.message,
                        parent = httpException
                    )
                    "MAX_RIDES_COUNT" -> RideLimitException(
                        kind = ErrorKind.MAXCOUNT,
                        message = apiError.message,
                        parent = httpException
                    )
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        kind = ErrorKind.TOO_FREQUENT_RESERVATION_SAME_BIKE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_COMPLETED_RULES" -> RideLimitException(
                        kind = ErrorKind.NO_COMPLETED_RULES,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_EXPIRED" -> BikeStatusException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.PAYMENT_METHOD,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                        kind = ErrorKind.PAYMENT,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BANK_ERROR" -> BankErrorException(message = apiError.message, parent = httpException)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                        kind = ErrorKind.COUPON,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_MORE_BONUSES" -> ErrorWithKind(
                        kind = ErrorKind.NO_BONUS,
                        message = apiError.message,
                        parent = httpException
                    )
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                        kind = ErrorKind.CHARGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                        kind = ErrorKind.NO_PROFILE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, parent = httpException)
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                        kind = ErrorKind.NOT_ACCEPTABLE_SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CHARGE_FAILED" -> PenaltyException(
                        kind = ErrorKind.CHARGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "EMPTY_FILE" -> ErrorCodeException(
                        kind = ErrorKind.NO_IMAGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                        kind = ErrorKind.NOT_PAID_EXIST,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                        kind = ErrorKind.NOT_PAID_EXIST,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "LOW_BATTERY" -> BikeStatusException(
                        kind = ErrorKind.UNAVAILABLE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_OFFLINE" -> BikeStatusException(
                        kind = ErrorKind.UNAVAILABLE_OFFLINE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, parent = httpException)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, parent = httpException)
                    "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, parent = httpException)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                        kind = ErrorKind.MAX_SIZE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, parent = httpException)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, parent = httpException)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                        kind = ErrorKind.NOT_ONE_TIME,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, parent = httpException)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, parent = httpException)
                    "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, parent = httpException)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, parent = httpException)
                    else -> StatusException(apiError.status, apiError.message, apiError.reasonCode, httpException)
                }
            }
        }
    } catch (ex: Throwable) {
        // Only failures thrown by forceStopRide itself reach this clause. Exceptions thrown inside
        // the HttpException handler above go straight to the caller unmapped, including an
        // IOException raised while reading the error body. UnknownHostException and
        // SocketTimeoutException are IOException subclasses, so they must be tested before the
        // IOException branch or they would become a plain NetworkException. Anything else,
        // including coroutine cancellation, is rethrown unchanged.
        throw when (ex) {
            is UnknownHostException -> NoNetworkException()
            is TimeoutException, is SocketTimeoutException -> ErrorWithKind(
                kind = ErrorKind.SERVER_LOST,
                message = ex.localizedMessage,
                parent = ex
            )
            is IOException -> NetworkException()
            else -> ex
        }
    }

}
