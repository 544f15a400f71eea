/*
 * Calls a remote penalties service to pay a penalty or to list penalties, and turns each failure
 * into an app-level exception. Both methods pass their arguments to the injected PenaltiesApi and
 * return its result unchanged on success. HTTP errors follow a fixed path: a 401 triggers the
 * app-wide logout and is rethrown, a 500 becomes a BikeStatusException, and any other status has
 * its JSON error body decoded and its reasonCode mapped to a typed exception. Failures that are
 * not HTTP errors, such as unknown hosts, timeouts and I/O errors, are mapped in a second catch
 * clause. The methods keep no state of their own beyond the injected API.
 */
package app.data.remote

import app.remote.api.PenaltiesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.PayForPenaltyJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import app.datasource.PenaltyApi
import error.ApiErrorException
import app.error.StatusException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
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
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements PenaltyApi by delegating each call to penaltiesApi. Besides that constructor
 * argument, the only outside object it touches is the global App.instance, and only when a call
 * fails with a 401.
 */
class PenaltiesDataSource(private val penaltiesApi: PenaltiesApi) : PenaltyApi {

    /**
     * Pays penaltyId with the payForPenalty request and forwards token unchanged, returning the
     * penalty model from the server's reply. On any failure it throws and never returns a
     * substitute value. Which exception is thrown depends on the HTTP status, the reasonCode in
     * the error body, or the kind of network failure.
     */
    override suspend fun payPenalty(
        token: String,
        penaltyId: Long,
        payForPenalty: PayForPenaltyJson,
    ): PenaltyModelJson {
        // Only exceptions raised by the API call itself reach the catch clauses below. An
        // exception thrown inside the HttpException handler is not caught by the later Throwable
        // clause of the same try, so every mapped exception leaves the method as built.
        try {
            return penaltiesApi.payPenalty(token, penaltyId, payForPenalty)
        } catch (ex: HttpException) {
            // The adapter is fetched for every HTTP error, although only the branch for statuses
            // other than 401 and 500 parses with it.
            val adapter = JsonAdapterProvider.adapterFor(ApiErrorContainerJson::class.java)
            when (ex.code()) {
                // The logout runs before the original HttpException is rethrown, so callers still
                // receive the raw HTTP failure and its code of 401.
                401 -> {
                    App.instance.logout()
                    throw ex
                }
                // A 500 is mapped without reading the body. ex.message() supplies the HTTP status
                // message and the last argument is 0, so every 500 gives the same kind of
                // BikeStatusException whatever the server sent.
                500 -> throw BikeStatusException(0, ex.message(), ex, 1, 0)
                else -> {
                    try {
                        // If Retrofit has no response or no error body, the original HttpException
                        // is rethrown unchanged.
                        val responseBody = ex.response()?.errorBody() ?: throw ex
                        // Read the error body from a copy of its buffer
                        val buffer = responseBody.source().buffer.clone()
                        // The content type is captured before the body is closed so its charset
                        // can still be used. UTF-8 is chosen when the header is absent or names no
                        // charset.
                        val contentType = responseBody.contentType()
                        // The clone holds its own copy of the bytes, so closing the body here does
                        // not empty the data that is read below.
                        responseBody.close()
                        val errorJson = buffer.use {
                            // readBomAsCharset consumes a leading byte-order mark when one is
                            // present and returns the charset it indicates; otherwise it returns
                            // the header charset or UTF-8. The rest of the buffer is then read as
                            // one string, and use closes the cloned buffer afterwards.
                            it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                        }
                        // A body that decodes to JSON null gives no reasonCode to map, so the
                        // original HttpException is thrown instead.
                        val apiErrorContainerJson = adapter.fromJson(errorJson) ?: throw ex
                        // The server's reasonCode is matched exactly, including case, and each
                        // branch builds the exception that is thrown. Every branch except
                        // NOT_ENOUGH_MONEY_ON_BALANCE passes the server message and ex as the
                        // cause. For example, a 409 whose body has reasonCode LOW_BATTERY becomes
                        // BikeStatusException(0, message, ex, 1, 1). An unlisted code such as FOO
                        // becomes an ApiErrorException that carries the body's status, its message
                        // and "FOO". Several classes are reused for unrelated codes and are told
                        // apart only by their last number.
                        throw when (apiErrorContainerJson.apierror.reasonCode) {
                            "PENALTY_NOT_FOUND" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "NOT_OWN_PENALTY" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "CHARGE_FAILED" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "PENALTY_CANCELED" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "BIKE_IN_PAUSE" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "NO_BIND_CARD" -> NoBindCardError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "IMAGE_MISSED" -> ImageMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "ADDRESS_MISSED" -> AddressMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CHARGE_ERROR" -> ChargeErrorException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BANK_ERROR" -> BankErrorException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "MAX_RIDES_COUNT" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "NO_COMPLETED_RULES" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "EMPTY_FILE" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "BIKE_OFFLINE" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "LOW_BATTERY" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "PROMO_EXPIRED" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NO_MORE_BONUSES" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException(0.0f, null, 3)
                            else -> ApiErrorException(
                                apiErrorContainerJson.apierror.status,
                                apiErrorContainerJson.apierror.message,
                                apiErrorContainerJson.apierror.reasonCode,
                                ex,
                            )
                        }
                    } catch (ex2: JsonEncodingException) {
                        // Malformed JSON in the error body becomes a PenaltyException with the
                        // parser's message and last argument 1. Other parsing failures are not
                        // caught here and propagate unchanged; Moshi, for instance, throws
                        // JsonDataException for well-formed JSON of the wrong shape.
                        throw PenaltyException(0, ex2.message.toString(), ex2, 1, 1)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Order matters here. UnknownHostException and SocketTimeoutException are both
            // IOException subtypes, so they must be tested before the IOException branch, or they
            // would become a plain NetworkException. TimeoutException and SocketTimeoutException
            // map to the same ErrorWithKind with last argument 3. Any other throwable is rethrown
            // unchanged, including the CancellationException of a cancelled coroutine.
            throw when (throwable) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException -> ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is SocketTimeoutException -> ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is IOException -> NetworkException()
                else -> throwable
            }
        }
    }

    /**
     * Fetches all penalties for token and returns the server's list as it is; an empty list comes
     * back empty and is not treated as an error. Error handling repeats payPenalty's step for
     * step, so a change to one mapping needs the same change here if both calls are to report
     * failures alike.
     */
    override suspend fun getPenalties(token: String): List<PenaltyModelJson> {
        // As in payPenalty, only failures of this call reach the two catch clauses below.
        // Exceptions thrown from inside the HttpException handler skip the Throwable clause.
        try {
            return penaltiesApi.getPenalties(token)
        } catch (ex: HttpException) {
            val adapter = JsonAdapterProvider.adapterFor(ApiErrorContainerJson::class.java)
            when (ex.code()) {
                401 -> {
                    // A 401 while listing penalties also triggers the app-wide logout before the
                    // HttpException is rethrown, just as a failed payment does.
                    App.instance.logout()
                    throw ex
                }
                // Every 500 is reported through the same BikeStatusException with last argument 0,
                // using only the HTTP status message and never inspecting the body.
                500 -> throw BikeStatusException(0, ex.message(), ex, 1, 0)
                else -> {
                    try {
                        // A missing response or error body leaves nothing to decode, so the
                        // HttpException itself propagates.
                        val responseBody = ex.response()?.errorBody() ?: throw ex
                        // Read the error body from a copy of its buffer
                        val buffer = responseBody.source().buffer.clone()
                        val contentType = responseBody.contentType()
                        // The cloned buffer is independent of the body, so the body can be closed
                        // here while its bytes are still read below.
                        responseBody.close()
                        val errorJson = buffer.use {
                            // A byte-order mark, when present, decides the charset and is stripped
                            // before decoding. Otherwise the Content-Type charset is used, falling
                            // back to UTF-8.
                            it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                        }
                        // A JSON null body is reported as the original HttpException, since there
                        // is no reasonCode to map.
                        val apiErrorContainerJson = adapter.fromJson(errorJson) ?: throw ex
                        // The same exact-string table as in payPenalty. The last number alone does
                        // not identify a code: PENALTY_NOT_FOUND gives RideLimitException(0,
                        // message, ex, 1, 3), while PENALTY_ALREADY_PAID gives PenaltyException(0,
                        // message, ex, 1, 3). Callers therefore need both the class and the
                        // number. NOT_ENOUGH_MONEY_ON_BALANCE builds
                        // MinimalRideAmountException(0.0f, null, 3) without the server message or
                        // cause.
                        throw when (apiErrorContainerJson.apierror.reasonCode) {
                            "PENALTY_NOT_FOUND" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "NOT_OWN_PENALTY" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "CHARGE_FAILED" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "PENALTY_CANCELED" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "BIKE_IN_PAUSE" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "NO_BIND_CARD" -> NoBindCardError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "IMAGE_MISSED" -> ImageMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "ADDRESS_MISSED" -> AddressMissedException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "CHARGE_ERROR" -> ChargeErrorException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BANK_ERROR" -> BankErrorException(0, apiErrorContainerJson.apierror.message, ex, 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "MAX_RIDES_COUNT" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "NO_COMPLETED_RULES" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "EMPTY_FILE" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 3)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "BIKE_OFFLINE" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 6)
                            "LOW_BATTERY" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 2)
                            "PROMO_EXPIRED" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 1)
                            "NO_MORE_BONUSES" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 0)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 5)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiErrorContainerJson.apierror.message, ex, 1, 4)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException(0.0f, null, 3)
                            else -> ApiErrorException(
                                apiErrorContainerJson.apierror.status,
                                apiErrorContainerJson.apierror.message,
                                apiErrorContainerJson.apierror.reasonCode,
                                ex,
                            )
                        }
                    } catch (ex2: JsonEncodingException) {
                        // Only a JsonEncodingException is turned into a PenaltyException with last
                        // argument 1. Any other exception raised while reading or decoding the
                        // body leaves this method unmapped.
                        throw PenaltyException(0, ex2.message.toString(), ex2, 1, 1)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Same ordering rule as in payPenalty: the specific IOException subtypes are checked
            // before the general IOException branch. A throwable matching none of the branches is
            // rethrown as it is.
            throw when (throwable) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException -> ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is SocketTimeoutException -> ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is IOException -> NetworkException()
                else -> throwable
            }
        }
    }
}
