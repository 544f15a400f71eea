/*
 * Fetches FAQ entries for a given name through the injected remote API and turns every failure
 * into one of the app's own exception types. A successful call returns the API's list unchanged.
 * HTTP errors are sorted first by status code. For other statuses, the JSON error body is decoded
 * and its reason code picks the exception class plus an integer kind. Failures that are not HTTP
 * errors, such as lost connectivity or timeouts, go through a second, separate catch that maps
 * them to network exceptions.
 */
package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.FaqModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.remote.api.FaqApi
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
import retrofit2.HttpException
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The injected faqApi is the only state; the class wraps its single call in error translation.
 */
class FaqDataSource(private val faqApi: FaqApi) : app.datasource.FaqApi {
    /**
     * Either returns the list or throws, with no empty fallback on failure. Because the two catch
     * clauses are siblings, an exception thrown inside the HttpException handler is not
     * re-examined by the Throwable handler and reaches the caller as thrown.
     */
    override suspend fun getFaqs(name: String): List<FaqModelJson> {
        return try {
            faqApi.getFaqs(name)
        } catch (e: HttpException) {
            // The adapter is built for every HTTP error, but only the else branch uses it.
            val adapter = jsonAdapter(ApiErrorContainerJson::class.java)
            // The first argument of the shared exception classes selects the error kind.
            when (e.code()) {
                // A 500 response skips body parsing and becomes BikeStatusException kind 0,
                // carrying the HTTP status message.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw BikeStatusException(0, e.message(), e)
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // Logout is triggered before the original HttpException is rethrown, so
                    // callers still see the 401 afterwards.
                    App.instance.logout()
                    throw e
                }
                else -> {
                    // Only JsonEncodingException from this block is converted. Every exception
                    // thrown by the mapping below, and any other parse failure, escapes to the
                    // caller.
                    try {
                        // With no error body there is nothing to decode, so the original
                        // HttpException is rethrown.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Reading from a clone consumes only the copy and leaves the response
                        // body's own buffer unread.
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        val json = buffer.use {
                            // readBomAsCharset consumes a leading byte-order mark if present and
                            // returns the charset it names. Otherwise it falls back to the header
                            // charset, or to UTF-8 when the content type is absent or names none.
                            it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                        }
                        // A body that decodes to JSON null yields no error container, so the
                        // original HttpException is rethrown.
                        val error = adapter.fromJson(json) ?: throw e
                        val code = error.apierror.reasonCode
                        val message = error.apierror.message
                        // Each known reason code maps to a fixed exception, and the shared classes
                        // receive a kind number. For example, "MAX_RIDES_COUNT" becomes
                        // RideLimitException kind 1, and "BIKE_OFFLINE" becomes
                        // BikeStatusException kind 6. NOT_ENOUGH_MONEY_ON_BALANCE is the one code
                        // whose exception carries neither the server message nor the cause.
                        // Unrecognised codes become a StatusException holding the server's status,
                        // message and reason code.
                        when (code) {
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(message, e)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(message, e)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message, e)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message, e)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message, e)
                            "IMAGE_MISSED" -> throw ImageMissedException(message, e)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message, e)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message, e)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message, e)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message, e)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message, e)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message, e)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message, e)
                            "BANK_ERROR" -> throw BankErrorException(message, e)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message, e)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message, e)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message, e)
                            "CHARGE_ERROR" -> throw ChargeErrorException(message, e)
                            "NO_BIND_CARD" -> throw NoBindCardError(message, e)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(6, message, e)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(3, message, e)
                            "CHARGE_FAILED" -> throw PenaltyException(0, message, e)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(2, message, e)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(4, message, e)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(5, message, e)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(1, message, e)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(2, message, e)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(4, message, e)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(0, message, e)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(5, message, e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(6, message, e)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(3, message, e)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(0, message, e)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(1, message, e)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(4, message, e)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(2, message, e)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(5, message, e)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(0, message, e)
                            "EMPTY_FILE" -> throw ErrorCodeException(1, message, e)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(2, message, e)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(3, message, e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(6, message, e)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(5, message, e)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(4, message, e)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(2, message, e)
                            "LOW_BATTERY" -> throw BikeStatusException(1, message, e)
                            "PENALTY_CANCELED" -> throw BikeStatusException(3, message, e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(5, message, e)
                            "BIKE_OFFLINE" -> throw BikeStatusException(6, message, e)
                            "PROMO_EXPIRED" -> throw BikeStatusException(4, message, e)
                            else -> throw StatusException(error.apierror.status, error.apierror.message, error.apierror.reasonCode, e)
                        }
                    } catch (e: JsonEncodingException) {
                        // Malformed JSON in the error body is reported as PenaltyException kind 1,
                        // with the parser's message as text.
                        throw PenaltyException(1, e.message.toString(), e)
                    }
                }
            }
        } catch (t: Throwable) {
            // Branch order matters here. UnknownHostException and SocketTimeoutException are both
            // IOException subclasses, so they must be tested before the general IOException case.
            // For example, a socket timeout becomes ErrorWithKind kind 3 with its localized
            // message, while a refused connection falls through to NetworkException. Anything
            // else, including runtime errors, is rethrown unchanged.
            when (t) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                    3,
                    t.localizedMessage,
                    t
                )
                is IOException -> throw NetworkException()
                else -> throw t
            }
        }
    }
}
