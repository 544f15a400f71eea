/*
 * Implements VehicleApi by forwarding each vehicle request to BikeApi and exposing two LiveData
 * streams held by SocketRepository. Every suspend method has the same shape. It calls one BikeApi
 * endpoint, sends an HttpException through mapHttpError and any other throwable through
 * mapNetworkError, then throws whatever comes back. mapHttpError turns the server's error body
 * into typed app exceptions according to its reasonCode, and mapNetworkError turns transport
 * failures into network exceptions. Beyond the two injected collaborators, no state is kept here.
 */
package app.data.remote

import androidx.lifecycle.LiveData

import by.solrivo.App
import by.solrivo.data.remote.json.models.request.BleBikeLockJson
import by.solrivo.data.remote.json.models.request.BleBikeUnLockJson
import by.solrivo.data.remote.json.models.request.RentVehicleJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson
import by.solrivo.data.remote.network.ApiErrorContainerJson

import app.exception.ErrorCodeException
import app.exception.BankErrorException
import app.exception.ChargeErrorException
import app.exception.PenaltyException
import app.exception.BikeStatusException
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
import app.exception.ErrorWithKind
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError

import app.error.StatusException
import app.error.NoNetworkException
import app.error.NetworkException
import app.error.MinimalRideAmountException

import app.datasource.VehicleApi
import app.remote.api.BikeApi
import realtime.SocketRepository

import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The class holds only these two references and has no mutable fields of its own.
 */
