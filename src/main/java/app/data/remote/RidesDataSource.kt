package app.data.remote

import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import com.squareup.moshi.JsonEncodingException
import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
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

    /**
     * Turns failures of the resume call into app exceptions. Exceptions thrown inside the
     * HttpException branch are not caught again by the Throwable branch below, so they leave this
     * method unchanged.
     */
    override suspend fun resumeRide(token: String, rideId: Int): RideModelJson {
        try {
            return ridesApi.resumeRide(token, rideId)
        } catch (t: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 logs the user out and then rethrows the original HttpException, not a mapped
            // error.
            if (t.code() == 401) {
                App.instance.logout()
                throw t
            }
            // A 500 is mapped straight to BikeStatusException kind 0, without reading the error
            // body.
            if (t.code() == 500) throw BikeStatusException(t.message(), t, 0)
            try {
                // With no error body there is nothing to map, so the original HttpException is
                // rethrown.
                val body = t.response()?.errorBody() ?: throw t
                // Reads a copy of the buffered error body, honouring a BOM or the content type's charset
                val buffer = body.source().buffer.clone()
                val contentType = body.contentType()
                body.contentLength()
                // Falls back to UTF-8 when there is no content type or it has no charset
                // parameter.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // A leading BOM overrides the charset and is skipped, and `use` closes the copied
                // buffer.
                val errorBody = buffer.use { it.readString(it.readBomAsCharset(charset)) }
                // A body that parses to JSON null rethrows the original HttpException.
                val container = adapter.fromJson(errorBody) ?: throw t
                val apiError: ApiErrorJson = container.apierror
                // Reason codes must match exactly. The number passed alongside tells apart codes
                // that share an exception class, e.g. RideLimitException 0 to 6. Unknown codes
                // become a StatusException that keeps the status, message and reason code.
                throw when (apiError.reasonCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, t)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiError.message, t)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiError.message, t, 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, t, 6)
                    "PROMO_EXPIRED" -> BikeStatusException(apiError.message, t, 4)
                    "LOW_BATTERY" -> BikeStatusException(apiError.message, t, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, t, 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, t, 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(apiError.message, t, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, t, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, t, 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, t, 4)
                    "CHARGE_FAILED" -> PenaltyException(apiError.message, t, 0)
                    "EMPTY_FILE" -> ErrorCodeException(apiError.message, t, 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, t, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                        apiError.message, t
                    )
                    "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, t, 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, t, 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(apiError.message, t)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, t, 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, t)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message, t)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(apiError.message, t, 3)
                    "CHARGE_ERROR" -> ChargeErrorException(apiError.message, t)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, t)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, t, 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message, t)
                    "ADDRESS_MISSED" -> AddressMissedException(apiError.message, t)
                    "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, t, 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message, t)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, t)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, t, 2)
                    "IMAGE_MISSED" -> ImageMissedException(apiError.message, t)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, t, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, t, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, t, 1)
                    "BIKE_OFFLINE" -> BikeStatusException(apiError.message, t, 6)
                    "PENALTY_CANCELED" -> BikeStatusException(apiError.message, t, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        apiError.message,
                        t,
                        5
                    )
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, t, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, t, 4)
                    "NO_BIND_CARD" -> NoBindCardError(apiError.message, t)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(apiError.message, t)
                    "BANK_ERROR" -> BankErrorException(apiError.message, t)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(apiError.message, t)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                        apiError.message,
                        t
                    )
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                        apiError.message,
                        t
                    )
                    else -> StatusException(
                        apiError.status,
                        apiError.message,
                        apiError.reasonCode,
                        t
                    )
                }
            } catch (e: JsonEncodingException) {
                // Only malformed JSON is mapped here, to PenaltyException kind 1. Other parse or
                // read failures escape unchanged.
                throw PenaltyException(e.message.toString(), e, 1)
            }
        } catch (t: Throwable) {
            // Order matters: SocketTimeoutException is an IOException, so it must be tested before
            // the generic IOException branch. Anything else, including coroutine cancellation, is
            // rethrown as it is.
            throw when (t) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> ErrorWithKind(t.localizedMessage, t, 3)
                is IOException -> NetworkException()
                else -> t
            }
        }
    }

}
