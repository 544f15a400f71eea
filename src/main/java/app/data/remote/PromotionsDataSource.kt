/*
 * Wraps the promotion API calls so that any failure reaches callers as one of the app's own
 * exception types instead of a raw HTTP or I/O error. Each public call runs inside tryNetworkCall.
 * That helper sends HTTP errors to httpError and every other throwable to networkError. httpError
 * handles status 401 and 500 directly; otherwise it decodes the JSON error body and passes its
 * reason code to errorFor, which chooses the exception.
 */
package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.PromotionDetailsJson
import by.solrivo.data.remote.json.models.response.PromotionJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import app.datasource.PromotionApi
import app.remote.api.PromotionsApi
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
import app.exception.IncorrectRideStatusError
import app.exception.ImageMissedException
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.exception.BikeAlreadyInUseException
import app.exception.BikeNotReservedException
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import com.squareup.moshi.JsonEncodingException
import kotlin.text.Charsets.UTF_8
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements PromotionApi by passing the token and id unchanged to PromotionsApi, so the only
 * behaviour added here is error translation.
 */
class PromotionsDataSource(private val promotionsApi: PromotionsApi) : PromotionApi {

    /**
     * The result is whatever PromotionsApi returns; only a thrown error is changed, into the type
     * picked by httpError or networkError.
     */
    override suspend fun getPromotions(token: String): List<PromotionDetailsJson> = tryNetworkCall {
        promotionsApi.getPromotions(token)
    }

    override suspend fun getPromotion(token: String, id: Int): PromotionJson = tryNetworkCall {
        promotionsApi.getPromotion(token, id)
    }

    /**
     * Completes normally only when the API call does not throw.
     */
    override suspend fun activatePromotion(token: String, id: Int): Unit = tryNetworkCall {
        promotionsApi.activatePromotion(token, id)
    }

