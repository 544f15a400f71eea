package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.RideApi
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeNumberMissedException
import app.exception.BikeStatusException
import app.exception.BankErrorException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.DescriptionMissedException
import app.exception.ErrorCodeException
import app.exception.ErrorWithKind
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.error.StatusException
import app.error.NoNetworkException
import app.error.NetworkException
import app.error.MinimalRideAmountException
import app.exception.AddressMissedException
import app.remote.api.RidesApi
import realtime.SocketRepository
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Implements RideApi: request and response calls go through ridesApi, and live ride updates come
 * from the socket repository.
 */
class RidesDataSource @Inject constructor(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {
    override suspend fun payForRides(rideId: String, forRidesJson: PayForRidesJson): List<RideModelJson> = executeNetworkCall {
        ridesApi.payForRides(rideId, forRidesJson)
    }

    override suspend fun getRide(rideId: String, rideAmount: Int): RideModelJson = executeNetworkCall {
        ridesApi.getRide(rideId, rideAmount)
    }

    override suspend fun pauseRide(rideId: String, rideAmount: Int): RideModelJson = try {
        ridesApi.pauseRide(rideId, rideAmount)
    } catch (httpException: HttpException) {
        // The adapter is only used once the status is neither 401 nor 500.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // Only 401 and 500 are settled without reading the body. Every other status falls through
        // to error-code parsing.
        when (httpException.code()) {
            401 -> {
                // The session is cleared before the original HttpException is rethrown, so callers
                // still see the 401.
                App.instance().logout()
                throw httpException
            }
            // A 500 response maps to BikeStatusException kind 0 whatever its body says.
            500 -> throw BikeStatusException(0, httpException.message(), httpException, 1, 0)
        }
        try {
            // With no error body there is nothing to map, so the original HttpException is
            // rethrown.
            val errorBody = httpException.response()?.errorBody() ?: throw httpException
            // Reading from a clone leaves the response's own buffer unconsumed, so the error body
            // can still be read elsewhere.
            val buffer = errorBody.source().buffer.clone()
            val contentType = errorBody.contentType()
            errorBody.contentLength()
            val body = buffer.use {
                // Uses the charset from the Content-Type header, and falls back to UTF-8 when the
                // header or its charset is absent.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // A byte-order mark, if present, overrides the declared charset and is skipped
                // before decoding.
                it.readString(it.readBomAsCharset(charset))
            }
            // An empty or null JSON document also rethrows the original HttpException.
            val container = adapter.fromJson(body) ?: throw httpException
            // Codes not listed below fall back to StatusException, which keeps the server's status
            // and code string.
            val error = container.error
            // The last argument of the shared exception classes selects the error kind.
            throw when (error.code) {
                "BIKE_NOT_FOUND" -> BikeNotFoundError(0, error.message, httpException, 1)
                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, error.message, httpException, 1)
                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, error.message, httpException, 1, 6)
                "BIKE_IN_PAUSE" -> PenaltyException(0, error.message, httpException, 1, 6)
                "PROMO_EXPIRED" -> BikeStatusException(0, error.message, httpException, 1, 4)
                "LOW_BATTERY" -> BikeStatusException(0, error.message, httpException, 1, 1)
                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, error.message, httpException, 1, 5)
                "ACCOUNT_IS_BLOCKED" -> ErrorWithKind(0, error.message, httpException, 1, 0)
                "PENALTY_NOT_FOUND" -> RideLimitException(0, error.message, httpException, 1, 3)
                "PAYMENT_METHOD_NOT_FOUND" -> ErrorWithKind(0, error.message, httpException, 1, 3)
                "MAX_RIDES_COUNT" -> RideLimitException(0, error.message, httpException, 1, 1)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException(0.0F, null, 3)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorWithKind(0, error.message, httpException, 1, 2)
                "NO_MORE_BONUSES" -> ErrorCodeException(0, error.message, httpException, 1, 4)
                "CHARGE_FAILED" -> PenaltyException(0, error.message, httpException, 1, 0)
                "EMPTY_FILE" -> ErrorWithKind(0, error.message, httpException, 1, 1)
                "NOT_OWN_PENALTY" -> PenaltyException(0, error.message, httpException, 1, 2)
                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, error.message, httpException, 1)
                "COUPON_NOT_FOUND" -> ErrorCodeException(0, error.message, httpException, 1, 0)
                "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, error.message, httpException, 1, 0)
                "INVALID_SMS_CODE" -> InvalidSmsCodeException(0, error.message, httpException, 1)
                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, error.message, httpException, 1, 5)
                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, error.message, httpException, 1)
                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, error.message, httpException, 1)
                "PENALTY_ALREADY_PAID" -> PenaltyException(0, error.message, httpException, 1, 3)
                "CHARGE_ERROR" -> ChargeErrorException(0, error.message, httpException, 1)
                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, error.message, httpException, 1)
                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorWithKind(0, error.message, httpException, 1, 6)
                "PAYMENT_IN_PROCESS" -> ErrorCodeException(0, error.message, httpException, 1, 2)
                "PROMO_NOT_FOUND" -> ErrorWithKind(0, error.message, httpException, 1, 5)
                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, error.message, httpException, 1)
                "ADDRESS_MISSED" -> AddressMissedException(0, error.message, httpException, 1)
                "NO_COMPLETED_RULES" -> RideLimitException(0, error.message, httpException, 1, 4)
                "TYPE_ID_MISSED" -> TypeIdMissedException(0, error.message, httpException, 1)
                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, error.message, httpException, 1)
                "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, error.message, httpException, 1, 2)
                "IMAGE_MISSED" -> ImageMissedException(0, error.message, httpException, 1)
                "USER_SUBSCRIPTION_EXPIRED" -> ErrorCodeException(0, error.message, httpException, 1, 5)
                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, error.message, httpException, 1, 2)
                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorCodeException(0, error.message, httpException, 1, 1)
                "BIKE_OFFLINE" -> BikeStatusException(0, error.message, httpException, 1, 6)
                "PENALTY_CANCELED" -> BikeStatusException(0, error.message, httpException, 1, 3)
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, error.message, httpException, 1, 5)
                "PROFILE_NOT_FILLED" -> ErrorWithKind(0, error.message, httpException, 1, 4)
                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, error.message, httpException, 1, 4)
                "NO_BIND_CARD" -> NoBindCardException(0, error.message, httpException, 1)
                "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, error.message, httpException, 1)
                "BANK_ERROR" -> BankErrorException(0, error.message, httpException, 1)
                "RIDE_NOT_FOUND" -> RideNotFoundException(0, error.message, httpException, 1)
                "DESCRIPTION_MISSED" -> DescriptionMissedException(0, error.message, httpException, 1)
                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, error.message, httpException, 1)
                else -> StatusException(error.status, error.message, error.code, httpException)
            }
        } catch (jsonException: JsonEncodingException) {
            // Only a malformed error body is caught here, and it becomes PenaltyException kind 1.
            // Other parsing exceptions go on to the outer catch.
            throw PenaltyException(0, jsonException.message.toString(), jsonException, 1, 1)
        }
    } catch (ex: Throwable) {
        // Everything thrown inside the try block, including the mapped errors above, passes
        // through here. UnknownHostException becomes NoNetworkException, timeouts become
        // ErrorCodeException kind 3, and any other IOException becomes NetworkException. Anything
        // else is rethrown unchanged.
        when (ex) {
            is UnknownHostException -> throw NoNetworkException()
            is TimeoutException, is SocketTimeoutException ->
                throw ErrorCodeException(0, ex.localizedMessage, ex, 1, 3)
            is IOException -> throw NetworkException()
            else -> throw ex
        }
    }

    override suspend fun changeGear(rideId: String, rideAmount: Int, changeGnearJson: ChangeGearJson): RideModelJson = executeNetworkCall {
        ridesApi.changeGear(rideId, rideAmount, changeGnearJson)
    }

    override suspend fun startRide(rideId: String, rideAmount: Int): RideModelJson = executeNetworkCall {
        ridesApi.startRide(rideId, rideAmount)
    }

    override suspend fun rateRide(rideId: String, rideAmount: Int, rateJson: RatingJson) = executeNetworkCall {
        ridesApi.rateRide(rideId, rideAmount, rateJson)
    }

    /**
     * Opens the socket through the repository. Any errors reach the subscriber rather than being
     * mapped like the REST calls.
     */
    override fun startConnection(): Observable<Socket> {
        return socketIO.startConnection()
    }

    /**
     * Emits rides pushed over the socket and depends on the connection opened by startConnection.
     */
    override fun subscribeOnNewRide(): Observable<RideModelJson> {
        return socketIO.subscribeOnNewRide()
    }

    override suspend fun updateRideLocation(rideId: String, rideUid: Int, modelJson: LocationModelJson): RideModelJson = executeNetworkCall {
        ridesApi.updateRideLocation(rideId, rideUid, modelJson)
    }

    override suspend fun getRideByUid(rideId: String, rideUid: Long): RideModelJson = executeNetworkCall {
        ridesApi.getRideByUid(rideId, rideUid)
    }

    override suspend fun forceStopRide(rideId: String, rideUid: Int, forceStopJson: ForceStopJson): RideModelJson = executeNetworkCall {
        ridesApi.forceStopRide(rideId, rideUid, forceStopJson)
    }

}
