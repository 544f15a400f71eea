package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.HistoryListModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.error.NoNetworkException
import app.error.NetworkException
import app.error.MinimalRideAmountException
import app.error.CodedException
import app.exception.ErrorWithKind
import app.exception.BikeNotFoundError
import app.exception.BikeStatusException
import app.remote.api.RidesApi
import realtime.SocketRepository
import app.datasource.RideApi
import app.exception.BankErrorException
import app.exception.ChargeErrorException
import app.exception.PenaltyException
import app.exception.AddressMissedException
import app.exception.ComplainExistsException
import app.exception.BikeNumberMissedException
import app.exception.CategoryNotFoundException
import app.exception.DescriptionMissedException
import app.exception.ImageMissedException
import app.exception.RideNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.TypeIdMissedException
import app.exception.RideLimitException
import app.exception.IncorrectRideStatusError
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.ErrorCodeException
import app.exception.NotEnoughMoneyError
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.BikeNotReservedException
import app.data.remote.JsonAdapterProvider
import app.events2.LocationModelJson
import app.events2.RatingJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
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
     * Only this call translates transport and HTTP failures into app exceptions. The other methods
     * let ridesApi errors pass through untouched.
     */
    override suspend fun getRideHistory(token: String): List<HistoryListModelJson> {
        return try {
            ridesApi.getRideHistory(token)
        } catch (httpEx: HttpException) {
            handleHttpError(httpEx)
        } catch (t: Throwable) {
            // UnknownHostException and SocketTimeoutException are IOExceptions, so they must come
            // before the IOException branch. Anything else, including coroutine cancellation, is
            // rethrown as is.
            when (t) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(t.localizedMessage, t, kind = 3)
                is IOException -> throw NetworkException()
                else -> throw t
            }
        }
    }

    /**
     * Every path ends in a throw, hence the Nothing return type. A 401 or 500 is mapped without
     * reading the body. For other codes, a missing body, or JSON without an apierror object,
     * rethrows the original HttpException.
     */
    private fun handleHttpError(httpEx: HttpException): Nothing {
        val apiErrorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (httpEx.code()) {
            401 -> {
                // The session is cleared before rethrowing, so whoever catches the 401 already
                // sees the signed-out state.
                App.get().clearSession()
                throw httpEx
            }
            // Any 500 becomes BikeStatusException kind 0, whatever the body says.
            500 -> throw BikeStatusException(httpEx.message(), httpEx, kind = 0)
            else -> {
                try {
                    val errorBody = httpEx.response()?.errorBody() ?: throw httpEx

                    // Read a copy of the buffered body, then release the body itself
                    val errorBuffer = errorBody.source().buffer.clone()
                    // The content type is read before close() so the charset is still available
                    // for decoding the copied bytes.
                    val contentType = errorBody.contentType()
                    // From here on only the cloned buffer is read, never the body itself.
                    errorBody.close()
                    val string = errorBuffer.use {
                        // readBomAsCharset prefers a byte-order mark if present, then the declared
                        // charset, then UTF-8.
                        it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                    }
                    // A throw from here, or from the when below, is not caught by the
                    // JsonEncodingException handler and reaches the caller unchanged.
                    val apiError = apiErrorAdapter.fromJson(string)?.apierror ?: throw httpEx

                    // Kind numbers only distinguish codes sharing one exception class, e.g.
                    // RideLimitException kind 1 for MAX_RIDES_COUNT and kind 2 for
                    // NOT_PAID_RIDE_EXIST. Unknown reason codes fall through to CodedException,
                    // which keeps status and reasonCode.
                    val errorException: Exception =
                        when (apiError.reasonCode) {
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, httpEx)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, httpEx, kind = 5)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, httpEx, kind = 0)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, httpEx)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, httpEx)
                            "BIKE_OFFLINE" -> BikeStatusException(apiError.message, httpEx, kind = 6)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(apiError.message ?: null, httpEx)
                            "CHARGE_ERROR" -> ChargeErrorException(apiError.message ?: null, httpEx)
                            "BANK_ERROR" -> BankErrorException(apiError.message ?: null, httpEx)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, httpEx, kind = 2)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message ?: null, httpEx)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, httpEx, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, httpEx, kind = 0)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 5)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, httpEx, kind = 2)
                            "PROMO_EXPIRED" -> BikeStatusException(apiError.message, httpEx, kind = 4)
                            "IMAGE_MISSED" -> ImageMissedException(apiError.message ?: null, httpEx)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apiError.message, httpEx)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, httpEx, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, httpEx, kind = 2)
                            "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, httpEx, kind = 1)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, httpEx, kind = 1)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 3)
                            "ADDRESS_MISSED" -> AddressMissedException(apiError.message ?: null, httpEx)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiError.message, httpEx)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, httpEx)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message ?: null, httpEx)
                            "CHARGE_FAILED" -> PenaltyException(apiError.message, httpEx, kind = 0)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, httpEx, kind = 2)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(apiError.message ?: null, httpEx)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message ?: null, httpEx)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiError.message, httpEx)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "PENALTY_NOT_FOUND" -> RideLimitException(apiError.message, httpEx, kind = 3)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeException(apiError.message ?: null, httpEx)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(apiError.message, httpEx, kind = 3)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, httpEx, kind = 4)
                            "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, httpEx, kind = 6)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apiError.message, httpEx, kind = 5)
                            "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, httpEx, kind = 4)
                            "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, httpEx, kind = 4)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 6)
                            "PENALTY_CANCELED" -> BikeStatusException(apiError.message, httpEx, kind = 3)
                            "EMPTY_FILE" -> ErrorCodeException(apiError.message, httpEx, kind = 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiError.message, httpEx, kind = 6)
                            "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, httpEx, kind = 2)
                            "NO_BIND_CARD" -> NoBindCardException(apiError.message ?: null, httpEx)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, httpEx, kind = 4)
                            "LOW_BATTERY" -> BikeStatusException(apiError.message, httpEx, kind = 1)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedException(apiError.message ?: null, httpEx)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, httpEx, kind = 5)
                            else -> CodedException(apiError.status, apiError.message, apiError.reasonCode, httpEx)
                        }
                    // NOT_ENOUGH_MONEY_ON_BALANCE is the only mapping that carries neither the
                    // server message nor the HttpException as cause.
                    throw errorException
                } catch (e: JsonEncodingException) {
                    // The error body could not be parsed as JSON
                    throw PenaltyException(e.message.toString(), e, kind = 1)
                }
            }
        }
    }

    /**
     * The return type is inferred from ridesApi.updateRideLocation, so changing that API changes
     * this override's signature.
     */
    override suspend fun updateRideLocation(token: String, rideId: Int, locationModel: LocationModelJson) = ridesApi.updateRideLocation(token, rideId, locationModel)

    /**
     * Any value returned by ridesApi.rateRide is discarded.
     */
    override suspend fun rateRide(token: String, rideId: Int, rateJson: RatingJson) {
        ridesApi.rateRide(token, rideId, rateJson)
    }

}