    /**
     * Maps a server reason code to an exception, attaching the server message and the original
     * HttpException as cause. For example, "RIDE_LIMIT"-style codes such as "MAX_RIDES_COUNT" give
     * RideLimitException with kind 1. A null or unlisted reason falls to StatusException, which
     * carries the HTTP status and reason code from the error. Several kind numbers repeat across
     * exception classes, so callers must check the class and kind together.
     * "NOT_ENOUGH_MONEY_ON_BALANCE" alone is built without message or cause.
     */
    private fun errorFor(
        reason: String?,
        msg: String?,
        error: ApiErrorJson,
        cause: HttpException
    ): Exception = when (reason) {
        "NO_MORE_BONUSES" -> ErrorWithKind(kind = 4, message = msg, cause = cause)
        "INVALID_SMS_CODE" -> InvalidSmsCodeException(message = msg, cause = cause)
        "IMAGE_MISSED" -> ImageMissedException(message = msg, cause = cause)
        "EMPTY_FILE" -> ErrorCodeException(kind = 1, message = msg, cause = cause)
        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(kind = 0, message = msg, cause = cause)
        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = msg, cause = cause)
        "TYPE_ID_MISSED" -> TypeIdMissedException(message = msg, cause = cause)
        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(kind = 3, message = msg, cause = cause)

        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = msg, cause = cause)
        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = msg, cause = cause)
        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = msg, cause = cause)
        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = msg, cause = cause)
        "LOW_BATTERY" -> BikeStatusException(kind = 1, message = msg, cause = cause)
        "BIKE_OFFLINE" -> BikeStatusException(kind = 6, message = msg, cause = cause)
        "BIKE_IN_PAUSE" -> PenaltyException(kind = 6, message = msg, cause = cause)
        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = msg, cause = cause)
        "BIKE_NOT_RESERVED" -> BikeNotReservedException(message = msg, cause = cause)
        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseException(message = msg, cause = cause)

        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = msg, cause = cause)
        "PROMO_EXPIRED" -> BikeStatusException(kind = 4, message = msg, cause = cause)

        "COUPON_NOT_FOUND" -> ErrorWithKind(kind = 0, message = msg, cause = cause)
        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(kind = 5, message = msg, cause = cause)
        "PAYMENT_IN_PROCESS" -> ErrorWithKind(kind = 2, message = msg, cause = cause)
        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(kind = 1, message = msg, cause = cause)

        "MAX_RIDES_COUNT" -> RideLimitException(kind = 1, message = msg, cause = cause)
        "COUPON_CODE_ALREADY_USED" -> RideLimitException(kind = 0, message = msg, cause = cause)
        "NOT_PAID_RIDE_EXIST" -> RideLimitException(kind = 2, message = msg, cause = cause)
        "NO_COMPLETED_RULES" -> RideLimitException(kind = 4, message = msg, cause = cause)
        "PENALTY_NOT_FOUND" -> RideLimitException(kind = 3, message = msg, cause = cause)
        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(kind = 5, message = msg, cause = cause)
        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(kind = 6, message = msg, cause = cause)
        "BANK_ERROR" -> BankErrorException(message = msg, cause = cause)

        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = msg, cause = cause)
        "CHARGE_FAILED" -> PenaltyException(kind = 0, message = msg, cause = cause)
        "NOT_OWN_PENALTY" -> PenaltyException(kind = 2, message = msg, cause = cause)
        "PENALTY_ALREADY_PAID" -> PenaltyException(kind = 3, message = msg, cause = cause)
        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(kind = 2, message = msg, cause = cause)
        "NO_BIND_CARD" -> NoBindCardException(message = msg, cause = cause)
        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = msg, cause = cause)
        "PENALTY_CANCELED" -> BikeStatusException(kind = 3, message = msg, cause = cause)
        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(kind = 5, message = msg, cause = cause)
        "RIDE_NOT_FOUND" -> RideNotFoundException(message = msg, cause = cause)
        "CHARGE_ERROR" -> ChargeErrorException(message = msg, cause = cause)

        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(kind = 2, message = msg, cause = cause)
        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(kind = 6, message = msg, cause = cause)
        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(kind = 5, message = msg, cause = cause)
        "PROMO_NOT_FOUND" -> ErrorCodeException(kind = 5, message = msg, cause = cause)
        "PROFILE_NOT_FILLED" -> ErrorCodeException(kind = 4, message = msg, cause = cause)
        "ADDRESS_MISSED" -> AddressMissedException(message = msg, cause = cause)
        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(kind = 4, message = msg, cause = cause)

        else -> StatusException(error.status, msg, error.reasonCode, cause)
    }

    /**
     * Order matters here because UnknownHostException and SocketTimeoutException are both
     * IOExceptions. Putting the IOException branch first would hide them. Anything else, including
     * coroutine cancellation, is returned unchanged and so rethrown as is.
     */
    private fun networkError(throwable: Throwable): Throwable = when (throwable) {
        is UnknownHostException -> NoNetworkException()
        is java.util.concurrent.TimeoutException,
        is SocketTimeoutException -> ErrorWithKind(kind = 3, message = throwable.localizedMessage, cause = throwable)
        is IOException -> NetworkException()
        else -> throwable
    }

    /**
     * Turns an HTTP error into an app exception. If the error body is missing, or decodes to JSON
     * null, the original HttpException itself is returned.
     */
    private fun httpError(e: HttpException): Throwable {
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // A 401 logs the whole app out before any body parsing. It then returns the raw exception
        // so the caller still fails.
        if (e.code() == 401) {
            App.instance.logout()
            return e
        }
        // A 500 is mapped without reading the body, so a server reason code in it is ignored.
        if (e.code() == 500) return BikeStatusException(kind = 0, message = e.message(), cause = e)
        val errorBody = e.response()?.errorBody()

        if (errorBody != null) {
            // Reads a clone of the bytes already held in the body's buffer. The body's own stream
            // is left unconsumed.
            val source = errorBody.source().buffer.clone()
            val mediaType = errorBody.contentType()
            errorBody.contentLength()
            // Uses the charset from the Content-Type header, or UTF-8 when the header or its
            // charset parameter is absent.
            val charset = mediaType?.charset(UTF_8) ?: UTF_8
            val string = source.use {
                // A leading byte-order mark overrides the header charset and is skipped. For
                // example, a body starting with the UTF-8 BOM is decoded as UTF-8 without those
                // three bytes.
                val bomCharset = it.readBomAsCharset(charset)
                it.readString(bomCharset)
            }

            return try {
                // The elvis return exits httpError entirely, not just the try block, when the body
                // parses to JSON null.
                val container = adapter.fromJson(string)
                    ?: return e
                val reason = container.apierror.reasonCode
                val msg = container.apierror.message
                val apierr = container.apierror
                // The apierror object is passed whole so that the fallback branch in errorFor can
                // read its status.
                errorFor(reason, msg, apierr, e)
            } catch (json: JsonEncodingException) {
                // Only malformed JSON is caught here. Other exceptions from decoding propagate out
                // of httpError, and from there out of tryNetworkCall's catch block, unchanged.
                PenaltyException(kind = 1, message = json.message.toString(), cause = json)
            }
        }
        return e
    }

    /**
     * HttpException must be caught before Throwable. Otherwise every HTTP error would go to
     * networkError and be rethrown untouched, since it is not an IOException. Because the wrapped
     * value is thrown, a successful call returns its result as is.
     */
    private suspend fun <T> tryNetworkCall(call: suspend () -> T): T {
        return try {
            call()
        } catch (e: HttpException) {
            throw httpError(e)
        } catch (e: Throwable) {
            throw networkError(e)
        }
    }
}
