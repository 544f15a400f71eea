/*
 * Fetches the banner list for a city through BannersApi and turns every failure of that call into
 * the app's own exception types. A successful call returns the API's list untouched. A failed call
 * goes through one catch block that sorts the Throwable by class, then sorts HTTP errors by status
 * code, then by the reasonCode string parsed from the JSON error body. A 401 also calls
 * App.instance.logout() before the error is rethrown. Each known reason code maps to one fixed
 * exception class, some with an extra integer, and any other code falls back to StatusException.
 */
package app.data.remote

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
import app.remote.api.BannersApi
import app.datasource.BannerApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.BannerJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements BannerApi by handing each call to the injected BannersApi. The only state is that
 * delegate, so one instance can serve concurrent coroutine callers as long as the delegate can.
 */
class BannersRemoteDataSource(private val bannersApi: BannersApi) : BannerApi {

    /**
     * cityId goes to the API as given, with no checks here. An empty or unknown id only fails if
     * the server rejects it, and that rejection then goes through the mapping below.
     */
    override suspend fun getBanners(cityId: String): List<BannerJson> {
        // Only the API call sits inside this try. Every exception thrown from the catch block
        // below leaves the method directly and is not caught and mapped again. For example, a
        // PenaltyException raised while parsing the body never reaches the IOException branch,
        // even when its cause is an IOException.
        try {
            // The list is returned as the API produced it, with no copy, filtering or caching.
            return bannersApi.getBanners(cityId)
        } catch (e: Throwable) {
            // The branch order matters. UnknownHostException and SocketTimeoutException are both
            // IOExceptions, so they must come before the IOException branch or they would turn
            // into NetworkException. A DNS failure gives NoNetworkException. A socket read timeout
            // gives ErrorWithKind(localizedMessage, e, 3). A dropped connection gives
            // NetworkException. Anything else, including coroutine CancellationException, falls to
            // the else branch and is rethrown unchanged.
            when (e) {
                is HttpException -> {
                    // This gets the adapter whose fromJson parses the error body in the generic
                    // branch. It is created for every HTTP error, but the 401 and 500 branches
                    // never use it.
                    val errorAdapter = jsonAdapter(ApiErrorContainerJson::class.java)
                    // Status codes are checked before any body is read. So 401 and 500 never
                    // depend on the server sending a JSON error, and every other code does.
                    when (e.code()) {
                        // For an expired or rejected session the app is logged out first. The
                        // original HttpException is then rethrown as it is, so callers still see
                        // the 401 and its response.
                        401 -> {
                            App.instance.logout()
                            // The logout runs before this throw, so it has already happened by the
                            // time any caller catches the exception.
                            throw e
                        }
                        // A 500 skips the body entirely. It becomes BikeStatusException with
                        // Retrofit's HTTP status message, the HttpException as cause, and 0. That
                        // 0 is the same value no reason code below uses for BikeStatusException.
                        500 -> throw BikeStatusException(e.message(), e, 0)
                        else -> {
                            // Retrofit's response can be null. That case ends at the elvis on the
                            // next line.
                            val response = e.response()
                            // apiError takes the value of this try expression, which is the
                            // apierror field of the parsed container. Only JsonEncodingException
                            // is caught here. The `throw e` calls inside pass straight through,
                            // and so do other parse failures such as Moshi's JsonDataException for
                            // a body of the wrong shape. Those are rethrown unmapped.
                            val apiError = try {
                                // With no error body there is nothing to classify, so the original
                                // HttpException is rethrown. The body is then read from a clone of
                                // its buffer, which leaves the original source's bytes unconsumed
                                // for anyone who reads the response later.
                                val errorBody = response?.errorBody() ?: throw e
                                // Reads a copy of the buffered error body
                                val errorBodyStr = errorBody.source().buffer.clone()
                                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                                    .string()
                                // fromJson returns null for a JSON null literal. That case also
                                // rethrows the original HttpException rather than building an
                                // empty error.
                                val errorContainer = errorAdapter.fromJson(errorBodyStr) ?: throw e
                                // Only the apierror part of the container is used. Its status,
                                // message and reasonCode feed the mapping below.
                                errorContainer.apierror
                            } catch (ex: JsonEncodingException) {
                                // Malformed JSON becomes PenaltyException with 1. If the parser's
                                // message is null, Kotlin's toString on it yields the text "null"
                                // rather than failing.
                                throw PenaltyException(ex.message.toString(), ex, 1)
                            }

                            // Every branch builds an exception that is thrown, so this expression
                            // never returns. Codes are matched as exact, case-sensitive strings.
                            // The class chosen does not follow from the code's wording:
                            // PENALTY_NOT_FOUND gives RideLimitException(…, 3), and CHARGE_FAILED
                            // gives PenaltyException(…, 0) while CHARGE_ERROR gives
                            // ChargeErrorException. Within one class, the trailing integer is the
                            // only thing that separates codes. For example, SUBSCRIPTION_NOT_FOUND
                            // and NOT_OWN_PENALTY both give PenaltyException, with 5 and 2.
                            // NOT_ENOUGH_MONEY_ON_BALANCE gives MinimalRideAmountException with no
                            // message or cause. Unlisted codes keep the raw status, message and
                            // code in StatusException.
                            throw when (apiError.reasonCode) {
                                "BIKE_NOT_FOUND" -> BikeNotFoundError(
                                    apiError.message,
                                    e
                                )
                                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    5
                                )
                                "PENALTY_NOT_FOUND" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    3
                                )
                                "PENALTY_ALREADY_PAID" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    3
                                )
                                "NOT_OWN_PENALTY" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    2
                                )
                                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    6
                                )
                                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    2
                                )
                                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                "LOW_BATTERY" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    1
                                )
                                "BIKE_IN_PAUSE" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    6
                                )
                                "CHARGE_FAILED" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    0
                                )
                                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    5
                                )
                                "PROMO_EXPIRED" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    4
                                )
                                "NO_COMPLETED_RULES" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    4
                                )
                                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    6
                                )
                                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                    apiError.message,
                                    e
                                )
                                "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                    apiError.message,
                                    e,
                                    2
                                )
                                "PROMO_NOT_FOUND" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    5
                                )
                                "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    3
                                )
                                "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    0
                                )
                                "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    4
                                )
                                "NO_MORE_BONUSES" -> ErrorWithKind(
                                    apiError.message,
                                    e,
                                    4
                                )
                                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                    apiError.message,
                                    e,
                                    1
                                )
                                "EMPTY_FILE" -> ErrorCodeException(
                                    apiError.message,
                                    e,
                                    1
                                )
                                "COUPON_NOT_FOUND" -> ErrorWithKind(
                                    apiError.message,
                                    e,
                                    0
                                )
                                "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    0
                                )
                                "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                    apiError.message,
                                    e,
                                    5
                                )
                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    5
                                )
                                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                    apiError.message,
                                    e
                                )
                                "MAX_RIDES_COUNT" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    1
                                )
                                "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                    apiError.message,
                                    e,
                                    2
                                )
                                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                    apiError.message,
                                    e
                                )
                                "PENALTY_CANCELED" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    3
                                )
                                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                    apiError.message,
                                    e
                                )
                                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                    apiError.message,
                                    e
                                )
                                "ADDRESS_MISSED" -> AddressMissedException(
                                    apiError.message,
                                    e
                                )
                                "BIKE_OFFLINE" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    6
                                )
                                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                    apiError.message,
                                    e
                                )
                                "BANK_ERROR" -> BankErrorException(
                                    apiError.message,
                                    e
                                )
                                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                    apiError.message,
                                    e,
                                    4
                                )
                                "NO_BIND_CARD" -> NoBindCardError(
                                    apiError.message,
                                    e
                                )
                                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                    apiError.message,
                                    e,
                                    2
                                )
                                "BIKE_NOT_RESERVED" -> BikeNotReservedError(
                                    apiError.message,
                                    e
                                )
                                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                                    apiError.message,
                                    e
                                )
                                "CHARGE_ERROR" -> ChargeErrorException(
                                    apiError.message,
                                    e
                                )
                                "RIDE_NOT_FOUND" -> RideNotFoundException(
                                    apiError.message,
                                    e
                                )
                                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                    apiError.message,
                                    e
                                )
                                "IMAGE_MISSED" -> ImageMissedException(
                                    apiError.message,
                                    e
                                )
                                "INVALID_SMS_CODE" -> InvalidSmsCodeError(
                                    apiError.message,
                                    e
                                )
                                "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                    apiError.message,
                                    e
                                )
                                "TYPE_ID_MISSED" -> TypeIdMissedException(
                                    apiError.message,
                                    e
                                )
                                else -> StatusException(
                                    apiError.status,
                                    apiError.message,
                                    apiError.reasonCode,
                                    e
                                )
                            }
                        }
                    }
                }
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                    e.localizedMessage,
                    e,
                    3
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }
}
