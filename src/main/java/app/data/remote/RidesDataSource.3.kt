package app.data.remote

import app.domain.RidesRepository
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
import app.exception.DurableErrorException
import app.exception.ErrorCodeException
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.LocationModelJson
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

/**
 * Implements RidesRepository over RidesApi and keeps the SocketRepository it is given.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RidesRepository {

    /**
     * Sends the ride location and returns the updated ride; HTTP and network
     * failures are mapped to the app's exceptions.
     */
    override suspend fun updateRideLocation(
        token: String, rideId: Int, locationData: LocationModelJson
    ): RideModelJson {
        try {
            return ridesApi.updateRideLocation(token, rideId, locationData)
        } catch (httpException: HttpException) {
            val errorContainerJsonAdapter = JsonAdapters.adapter(ApiErrorContainerJson::class.java)
            // The app-level unauthorized handling runs before the original exception is rethrown,
            // so callers still see the 401.
            if (httpException.code() == 401) {
                App.instance.onUnauthorized()
                throw httpException
            } else if (httpException.code() == 500) {
                throw BikeStatusException(message = httpException.message(), cause = httpException, kind = 0)
            }
            try {
                // With no error body, the original HttpException is rethrown unchanged.
                val raw = httpException.response()?.errorBody() ?: throw httpException
                // Copies the bytes into a separate buffer so they can still be read after the body
                // is closed on the next lines.
                val source = raw.source().buffer.clone()
                val contentType = raw.contentType()
                raw.close()
                // Uses the charset from the Content-Type header, falling back to UTF-8 when it is
                // absent.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val bodyJson = source.use {
                    // A byte order mark at the start overrides the declared charset and is
                    // consumed before the string is read.
                    it.readString(it.readBomAsCharset(charset))
                }
                // A body that parses to null also rethrows the original HttpException.
                val apiErrorContainer = errorContainerJsonAdapter.fromJson(bodyJson)
                    ?: throw httpException
                val apiError = apiErrorContainer.apiError
                // Classes shared by several codes are told apart by kind. Across this function
                // each such class uses kinds 0 to 6 exactly once; for example, PenaltyException
                // kind 1 is the malformed-JSON case and DurableErrorException kind 3 is the
                // timeout case. A new code should take a free kind.
                throw when (apiError.reasonCode) {
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 6)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        message = apiError.message,
                        cause = httpException,
                        kind = 5
                    )
                    "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = httpException)
                    "NO_COMPLETED_RULES" -> RideLimitException(message = apiError.message, cause = httpException, kind = 4)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 3)
                    "BIKE_OFFLINE" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 6)
                    "NO_MORE_BONUSES" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 4)
                    "LOW_BATTERY" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 1)
                    "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = httpException, kind = 1)
                    "EMPTY_FILE" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 1)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 1)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = httpException)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = httpException)
                    "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = httpException)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = httpException)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = httpException)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = httpException)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = httpException)
                    "PAYMENT_IN_PROCESS" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 2)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = httpException)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(message = apiError.message, cause = httpException, kind = 3)
                    "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = httpException)
                    "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = httpException)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = httpException)
                    "PENALTY_NOT_FOUND" -> RideLimitException(message = apiError.message, cause = httpException, kind = 3)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 4)
                    "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = httpException)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 2)
                    "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = httpException)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = httpException)
                    "CHARGE_FAILED" -> PenaltyException(message = apiError.message, cause = httpException, kind = 0)
                    "PENALTY_CANCELED" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 3)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(message = apiError.message, cause = httpException, kind = 2)
                    "NOT_OWN_PENALTY" -> PenaltyException(message = apiError.message, cause = httpException, kind = 2)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(message = apiError.message, cause = httpException, kind = 0)
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 2)
                    "PROMO_EXPIRED" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 4)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = httpException)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = httpException)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(message = apiError.message, cause = httpException, kind = 5)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(message = apiError.message, cause = httpException, kind = 6)
                    "USER_SUBSCRIPTION_EXPIRED" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 0)
                    "COUPON_NOT_FOUND" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 0)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 5)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(message = apiError.message, cause = httpException, kind = 4)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 5)
                    "BIKE_IN_PAUSE" -> PenaltyException(message = apiError.message, cause = httpException, kind = 6)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = httpException)
                    else -> {
                        // Unknown reason codes keep the status, message and code for the caller.
                        StatusException(apiError.status, apiError.message, apiError.reasonCode, httpException)
                    }
                }
            } catch (e: JsonEncodingException) {
                // Only malformed JSON is mapped here. Other exceptions raised while parsing
                // propagate as they are.
                throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
            }
        } catch (ex: Throwable) {
            // Only failures from the API call itself reach this branch. Anything thrown from
            // inside the HttpException handler above leaves the function directly and is not
            // remapped here.
            when (ex) {
                is UnknownHostException -> {
                    throw NoNetworkException()
                }
                is TimeoutException, is SocketTimeoutException -> {
                    throw DurableErrorException(message = ex.localizedMessage, cause = ex, kind = 3)
                }
                is IOException -> {
                    throw NetworkException()
                }
                else -> {
                    // Everything else is rethrown unchanged. This includes coroutine cancellation,
                    // so cancelling the caller still stops this call.
                    throw ex
                }
            }
        }
    }
}