class VehiclesDataSource(
    private val vehiclesApi: BikeApi,
    private val socketIO: SocketRepository
) : VehicleApi {

    /**
     * Returns the socket repository's vehicleAvailable LiveData itself, so observers see whatever
     * that repository posts; nothing is filtered or wrapped here.
     */
    override fun observeSelectedVehicle(): LiveData<VehicleModelMinifiedJson> {
        return socketIO.vehicleAvailable
    }

    /**
     * Hands out the socket repository's vehicleNotAvailable stream unchanged, typed as String.
     */
    override fun observeBleLockCode(): LiveData<String> {
        return socketIO.vehicleNotAvailable
    }

    /**
     * Latitude and longitude may be null and are passed straight to BikeApi.getBike; getVehicle
     * relies on this when it has no position.
     */
    override suspend fun getVehicleByLocation(
        token: String,
        id: String,
        latitude: Double?,
        longitude: Double?
    ): VehicleModelJson {
        // The HttpException clause must stay before the Throwable clause. HttpException is itself
        // a Throwable, and mapNetworkError would return it unchanged through its else branch,
        // skipping the reasonCode mapping. A throwable raised inside either mapper is not caught
        // by the sibling clause and leaves the method as is. Coroutine cancellation also lands in
        // the Throwable clause, but it matches no mapper branch and is rethrown unchanged.
        try {
            return vehiclesApi.getBike(token, id, latitude, longitude)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * Makes the same request with the same error mapping as getVehicleByLocation, with both
     * coordinates null, so no separate endpoint is involved.
     */
    override suspend fun getVehicle(token: String, id: String): VehicleModelJson =
        getVehicleByLocation(token, id, null, null)

    /**
     * The error handling here and in every method below copies getVehicleByLocation, so a change
     * to that pattern has to be repeated in each of them.
     */
    override suspend fun reserveVehicle(token: String, id: String): VehicleModelJson {
        try {
            return vehiclesApi.reserveBike(token, id)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * Returns Unit. Success is only the absence of an exception, and a failed cancel surfaces as
     * the mapped error.
     */
    override suspend fun cancelVehicleReservation(token: String, id: String) {
        try {
            return vehiclesApi.cancelReservation(token, id)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * The body is sent as given, and the result is the RideModelJson the server returns. Server
     * refusals arrive as the typed exceptions built by mapHttpError.
     */
    override suspend fun rentVehicle(
        token: String,
        id: String,
        body: RentVehicleJson
    ): RideModelJson {
        try {
            return vehiclesApi.rentBike(token, id, body)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    override suspend fun playBeep(token: String, id: String) {
        try {
            return vehiclesApi.beepBike(token, id)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * An empty list from the server is returned as is; only failures are translated.
     */
    override suspend fun getNearbyVehicles(token: String): List<VehicleModelMinifiedJson> {
        try {
            return vehiclesApi.getBikes(token)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * The unlock body goes to the server unchanged; this method only reports the request and does
     * no Bluetooth work itself.
     */
    override suspend fun unlockBleBike(token: String, id: String, body: BleBikeUnLockJson) {
        try {
            return vehiclesApi.unlockBle(token, id, body)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * Mirrors unlockBleBike for the lock request, with the same error mapping.
     */
    override suspend fun lockBleBike(token: String, id: String, body: BleBikeLockJson) {
        try {
            return vehiclesApi.lockBle(token, id, body)
        } catch (exception: HttpException) {
            throw mapHttpError(exception)
        } catch (error: Throwable) {
            throw mapNetworkError(error)
        }
    }

    /**
     * Builds, rather than throws, the exception the caller then throws. A 401 also calls
     * App.instance.logout() before handing back the original HttpException. For other codes the
     * result depends on the parsed reasonCode. For example, a body with reasonCode "LOW_BATTERY"
     * becomes BikeStatusException with kind 1 and the server's message, keeping the HttpException
     * as cause.
     */
    private fun mapHttpError(exception: HttpException): Throwable {
        // The adapter is looked up on every call, including the 401 and 500 cases that never use
        // it.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        return when {
            // No reasonCode mapping happens for 401, and callers receive the raw HttpException
            // only after logout has been called.
            exception.code() == 401 -> {
                App.instance.logout()
                exception
            }
            // The body of a 500 is never read, so a reasonCode sent with a 500 is ignored and
            // always becomes BikeStatusException kind 0.
            exception.code() == 500 -> BikeStatusException(0, exception.message(), exception)
            else -> try {
                // A null response or null error body falls back to the original HttpException
                // rather than an app exception.
                val errorBody = exception.response()?.errorBody() ?: return exception
                // Reads a copy of the buffered error body so the original body is left untouched
                val errorJson = errorBody.source().buffer.clone()
                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                    .string()
                // If the JSON parses to null, the original HttpException is returned. A body that
                // parses but carries an unlisted reasonCode reaches the else branch instead.
                val error = (adapter.fromJson(errorJson) ?: return exception).error
                error.run {
                    // A kind number only has meaning together with its exception type: kind 6
                    // means RideLimitException for BIKE_RESERVED_BY_OTHER_USER but
                    // PenaltyException for BIKE_IN_PAUSE. NOT_ENOUGH_MONEY_ON_BALANCE yields
                    // MinimalRideAmountException with neither message nor cause, unlike
                    // NOT_ENOUGH_MONEY. Any reasonCode not listed becomes StatusException carrying
                    // status, message and reasonCode, so callers can still inspect it. Supporting
                    // a new code takes one new branch here.
                    when(reasonCode){
                        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(6, error.message, exception)
                        "BIKE_IN_PAUSE" -> PenaltyException(6, error.message, exception)
                        "PROMO_EXPIRED" -> BikeStatusException(4,error.message, exception)
                        "LOW_BATTERY" -> BikeStatusException(1,error.message, exception)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(5,error.message, exception)
                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0,error.message, exception)
                        "PENALTY_NOT_FOUND" -> RideLimitException(3,error.message, exception)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(3,error.message, exception)
                        "MAX_RIDES_COUNT" -> RideLimitException(1,error.message, exception)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(2,error.message, exception)
                        "NO_MORE_BONUSES" -> ErrorWithKind(4, error.message, exception)
                        "CHARGE_FAILED" -> PenaltyException(0,error.message, exception)
                        "EMPTY_FILE" -> ErrorCodeException(1,error.message, exception)
                        "NOT_OWN_PENALTY" -> PenaltyException(2,error.message, exception)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(0,error.message, exception)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(0,error.message, exception)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = error.message, cause = exception)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(5,error.message, exception)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = error.message, cause = exception)
                        "PENALTY_ALREADY_PAID" -> PenaltyException(3,error.message, exception)
                        "CHARGE_ERROR" -> ChargeErrorException(message = error.message, cause = exception)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = error.message, cause = exception)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(6,error.message, exception)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(2,error.message, exception)
                        "PROMO_NOT_FOUND" -> ErrorCodeException(5,error.message, exception)
                        "NO_COMPLETED_RULES" -> RideLimitException(4,error.message, exception)
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = error.message, cause = exception)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = error.message, cause = exception)
                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(2,error.message, exception)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = error.message, cause = exception)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(1,error.message, exception)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(5,error.message, exception)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(2,error.message, exception)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = error.message, cause = exception)
                        "BIKE_OFFLINE" -> BikeStatusException(6,error.message, exception)
                        "PENALTY_CANCELED" -> BikeStatusException(3,error.message, exception)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(5,error.message, exception)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(4,error.message, exception)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(4,error.message, exception)
                        "NO_BIND_CARD" -> NoBindCardError(message = error.message, cause = exception)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = error.message, cause = exception)
                        "BANK_ERROR" -> BankErrorException(message = error.message, cause = exception)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message = error.message, cause = exception)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = error.message, cause = exception)
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = error.message, cause = exception)

                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = error.message, cause = exception)
                        "IMAGE_MISSED" -> ImageMissedException(message = error.message, cause = exception)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message = error.message, cause = exception)
                        "ADDRESS_MISSED" -> AddressMissedException(message = error.message, cause = exception)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = error.message, cause = exception)

                        else -> StatusException(
                            status = error.status,
                            message = error.message,
                            reasonCode = error.reasonCode,
                            cause = exception
                        )
                    }
                }
            } catch (parseError: JsonEncodingException) {
                // Only JsonEncodingException is caught here; it becomes PenaltyException kind 1
                // with the parser's message, and toString turns a null message into the text
                // "null". Other failures while reading or decoding the body are not caught and
                // propagate out of the calling method unmapped.
                PenaltyException(1, parseError.message.toString(), parseError)
            }
        }
    }

    /**
     * The order of branches matters. UnknownHostException and SocketTimeoutException are both
     * IOException subclasses, so an earlier IOException branch would turn them into a plain
     * NetworkException. Timeouts of either kind become ErrorWithKind kind 3 with the localized
     * message. Any other throwable, including runtime errors outside IO, is returned unchanged.
     */
    private fun mapNetworkError(error: Throwable): Throwable = when (error) {
        is UnknownHostException -> NoNetworkException()
        is TimeoutException,
        is SocketTimeoutException -> ErrorWithKind(
            kind = 3,
            message = error.localizedMessage,
            cause = error
        )
        is IOException -> NetworkException()
        else -> error
    }
}
