package app.data.remote

import androidx.lifecycle.LiveData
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
import realtime.SocketRepository
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements RideApi on top of RidesApi for commands and SocketRepository for live ride updates.
 * Server and network failures are turned into app exceptions.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * Returns the updated ride. It throws a mapped app exception when the call fails and never
     * returns null.
     */
    override suspend fun turnOnLight(rideId: String, onLight: Int): RideModelJson {
        return try {
            ridesApi.turnOnLight(rideId, onLight)
        } catch (exception: nl.i_2) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when (exception.a()) {
                // The app is notified of the unauthorized state first, and the original exception
                // is still rethrown to the caller.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    App.getInstance().onUnauthorized()
                    throw exception
                }

                // This status is mapped without reading the body, using exception.b() as the
                // message.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw BikeStatusException(message = exception.b(), cause = exception, kind = 0)
                }

                else -> {
                    try {
                        // Without an error body there is nothing to map, so the original exception
                        // is rethrown.
                        val errorBody = exception.c()?.a() ?: throw exception
                        // The error body is read from a copy of its buffered source
                        val buffer = errorBody.j().e().clone()
                        val contentType = errorBody.i()
                        errorBody.d()
                        val str = buffer.use {
                            // When contentType is null or yields no charset, the default bk.a_2.b
                            // is used.
                            it.L0(kk.c_2.r(it, contentType?.a(bk.a_2.b) ?: bk.a_2.b))
                        }
                        // A body that parses to null is treated like a missing body, and the
                        // original exception is rethrown.
                        val apiErrorContainerJson = adapter.a(str) ?: throw exception
                        val apiError = apiErrorContainerJson.apierror
                        val respMessage = apiError.message
                        val status = apiError.status
                        val reasonCode = apiError.reasonCode

                        // Each reason code maps to a fixed exception. Several codes share one
                        // class and differ only by kind, so callers must check kind as well as
                        // type. NOT_ENOUGH_MONEY_ON_BALANCE carries neither the server message nor
                        // the cause. Unlisted codes become a StatusException that keeps the
                        // status, message and code.
                        when (reasonCode) {
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(message = respMessage, cause = exception)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(message = respMessage, cause = exception, kind = 1)
                            "EMPTY_FILE" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 1)
                            "CHARGE_ERROR" -> throw ChargeErrorException(message = respMessage, cause = exception)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 4)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = respMessage, cause = exception)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = respMessage, cause = exception)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 0)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = respMessage, cause = exception)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(message = respMessage, cause = exception, kind = 4)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 2)
                            "BIKE_OFFLINE" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 6)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 2)
                            "PENALTY_CANCELED" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 3)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(message = respMessage, cause = exception, kind = 6)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(message = respMessage, cause = exception, kind = 6)
                            "PROMO_EXPIRED" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 4)
                            "LOW_BATTERY" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 1)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(message = respMessage, cause = exception, kind = 5)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(message = respMessage, cause = exception, kind = 3)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 3)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 2)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 4)
                            "CHARGE_FAILED" -> throw PenaltyException(message = respMessage, cause = exception, kind = 0)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(message = respMessage, cause = exception, kind = 2)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = respMessage, cause = exception)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = respMessage, cause = exception)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(message = respMessage, cause = exception, kind = 0)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(message = respMessage, cause = exception, kind = 2)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = respMessage, cause = exception)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = respMessage, cause = exception)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(message = respMessage, cause = exception, kind = 3)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(message = respMessage, cause = exception, kind = 4)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 6)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = respMessage, cause = exception)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = respMessage, cause = exception)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message = respMessage, cause = exception)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = respMessage, cause = exception)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = respMessage, cause = exception)
                            "IMAGE_MISSED" -> throw ImageMissedException(message = respMessage, cause = exception)
                            "NO_BIND_CARD" -> throw NoBindCardError(message = respMessage, cause = exception)
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(message = respMessage, cause = exception)
                            "BANK_ERROR" -> throw BankErrorException(message = respMessage, cause = exception)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = respMessage, cause = exception)
                            else -> throw StatusException(status, respMessage, reasonCode, exception)
                        }
                    } catch (parseException: qg.w_2) {
                        // A parse failure is reported as PenaltyException kind 1. If the parse
                        // exception has no message, this text is the string "null".
                        throw PenaltyException(message = parseException.message.toString(), cause = parseException, kind = 1)
                    }
                }
            }
        } catch (throwable: Throwable) {

            // Only failures from ridesApi.turnOnLight that are not nl.i_2 reach this block.
            // Exceptions thrown inside the handler above skip this mapping, because sibling catch
            // clauses never catch each other's throws. SocketTimeoutException and
            // UnknownHostException are both IOException subclasses, so they must be tested before
            // the IOException branch. Anything else, including coroutine cancellation, is rethrown
            // unchanged.
            when (throwable) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException,
                is SocketTimeoutException -> throw ErrorWithKind(message = throwable.localizedMessage, cause = throwable, kind = 3)
                is IOException -> throw NetworkException()
                else -> throw throwable
            }
        }
    }

    /**
     * Makes no network call, and the LiveData may hold null.
     */
    override fun observeCurrentRide(): LiveData<RideModelJson?> = socketIO.rideChanged

}
