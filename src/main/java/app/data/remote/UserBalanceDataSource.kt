/*
 * Wraps the balance endpoints of DetailApi and turns every failure into one of the app's typed
 * exceptions. Each public suspend method forwards its arguments unchanged and returns the decoded
 * JSON model. An HttpException goes to httpError and any other throwable goes to networkError;
 * both return the exception to throw instead of throwing it. For statuses other than 401 and 500,
 * httpError decodes the error body and lets apiErrorFor choose an exception from the server's
 * reason code. The only state is the injected API, so calls are independent and may come in any
 * order.
 */
package app.data.remote

import app.datasource.BalanceApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeNotFoundError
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
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotReservedError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.remote.api.DetailApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.BalanceSettingsRequestJson
import by.solrivo.data.remote.json.models.request.RechargeRequestJson
import by.solrivo.data.remote.json.models.response.RechargeItemJson
import by.solrivo.data.remote.json.models.response.UserBalanceJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements BalanceApi on top of the injected DetailApi. All four methods share the same
 * try/catch shape, so a new endpoint added here should copy it to get the same error mapping.
 */
class UserBalanceDataSource(
    private val balanceApi: DetailApi
) : BalanceApi {

    /**
     * Fetches the list of recharge options. The auth type and token are passed through as they
     * are; nothing here checks or combines them.
     */
    override suspend fun getRechargeItems(
        authType: String,
        authToken: String
    ): List<RechargeItemJson> {
        // The HttpException catch must come before the Throwable catch. Retrofit's HttpException
        // is not an IOException, so if it reached networkError it would fall to the else branch
        // and be rethrown raw, skipping logout and reason-code mapping.
        return try {
            balanceApi.getRechargeItems(authType, authToken)
        } catch (httpException: HttpException) {
            // httpError builds and returns the exception, and the throw happens here, so the 401
            // branch's logout runs before the caller sees the error.
            throw httpError(httpException)
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation. networkError returns such
            // exceptions unchanged in its else branch, so cancellation still propagates.
            throw networkError(e)
        }
    }

    /**
     * Reads the current balance, with the same HTTP and network error mapping as getRechargeItems.
     */
    override suspend fun getBalance(
        authType: String,
        authToken: String
    ): UserBalanceJson {
        return try {
            balanceApi.getBalance(authType, authToken)
        } catch (httpException: HttpException) {
            throw httpError(httpException)
        } catch (e: Throwable) {
            throw networkError(e)
        }
    }

    /**
     * Sends a recharge request and returns the balance the server reports after it. Failures are
     * mapped exactly as in the other methods, and no retry is attempted here.
     */
    override suspend fun recharge(
        authType: String,
        authToken: String,
        json: RechargeRequestJson
    ): UserBalanceJson {
        return try {
            balanceApi.recharge(authType, authToken, json)
        } catch (httpException: HttpException) {
            throw httpError(httpException)
        } catch (e: Throwable) {
            throw networkError(e)
        }
    }

    /**
     * Sends new balance settings and returns the balance model from the response.
     */
    override suspend fun updateBalanceSettings(
        authType: String,
        authToken: String,
        json: BalanceSettingsRequestJson
    ): UserBalanceJson {
        return try {
            balanceApi.updateBalanceSettings(authType, authToken, json)
        } catch (httpException: HttpException) {
            throw httpError(httpException)
        } catch (e: Throwable) {
            throw networkError(e)
        }
    }

    /**
     * Checks run top to bottom, and UnknownHostException and SocketTimeoutException are both
     * IOException subclasses, so they must come before the IOException branch or they would become
     * a plain NetworkException. Example: a SocketTimeoutException becomes ErrorWithKind with
     * TOO_LONG_REQUEST and keeps the original as its cause. The java.util.concurrent
     * TimeoutException is not an IOException and is matched only by its own branch.
     */
    private fun networkError(e: Throwable): Throwable =
        when (e) {
            is UnknownHostException -> NoNetworkException()
            is TimeoutException, is SocketTimeoutException -> ErrorWithKind(
                e.localizedMessage,
                e,
                ErrorWithKind.ClientErrorCodes.TOO_LONG_REQUEST
            )
            is IOException -> NetworkException()
            else -> e
        }

    /**
     * Maps an HTTP failure to the exception the caller should throw. The status code is checked
     * first, and only statuses other than 401 and 500 read the error body.
     */
    private fun httpError(httpException: HttpException): Throwable {
        // Decodes the error body into ApiErrorContainerJson. The adapter is fetched on every call,
        // including for 401 and 500, where it is not used.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        return when (httpException.code()) {
            // For 401 the logout runs as a side effect of also, and the original HttpException is
            // returned unchanged for the caller to throw.
            401 -> httpException.also { App.instance.logout() }
            // Every 500 becomes a SERVER_ERROR BikeStatusException with the HTTP status message,
            // whatever the body contains.
            500 -> BikeStatusException(
                httpException.message(),
                httpException,
                BikeStatusException.BikeStatusTypes.SERVER_ERROR
            )
            else -> try {
                // Read a copy of the error body and map its reason code to a typed exception
                httpException.response()?.errorBody()?.let { body ->
                    val text = body.source().buffer.clone()
                        .asResponseBody(body.contentType(), body.contentLength())
                        .string()
                    // If the response has no error body, the JSON decodes to null, or apierror is
                    // missing, the elvis falls back to the original HttpException. Because a clone
                    // of the buffer is read, the original error body is not consumed.
                    adapter.fromJson(text)
                        ?.apierror
                        ?.let { apiErrorFor(it, httpException) }
                } ?: httpException
            } catch (e: JsonEncodingException) {
                // Only JsonEncodingException (malformed JSON) is caught, and it becomes an
                // INVALID_JSON PenaltyException. Any other exception thrown while reading or
                // decoding leaves httpError and the calling method directly.
                PenaltyException(
                    e.message.toString(),
                    e,
                    PenaltyException.PenaltyTypes.INVALID_JSON
                )
            }
        }
    }

    /**
     * Chooses an exception by exact, case-sensitive match on reasonCode. Most branches pass the
     * server message and keep the HttpException as the cause, so callers can still reach the
     * status. NOT_ENOUGH_MONEY_ON_BALANCE builds MinimalRideAmountException with no arguments and
     * drops both. Example: reasonCode "BIKE_OFFLINE" gives a BikeStatusException of type OFFLINE.
     * A code with no branch, including a new server code, gives StatusException with the status,
     * message and code, so nothing is lost. Every branch returns a non-null value, even though the
     * declared type is nullable.
     */
    private fun apiErrorFor(error: ApiErrorJson, httpException: HttpException): Throwable? =
        when (error.reasonCode) {
            "BIKE_NOT_FOUND" -> BikeNotFoundError(error.message, httpException)
            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(error.message, httpException)
            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.BIKE
            )
            "BIKE_IN_PAUSE" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.BIKE_IN_PAUSE
            )
            "PROMO_EXPIRED" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.PROMO_EXPIRED
            )
            "LOW_BATTERY" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.LOW_BATTERY
            )
            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.SUBSCRIPTION
            )
            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.ACCOUNT
            )
            "PENALTY_NOT_FOUND" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.SUBSCRIPTION
            )
            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.METHOD
            )
            "MAX_RIDES_COUNT" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.MAX
            )
            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.NOT_ACCEPTABLE_SUBSCRIPTION
            )
            "NO_MORE_BONUSES" -> ErrorWithKind(
                error.message,
                httpException,
                ErrorWithKind.ClientErrorCodes.NO_MORE_BONUSES
            )
            "CHARGE_FAILED" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.CHARGE_FAILED
            )
            "EMPTY_FILE" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.EMPTY_FILE
            )
            "NOT_OWN_PENALTY" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.OWN
            )
            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(error.message, httpException)
            "COUPON_NOT_FOUND" -> ErrorWithKind(
                error.message,
                httpException,
                ErrorWithKind.ClientErrorCodes.COUPON_NOT_FOUND
            )
            "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.COUPON
            )
            "INVALID_SMS_CODE" -> InvalidSmsCodeError(error.message, httpException)
            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.NOT_ONE_TIME
            )
            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(error.message, httpException)
            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(error.message, httpException)
            "PENALTY_ALREADY_PAID" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.ALREADY_PAID
            )
            "CHARGE_ERROR" -> ChargeErrorException(error.message, httpException)
            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(error.message, httpException)
            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.SUBSCRIPTION
            )
            "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                error.message,
                httpException,
                ErrorWithKind.ClientErrorCodes.PAYMENT_IN_PROCESS
            )
            "PROMO_NOT_FOUND" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.PROMO
            )
            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(error.message, httpException)
            "ADDRESS_MISSED" -> AddressMissedException(error.message, httpException)
            "NO_COMPLETED_RULES" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.NO_COMPLETED
            )
            "TYPE_ID_MISSED" -> TypeIdMissedException(error.message, httpException)
            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(error.message, httpException)
            "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.NOT_PAID
            )
            "IMAGE_MISSED" -> ImageMissedException(error.message, httpException)
            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                error.message,
                httpException,
                ErrorWithKind.ClientErrorCodes.USER_SUBSCRIPTION
            )
            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.NOT_PAID_PENALTIES
            )
            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                error.message,
                httpException,
                ErrorWithKind.ClientErrorCodes.MAX_UPLOAD_SIZE
            )
            "BIKE_OFFLINE" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.OFFLINE
            )
            "PENALTY_CANCELED" -> BikeStatusException(
                error.message,
                httpException,
                BikeStatusException.BikeStatusTypes.CANCELED
            )
            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                error.message,
                httpException,
                RideLimitException.LimitTypes.RESERVATION
            )
            "PROFILE_NOT_FILLED" -> ErrorCodeException(
                error.message,
                httpException,
                ErrorCodeException.ErrorCodeTypes.PROFILE_NOT_FILLED
            )
            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                error.message,
                httpException,
                PenaltyException.PenaltyTypes.PROMO_BONUS
            )
            "NO_BIND_CARD" -> NoBindCardError(error.message, httpException)
            "BIKE_NOT_RESERVED" -> BikeNotReservedError(error.message, httpException)
            "BANK_ERROR" -> BankErrorException(error.message, httpException)
            "RIDE_NOT_FOUND" -> RideNotFoundException(error.message, httpException)
            "DESCRIPTION_MISSED" -> DescriptionMissedException(error.message, httpException)
            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(error.message, httpException)
            else -> StatusException(error.status, error.message, error.reasonCode, httpException)
        }
}
