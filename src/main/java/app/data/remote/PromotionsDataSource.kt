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
 * Wraps PromotionsApi so every call surfaces failures as the app's own exception types instead of
 * raw HTTP or I/O errors.
 */
class PromotionsDataSource(private val promotionsApi: PromotionsApi) : PromotionApi {

    /**
     * All three calls go through tryNetworkCall, so callers only need to handle the mapped
     * exceptions.
     */
    override suspend fun getPromotions(token: String): List<PromotionDetailsJson> = tryNetworkCall {
        promotionsApi.getPromotions(token)
    }

    override suspend fun getPromotion(token: String, id: Int): PromotionJson = tryNetworkCall {
        promotionsApi.getPromotion(token, id)
    }

    override suspend fun activatePromotion(token: String, id: Int): Unit = tryNetworkCall {
        promotionsApi.activatePromotion(token, id)
    }

    /**
     * Maps the server's reasonCode to an exception. The same kind number means different things in
     * different classes, so callers must match on class and kind together. A null or unlisted
     * reason falls through to StatusException, which keeps the HTTP status and the raw reasonCode.
     */
    private fun errorFor(
        reason: String?,
        msg: String?,
        error: ApiErrorJson,
        cause: HttpException
    ): Exception = when (reason) {
        "NO_MORE_BONUSES" -> ErrorWithKind(4, msg, cause)
        "INVALID_SMS_CODE" -> InvalidSmsCodeError(msg, cause)
        "IMAGE_MISSED" -> ImageMissedException(msg, cause)
        "EMPTY_FILE" -> ErrorCodeException(1, msg, cause)
        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, msg, cause)
        "DESCRIPTION_MISSED" -> DescriptionMissedException(msg, cause)
        "TYPE_ID_MISSED" -> TypeIdMissedException(msg, cause)
        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(3, msg, cause)

        "BIKE_NOT_FOUND" -> BikeNotFoundError(msg, cause)
        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(msg, cause)
        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(msg, cause)
        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(msg, cause)
        "LOW_BATTERY" -> BikeStatusException(1, msg, cause)
        "BIKE_OFFLINE" -> BikeStatusException(6, msg, cause)
        "BIKE_IN_PAUSE" -> PenaltyException(6, msg, cause)
        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(msg, cause)
        "BIKE_NOT_RESERVED" -> BikeNotReservedError(msg, cause)
        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(msg, cause)

        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(msg, cause)
        "PROMO_EXPIRED" -> BikeStatusException(4, msg, cause)

        "COUPON_NOT_FOUND" -> ErrorWithKind(0, msg, cause)
        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(5, msg, cause)
        "PAYMENT_IN_PROCESS" -> ErrorWithKind(2, msg, cause)
        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(1, msg, cause)

        "MAX_RIDES_COUNT" -> RideLimitException(1, msg, cause)
        "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, msg, cause)
        "NOT_PAID_RIDE_EXIST" -> RideLimitException(2, msg, cause)
        "NO_COMPLETED_RULES" -> RideLimitException(4, msg, cause)
        "PENALTY_NOT_FOUND" -> RideLimitException(3, msg, cause)
        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(5, msg, cause)
        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(6, msg, cause)
        "BANK_ERROR" -> BankErrorException(msg, cause)

        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(msg, cause)
        "CHARGE_FAILED" -> PenaltyException(0, msg, cause)
        "NOT_OWN_PENALTY" -> PenaltyException(2, msg, cause)
        "PENALTY_ALREADY_PAID" -> PenaltyException(3, msg, cause)
        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(2, msg, cause)
        "NO_BIND_CARD" -> NoBindCardError(msg, cause)
        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(msg, cause)
        "PENALTY_CANCELED" -> BikeStatusException(3, msg, cause)
        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(5, msg, cause)
        "RIDE_NOT_FOUND" -> RideNotFoundException(msg, cause)
        "CHARGE_ERROR" -> ChargeErrorException(msg, cause)

        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(2, msg, cause)
        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(6, msg, cause)
        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(5, msg, cause)
        "PROMO_NOT_FOUND" -> ErrorCodeException(5, msg, cause)
        "PROFILE_NOT_FILLED" -> ErrorCodeException(4, msg, cause)
        "ADDRESS_MISSED" -> AddressMissedException(msg, cause)
        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(4, msg, cause)

        else -> StatusException(error.status, msg, error.reasonCode, cause)
    }

    /**
     * UnknownHostException and SocketTimeoutException are both IOException subclasses, so they
     * must be checked before the IOException branch or they would become a plain NetworkException.
     * Anything unmatched, including coroutine cancellation, is rethrown unchanged.
     */
    private fun networkError(throwable: Throwable): Throwable = when (throwable) {
        is UnknownHostException -> NoNetworkException()
        is java.util.concurrent.TimeoutException,
        is SocketTimeoutException -> ErrorWithKind(3, throwable.localizedMessage, throwable)
        is IOException -> NetworkException()
        else -> throwable
    }

    /**
     * Turns an HTTP failure into a domain exception, reading the JSON error body only when one
     * exists.
     */
    private fun httpError(e: HttpException): Throwable {
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // A 401 triggers the app-wide unauthorized handling and returns the original exception
        // without reading the body.
        if (e.code() == 401) {
            App.instance.logout()
            return e
        }
        // Every 500 becomes the same exception regardless of body content.
        if (e.code() == 500) return BikeStatusException(0, e.message(), e)
        val errorBody = e.response()?.errorBody()

        if (errorBody != null) {
            // Reads from a clone, so the response's own buffer is left unconsumed.
            val source = errorBody.source().buffer.clone()
            val mediaType = errorBody.contentType()
            errorBody.contentLength()
            // Uses the Content-Type charset, or UTF-8 when it is absent; a byte-order mark at the
            // start of the body overrides either.
            val charset = mediaType?.charset(UTF_8) ?: UTF_8
            val string = source.use {
                val bomCharset = it.readBomAsCharset(charset)
                it.readString(bomCharset)
            }

            return try {
                // A body that parses to JSON null yields the original HttpException.
                val container = adapter.fromJson(string)
                    ?: return e
                val reason = container.apierror.reasonCode
                val msg = container.apierror.message
                val apierr = container.apierror
                errorFor(reason, msg, apierr, e)
            } catch (json: JsonEncodingException) {
                // A body that isn't well-formed JSON, such as an HTML error page, is reported as
                // PenaltyException kind 1 rather than the HTTP error.
                PenaltyException(1, json.message.toString(), json)
            }
        }
        // A failure response with no error body is rethrown unchanged.
        return e
    }

    /**
     * HttpException is caught before Throwable so HTTP failures get body-based mapping. Anything
     * httpError throws escapes this function directly, because sibling catch clauses don't catch
     * each other.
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
