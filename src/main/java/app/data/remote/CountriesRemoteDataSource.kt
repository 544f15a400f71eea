/*
 * Fetches the country code list through the Retrofit API and turns failures into app-specific
 * exceptions. A successful call's list is the value of the try expression and so the function's
 * result. HTTP errors take the first catch: 401 logs the user out and rethrows, 500 maps straight
 * to a status exception, and any other code has its error body read, decoded into an error
 * container and mapped by its reason code. Other throwables from the call reach the second catch,
 * which sorts network and timeout failures and rethrows the rest unchanged.
 */
package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.CountryCodeJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.CountryCodeApi
import app.remote.api.CountriesApi
import retrofit2.HttpException
import app.error.StatusException
import app.error.NoNetworkException
import app.error.NetworkException
import app.error.MinimalRideAmountException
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
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements CountryCodeApi by delegating to countriesApi, and holds no state besides it.
 */
class CountriesRemoteDataSource(private val countriesApi: CountriesApi) : CountryCodeApi {

    // For exceptions that cover several errors, the last argument selects the error kind.
    override suspend fun getCountryCodes(): List<CountryCodeJson> = try {
        // An exception thrown inside one catch clause is not caught by the other, so a mapped
        // error from the HttpException branch leaves the function without passing through the
        // Throwable branch.
        countriesApi.getCountryCodes()
    } catch (e: HttpException) {
        // Used below to parse the error body text into ApiErrorContainerJson.
        val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (e.code()) {
            401 -> {
                // Logout runs first, and callers then still receive the original HttpException.
                App.instance.logout()
                throw e
            }
            500 -> {
                // The body is not read for 500, so any reason code sent with it is ignored.
                throw BikeStatusException(e.message(), e, 0)
            }
            else -> {
                try {
                    // With no error body, the original HttpException is rethrown.
                    val json = e.response()?.errorBody()?.let { response ->
                        val result = response.source().buffer.clone()
                        // The content type is read before the body is closed, while it is still
                        // available.
                        val contentType = response.contentType()
                        // The body can be closed here because the text is read from the cloned
                        // buffer, not from the body's source.
                        response.close()
                        // use closes the cloned buffer once the string has been read.
                        result.use {
                            // Falls back to UTF-8 both when there is no content type and when it
                            // carries no charset.
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            // readBomAsCharset consumes a leading byte-order mark, if any, and
                            // returns the charset it names, otherwise the charset passed in; so a
                            // UTF-16 mark wins over a header that says UTF-8.
                            it.readString(
                                it.readBomAsCharset(charset)
                            )
                        }
                    } ?: throw e
                    // A null parse result or a missing apierror rethrows the original
                    // HttpException rather than guessing an error.
                    val apiError = errorAdapter.fromJson(json)?.apierror ?: throw e
                    // Example: a container whose apierror has reasonCode LOW_BATTERY is thrown as
                    // BikeStatusException with kind 1, carrying the server message and the
                    // HttpException as cause. Within each shared type, each kind value is used by
                    // only one case in this function, counting the 500, malformed-JSON and timeout
                    // branches, so a type and kind pair identifies the cause; a new mapping needs
                    // an unused kind. NOT_ENOUGH_MONEY_ON_BALANCE alone drops the message and
                    // cause. Unknown codes keep status, message and reasonCode in StatusException.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, e)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                            apiError.message,
                            e
                        )
                        "BIKE_RESERVED_BY_OTHER_USER" ->
                            RideLimitException(apiError.message, e, 6)
                        "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, e, 6)
                        "PROMO_EXPIRED" -> BikeStatusException(apiError.message, e, 4)
                        "LOW_BATTERY" ->
                            BikeStatusException(apiError.message, e, 1)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, e, 5)
                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, e, 0)
                        "PENALTY_NOT_FOUND" ->
                            RideLimitException(apiError.message, e, 3)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, e, 3)
                        "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, e, 1)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, e, 2)
                        "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, e, 4)
                        "CHARGE_FAILED" -> PenaltyException(apiError.message, e, 0)
                        "EMPTY_FILE" -> ErrorCodeException(apiError.message, e, 1)
                        "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, e, 2)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                            apiError.message,
                            e
                        )
                        "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, e, 0)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, e, 0)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(apiError.message, e)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, e, 5)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, e)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message, e)
                        "PENALTY_ALREADY_PAID" ->
                            PenaltyException(apiError.message, e, 3)
                        "CHARGE_ERROR" ->
                            ChargeErrorException(apiError.message, e)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, e)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, e, 6)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, e, 2)
                        "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, e, 5)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                            apiError.message,
                            e
                        )
                        "ADDRESS_MISSED" -> AddressMissedException(apiError.message, e)
                        "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, e, 4)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message, e)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, e)
                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, e, 2)
                        "IMAGE_MISSED" -> ImageMissedException(apiError.message, e)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, e, 5)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, e, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, e, 1)
                        "BIKE_OFFLINE" -> BikeStatusException(apiError.message, e, 6)
                        "PENALTY_CANCELED" -> BikeStatusException(apiError.message, e, 3)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" ->
                            RideLimitException(apiError.message, e, 5)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, e, 4)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, e, 4)
                        "NO_BIND_CARD" -> NoBindCardError(apiError.message, e)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(apiError.message, e)
                        "BANK_ERROR" -> BankErrorException(apiError.message, e)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(
                            apiError.message,
                            e
                        )
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(
                            apiError.message,
                            e
                        )
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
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
                } catch (e: JsonEncodingException) {
                    // Only malformed JSON is mapped here, to PenaltyException kind 1. The mapped
                    // exceptions thrown above are not JsonEncodingException, so they pass through
                    // this catch, and other parse exceptions propagate unmapped.
                    throw PenaltyException(e.message.toString(), e, 1)
                }
            }
        }
    } catch (e: Throwable) {
        // The order matters: UnknownHostException and SocketTimeoutException are IOException
        // subtypes, so they must be tested before the IOException branch. For example, a socket
        // timeout yields ErrorWithKind kind 3, not NetworkException. TimeoutException is not an
        // IOException and is matched only by its own branch. Everything else, including coroutine
        // cancellation, is rethrown as is.
        when (e) {
            is UnknownHostException -> throw NoNetworkException()
            is TimeoutException, is SocketTimeoutException ->
                throw ErrorWithKind(e.localizedMessage, e, 3)
            is IOException -> throw NetworkException()
            else -> throw e
        }
    }
}
