/*
 * Wraps two remote event calls, marking an event seen and fetching the events for an id, and turns
 * their failures into the app's own exception types. Each method calls EventsApi once. On an
 * HttpException it branches on the status code: 401 logs out, 500 becomes a fixed exception, and
 * any other code has its JSON error body parsed so that the reasonCode string picks a typed
 * exception. Failures that are not HttpException go to a second catch that maps unknown hosts,
 * timeouts and other I/O errors. Both methods hold identical translation logic and share nothing
 * but the injected EventsApi.
 */
package app.data.remote

import app.datasource.EventApi
import app.remote.api.EventsApi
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
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.EventModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import okhttp3.ResponseBody.Companion.asResponseBody
import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements EventApi by delegating to the injected EventsApi and holds no mutable state of its
 * own.
 */
class EventsDataSource(private val eventsApi: EventsApi) : EventApi {
    /**
     * Returns Unit on success and ignores whatever the API call returns. On failure it always
     * throws: a mapped exception, the original HttpException, or the original Throwable.
     */
    override suspend fun markEventSeen(eventId: String, type: Int) {
        // The two catch clauses are siblings of this try. An exception thrown while handling an
        // HttpException therefore leaves the method directly and is never seen by the Throwable
        // clause below, which only handles failures raised by the API call itself.
        try {
            eventsApi.markEventSeen(eventId, type)
        } catch (e: HttpException) {
            // The adapter decodes the error container whose apierror carries status, message and
            // reasonCode. It is looked up on every HttpException, whatever the code.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when (e.code()) {
                // The session is ended through App.instance.logout() first, and then the original
                // HttpException is rethrown unchanged, so callers still see the 401.
                401 -> {
                    App.instance.logout()
                    throw e
                }
                500 -> {
                    // A 500 never has its body read and always carries the HTTP status message
                    // from e.message(). Kind 0 of BikeStatusException appears nowhere in the
                    // reason-code table, so it identifies this case alone.
                    throw BikeStatusException(message = e.message(), cause = e, kind = 0)
                }
                else -> {
                    // Yields null when the response or its error body is absent, and that null
                    // falls through to the final rethrow of e.
                    val json = e.response()?.errorBody()?.let {
                        // Only the bytes already held in the source's buffer are copied, so this
                        // depends on the error body having been buffered in full before it reaches
                        // here.
                        try {
                            // Reads a copy of the buffered error body so the original stays unconsumed
                            adapter.fromJson(it.source().buffer.clone().asResponseBody(it.contentType(), it.contentLength()).string())
                        } catch (e: JsonEncodingException) {
                            // Malformed JSON becomes PenaltyException kind 1, a kind not used by
                            // PenaltyException in the table below. Other parsing failures, such as
                            // valid JSON that does not fit the container, are not caught here and
                            // leave the method as they are.
                            throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
                        }
                    }
                    // A null parse result, as for a body holding only the JSON literal null, also
                    // ends in the rethrow of e after the elvis.
                    json?.let {
                        // Maps the exact, case-sensitive reasonCode to an exception, and most
                        // branches pass apierror.message and the HttpException as cause. Several
                        // classes are shared across codes and told apart only by kind:
                        // BikeStatusException is kind 1 for LOW_BATTERY, kind 2 for
                        // NOT_PAID_PENALTIES_EXIST and kind 6 for BIKE_OFFLINE. Within each class
                        // every kind is used once. NOT_ENOUGH_MONEY_ON_BALANCE yields
                        // MinimalRideAmountException with no message or cause. Any unlisted code
                        // becomes StatusException carrying status, message, reasonCode and e.
                        throw when (it.apierror.reasonCode) {
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(message = it.apierror.message, cause = e)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = it.apierror.message, cause = e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(message = it.apierror.message, cause = e, kind = 6)
                            "BIKE_IN_PAUSE" -> PenaltyException(message = it.apierror.message, cause = e, kind = 6)
                            "PROMO_EXPIRED" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 4)
                            "LOW_BATTERY" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 1)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(message = it.apierror.message, cause = e, kind = 5)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 0)
                            "PENALTY_NOT_FOUND" -> RideLimitException(message = it.apierror.message, cause = e, kind = 3)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 3)
                            "MAX_RIDES_COUNT" -> RideLimitException(message = it.apierror.message, cause = e, kind = 1)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 2)
                            "NO_MORE_BONUSES" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 4)
                            "CHARGE_FAILED" -> PenaltyException(message = it.apierror.message, cause = e, kind = 0)
                            "EMPTY_FILE" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 1)
                            "NOT_OWN_PENALTY" -> PenaltyException(message = it.apierror.message, cause = e, kind = 2)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = it.apierror.message, cause = e)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(message = it.apierror.message, cause = e, kind = 0)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = it.apierror.message, cause = e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 5)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = it.apierror.message, cause = e)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = it.apierror.message, cause = e)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(message = it.apierror.message, cause = e, kind = 3)
                            "CHARGE_ERROR" -> ChargeErrorException(message = it.apierror.message, cause = e)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = it.apierror.message, cause = e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 6)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 2)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 5)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = it.apierror.message, cause = e)
                            "ADDRESS_MISSED" -> AddressMissedException(message = it.apierror.message, cause = e)
                            "NO_COMPLETED_RULES" -> RideLimitException(message = it.apierror.message, cause = e, kind = 4)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(message = it.apierror.message, cause = e)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = it.apierror.message, cause = e)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(message = it.apierror.message, cause = e, kind = 2)
                            "IMAGE_MISSED" -> ImageMissedException(message = it.apierror.message, cause = e)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 2)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 1)
                            "BIKE_OFFLINE" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 6)
                            "PENALTY_CANCELED" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 3)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(message = it.apierror.message, cause = e, kind = 5)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 4)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(message = it.apierror.message, cause = e, kind = 4)
                            "NO_BIND_CARD" -> NoBindCardError(message = it.apierror.message, cause = e)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = it.apierror.message, cause = e)
                            "BANK_ERROR" -> BankErrorException(message = it.apierror.message, cause = e)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(message = it.apierror.message, cause = e)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(message = it.apierror.message, cause = e)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = it.apierror.message, cause = e)
                            else -> StatusException(it.apierror.status, it.apierror.message, it.apierror.reasonCode, e)
                        }
                    } ?: throw e
                }
            }
        } catch (e: Throwable) {
            // Branches are tested in order. UnknownHostException and SocketTimeoutException are
            // both IOException subclasses, so they must stay above the IOException branch or they
            // would be reported as NetworkException. Coroutine cancellation is not an IOException,
            // so it falls to the last branch and is rethrown unchanged.
            when (e) {
                is UnknownHostException -> {
                    // The original exception is dropped, because NoNetworkException is built
                    // without a cause.
                    throw NoNetworkException()
                }
                is TimeoutException,
                is SocketTimeoutException -> {
                    // Covers both the concurrent and the socket timeout types. Kind 3 is not used
                    // by ErrorWithKind in the reason-code table, so it marks timeouts alone;
                    // localizedMessage may be null here.
                    throw ErrorWithKind(message = e.localizedMessage, cause = e, kind = 3)
                }
                is IOException -> {
                    // Any other I/O failure from the call becomes NetworkException, again with no
                    // cause attached.
                    throw NetworkException()
                }
                else -> throw e
            }
        }
    }

    /**
     * Returns the decoded list exactly as EventsApi yields it. Every failure is translated as in
     * markEventSeen, so a change to either method's error handling has to be copied to the other
     * to keep the two in step.
     */
    override suspend fun getEvents(id: String): List<EventModelJson> {
        // As above, exceptions thrown from inside the HttpException handler bypass the Throwable
        // clause at the end of this try.
        try {
            return eventsApi.getEvents(id)
        } catch (e: HttpException) {
            // Fetched on every HttpException, though only the final branch decodes with it.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when (e.code()) {
                401 -> {
                    // By the time any handler of the rethrown 401 runs, logout() has already
                    // returned.
                    App.instance.logout()
                    throw e
                }
                500 -> {
                    // Gives the same fixed result as markEventSeen for a 500, so a caller cannot
                    // tell from the exception which of the two calls failed.
                    throw BikeStatusException(message = e.message(), cause = e, kind = 0)
                }
                else -> {
                    // For example, a 400 whose parsed reasonCode is LOW_BATTERY ends as
                    // BikeStatusException kind 1, with the server's message and this HttpException
                    // as cause.
                    val json = e.response()?.errorBody()?.let {
                        // Reads the copy as a string first, so the adapter decodes text rather
                        // than the live body.
                        try {
                            // Reads a copy of the buffered error body so the original stays unconsumed
                            adapter.fromJson(it.source().buffer.clone().asResponseBody(it.contentType(), it.contentLength()).string())
                        } catch (e: JsonEncodingException) {
                            // Only this encoding error is converted here. Since the throw comes
                            // from inside the HttpException handler, the Throwable clause below
                            // does not see it.
                            throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
                        }
                    }
                    // A missing body or a null decode result both reach the elvis and rethrow the
                    // original HttpException.
                    json?.let {
                        // Kept identical to the table in markEventSeen, so the same reasonCode
                        // yields the same class and kind from either method; PROMO_EXPIRED, for
                        // instance, is BikeStatusException kind 4 in both.
                        throw when (it.apierror.reasonCode) {
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(message = it.apierror.message, cause = e)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = it.apierror.message, cause = e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(message = it.apierror.message, cause = e, kind = 6)
                            "BIKE_IN_PAUSE" -> PenaltyException(message = it.apierror.message, cause = e, kind = 6)
                            "PROMO_EXPIRED" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 4)
                            "LOW_BATTERY" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 1)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(message = it.apierror.message, cause = e, kind = 5)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 0)
                            "PENALTY_NOT_FOUND" -> RideLimitException(message = it.apierror.message, cause = e, kind = 3)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 3)
                            "MAX_RIDES_COUNT" -> RideLimitException(message = it.apierror.message, cause = e, kind = 1)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 2)
                            "NO_MORE_BONUSES" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 4)
                            "CHARGE_FAILED" -> PenaltyException(message = it.apierror.message, cause = e, kind = 0)
                            "EMPTY_FILE" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 1)
                            "NOT_OWN_PENALTY" -> PenaltyException(message = it.apierror.message, cause = e, kind = 2)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = it.apierror.message, cause = e)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(message = it.apierror.message, cause = e, kind = 0)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = it.apierror.message, cause = e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 5)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = it.apierror.message, cause = e)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = it.apierror.message, cause = e)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(message = it.apierror.message, cause = e, kind = 3)
                            "CHARGE_ERROR" -> ChargeErrorException(message = it.apierror.message, cause = e)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = it.apierror.message, cause = e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 6)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 2)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 5)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = it.apierror.message, cause = e)
                            "ADDRESS_MISSED" -> AddressMissedException(message = it.apierror.message, cause = e)
                            "NO_COMPLETED_RULES" -> RideLimitException(message = it.apierror.message, cause = e, kind = 4)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(message = it.apierror.message, cause = e)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = it.apierror.message, cause = e)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(message = it.apierror.message, cause = e, kind = 2)
                            "IMAGE_MISSED" -> ImageMissedException(message = it.apierror.message, cause = e)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 2)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(message = it.apierror.message, cause = e, kind = 1)
                            "BIKE_OFFLINE" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 6)
                            "PENALTY_CANCELED" -> BikeStatusException(message = it.apierror.message, cause = e, kind = 3)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(message = it.apierror.message, cause = e, kind = 5)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(message = it.apierror.message, cause = e, kind = 4)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(message = it.apierror.message, cause = e, kind = 4)
                            "NO_BIND_CARD" -> NoBindCardError(message = it.apierror.message, cause = e)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = it.apierror.message, cause = e)
                            "BANK_ERROR" -> BankErrorException(message = it.apierror.message, cause = e)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(message = it.apierror.message, cause = e)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(message = it.apierror.message, cause = e)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = it.apierror.message, cause = e)
                            else -> StatusException(it.apierror.status, it.apierror.message, it.apierror.reasonCode, e)
                        }
                    } ?: throw e
                }
            }
        } catch (e: Throwable) {
            // Only failures raised by the getEvents call itself reach this clause, and they are
            // mapped as in markEventSeen.
            when (e) {
                is UnknownHostException -> {
                    // Checked before the IOException branch, since an unknown host is itself an
                    // IOException.
                    throw NoNetworkException()
                }
                is TimeoutException,
                is SocketTimeoutException -> {
                    // Timeouts keep their cause, unlike the two network exceptions around them, so
                    // the underlying exception stays reachable from the thrown error.
                    throw ErrorWithKind(message = e.localizedMessage, cause = e, kind = 3)
                }
                is IOException -> {
                    // Catches any remaining IOException, including connection resets and refused
                    // connections, and reports it without a message or cause.
                    throw NetworkException()
                }
                else -> throw e
            }
        }
    }

}
