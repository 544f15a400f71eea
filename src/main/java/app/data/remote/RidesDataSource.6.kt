package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedException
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
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.remote.api.RidesApi
import app.net.call.ResponseBody.Companion.asResponseBody
import qg.w_2
import realtime.SocketRepository
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {
    /**
     * Fetches penalties for a ride and turns every failure into an app exception. HTTP errors are
     * mapped by status code or by the reasonCode in the error body, and transport errors are
     * mapped by exception type.
     */
    override suspend fun getRidePenalties(token: String, rideId: Long): List<PenaltyModelJson> {
        return try {
            ridesApi.getRidePenalties(token, rideId)
        } catch (exception: app.net.call.HttpException) {
            val errorAdapter = jsonAdapter(ApiErrorContainerJson::class.java)
            // A 401 logs the user out and rethrows the original error. A 500 maps straight to
            // BikeStatusException kind 0 without reading the body. Any other code falls through to
            // body parsing.
            when (exception.code()) {
                401 -> {
                    App.instance.logout()
                    throw exception
                }

                500 -> throw BikeStatusException(0, exception.message(), exception)
            }
            try {
                // With no response or no error body, the original HttpException is rethrown.
                val errorBody = exception.response()?.errorBody() ?: throw exception
                // The error body is read from a copy of its buffer
                val errorJson = errorBody.source().buffer.clone()
                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                    .string()
                // If the body parses to null or has no apierror, the original HttpException is
                // thrown.
                throw (errorAdapter.a(errorJson)?.apierror
                    ?.run {
                        // Within each shared class the numeric kind tells the reason codes apart,
                        // so each number may appear only once per class. For example,
                        // PenaltyException uses 0 for CHARGE_FAILED and 3 for
                        // PENALTY_ALREADY_PAID, while kind 1 is taken by parse failures below.
                        // Kind 3 of ErrorWithKind is used for timeouts, and kind 0 of
                        // BikeStatusException is used for HTTP 500.
                        when (this.reasonCode) {
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "NOT_ENOUGH_MONEY" -> app.exception.NotEnoughMoneyError(
                                message,
                                exception
                            )

                            "COUPON_NOT_FOUND" -> ErrorWithKind(0, message, exception)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message, exception)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(message, exception)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(message, exception)
                            "ADDRESS_MISSED" -> AddressMissedException(message, exception)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseException(message, exception)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message, exception)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(3, message, exception)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(5, message, exception)
                            "PENALTY_NOT_FOUND" -> RideLimitException(3, message, exception)
                            "CHARGE_FAILED" -> PenaltyException(0, message, exception)
                            "CHARGE_ERROR" -> ChargeErrorException(message, exception)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message, exception)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedException(message, exception)
                            "NOT_OWN_PENALTY" -> PenaltyException(2, message, exception)
                            "PENALTY_CANCELED" -> BikeStatusException(3, message, exception)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(2, message, exception)
                            "NO_BIND_CARD" -> {
                                NoBindCardException(message, exception)
                            }

                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(5, message, exception)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, message, exception)
                            "IMAGE_MISSED" -> ImageMissedException(message, exception)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(message, exception)
                            "BANK_ERROR" -> BankErrorException(message, exception)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(5, message, exception)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeException(message, exception)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(6, message, exception)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(2, message, exception)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(message, exception)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message, exception)
                            "NO_COMPLETED_RULES" -> RideLimitException(4, message, exception)
                            "PROMO_EXPIRED" -> BikeStatusException(4, message, exception)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(3, message, exception)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message, exception)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(2, message, exception)
                            "BIKE_IN_PAUSE" -> PenaltyException(6, message, exception)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(6, message, exception)
                            "NO_MORE_BONUSES" -> ErrorWithKind(4, message, exception)
                            "MAX_RIDES_COUNT" -> RideLimitException(1, message, exception)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(1, message, exception)
                            "BIKE_OFFLINE" -> BikeStatusException(6, message, exception)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                message,
                                exception
                            )

                            "LOW_BATTERY" -> BikeStatusException(1, message, exception)
                            "PAYMENT_IN_PROCESS" -> {
                                ErrorWithKind(2, message, exception)
                            }

                            "PROFILE_NOT_FILLED" -> ErrorCodeException(4, message, exception)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(4, message, exception)
                            "EMPTY_FILE" -> ErrorCodeException(1, message, exception)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                5,
                                message,
                                exception
                            )

                            "PROMO_NOT_FOUND" -> ErrorCodeException(5, message, exception)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, message, exception)
                            else -> {
                                // Unknown reason codes keep the server status, message and
                                // reasonCode so callers can still tell them apart.
                                StatusException(this.status, this.message, this.reasonCode, exception)
                            }
                        }
                    } ?: exception)
            } catch (parseException: w_2) {
                // A body that can't be read or parsed becomes PenaltyException kind 1. A null
                // message becomes the text "null".
                throw PenaltyException(1, parseException.message.toString(), parseException)
            }
        } catch (throwable: Throwable) {
            (throwable as? UnknownHostException?)?.run {
                // An unresolvable host is treated as having no network at all, and no cause is
                // kept.
                throw NoNetworkException()
            }
            (throwable as? TimeoutException?)?.run {
                // java.util.concurrent and socket timeouts share ErrorWithKind kind 3, so callers
                // handle both the same way.
                throw ErrorWithKind(3, throwable.localizedMessage, throwable)
            }
            (throwable as? SocketTimeoutException?)?.run {
                throw ErrorWithKind(3, throwable.localizedMessage, throwable)
            }
            (throwable as? IOException?)?.run {
                throw NetworkException()
            }
            // Anything else propagates unchanged, including CancellationException, so coroutine
            // cancellation still works.
            throw throwable
        }
    }
}
