package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.CountryCodeJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.CountryCodeApi
import app.remote.api.CountriesApi
import retrofit2.HttpException
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import app.exception.BikeStatusException
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.ErrorCodeException
import app.exception.ErrorWithKind
import app.exception.BikeNotFoundError
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotReservedError
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.BankErrorException
import app.exception.AddressMissedException
import app.exception.BikeNumberMissedException
import app.exception.DescriptionMissedException
import app.exception.ImageMissedException
import app.exception.TypeIdMissedException
import app.exception.RideNotFoundException
import app.error.StatusException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException

/**
 * Fetches country codes and turns every failure into an app exception; the returned list is
 * whatever the API call yields.
 */
class CountriesRemoteDataSource(private val countriesApi: CountriesApi) : CountryCodeApi {

    // For exceptions that cover several errors, the last argument selects the error kind.
    override suspend fun getCountryCodes(): List<CountryCodeJson> = try {
        countriesApi.getCountryCodes()
    } catch (e: HttpException) {
        val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (e.code()) {
            // Unauthorized: the app is told first, then the original HttpException propagates
            // unchanged.
            401 -> {
                App.instance.logout()
                throw e
            }
            500 -> {
                // A server error is mapped without reading the body.
                throw BikeStatusException(0, e.message(), e, 1, 0)
            }
            else -> {
                try {
                    // A missing error body rethrows the original HttpException.
                    val json = e.response()?.errorBody()?.let { response ->
                        val result = response.source().buffer.clone()
                        val contentType = response.contentType()
                        // Closing here releases the response before parsing, on every path that
                        // has a body.
                        response.close()
                        result.use {
                            // The charset comes from Content-Type and defaults to UTF-8; a leading
                            // byte order mark is consumed and its charset wins.
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            it.readString(
                                it.readBomAsCharset(charset)
                            )
                        }
                    } ?: throw e
                    // A body that parses to null or has no apierror object also rethrows the
                    // original HttpException.
                    val apiError = errorAdapter.fromJson(json)?.apierror ?: throw e
                    // Unknown reason codes fall through to StatusException, which keeps the server
                    // status and code. NOT_ENOUGH_MONEY_ON_BALANCE is the only mapping that drops
                    // the message and cause.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiError.message, e, 1)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiError.message, e, 1)
                        "BIKE_RESERVED_BY_OTHER_USER" ->
                            RideLimitException(0, apiError.message, e, 1, 6)
                        "BIKE_IN_PAUSE" -> PenaltyException(0, apiError.message, e, 1, 6)
                        "PROMO_EXPIRED" -> BikeStatusException(0, apiError.message, e, 1, 4)
                        "LOW_BATTERY" ->
                            BikeStatusException(0, apiError.message, e, 1, 1)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiError.message, e, 1, 5)
                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiError.message, e, 1, 0)
                        "PENALTY_NOT_FOUND" ->
                            RideLimitException(0, apiError.message, e, 1, 3)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiError.message, e, 1, 3)
                        "MAX_RIDES_COUNT" -> RideLimitException(0, apiError.message, e, 1, 1)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiError.message, e, 1, 2)
                        "NO_MORE_BONUSES" -> ErrorWithKind(0, apiError.message, e, 1, 4)
                        "CHARGE_FAILED" -> PenaltyException(0, apiError.message, e, 1, 0)
                        "EMPTY_FILE" -> ErrorCodeException(0, apiError.message, e, 1, 1)
                        "NOT_OWN_PENALTY" -> PenaltyException(0, apiError.message, e, 1, 2)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiError.message, e, 1)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiError.message, e, 1, 0)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiError.message, e, 1, 0)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiError.message, e, 1)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiError.message, e, 1, 5)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiError.message, e, 1)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiError.message, e, 1)
                        "PENALTY_ALREADY_PAID" ->
                            PenaltyException(0, apiError.message, e, 1, 3)
                        "CHARGE_ERROR" ->
                            ChargeErrorException(0, apiError.message, e, 1)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiError.message, e, 1)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiError.message, e, 1, 6)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiError.message, e, 1, 2)
                        "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiError.message, e, 1, 5)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiError.message, e, 1)
                        "ADDRESS_MISSED" -> AddressMissedException(0, apiError.message, e, 1)
                        "NO_COMPLETED_RULES" -> RideLimitException(0, apiError.message, e, 1, 4)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiError.message, e, 1)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiError.message, e, 1)
                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiError.message, e, 1, 2)
                        "IMAGE_MISSED" -> ImageMissedException(0, apiError.message, e, 1)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiError.message, e, 1, 5)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiError.message, e, 1, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiError.message, e, 1, 1)
                        "BIKE_OFFLINE" -> BikeStatusException(0, apiError.message, e, 1, 6)
                        "PENALTY_CANCELED" -> BikeStatusException(0, apiError.message, e, 1, 3)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" ->
                            RideLimitException(0, apiError.message, e, 1, 5)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiError.message, e, 1, 4)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiError.message, e, 1, 4)
                        "NO_BIND_CARD" -> NoBindCardError(0, apiError.message, e, 1)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiError.message, e, 1)
                        "BANK_ERROR" -> BankErrorException(0, apiError.message, e, 1)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiError.message, e, 1)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiError.message, e, 1)
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiError.message, e, 1)
                        else -> StatusException(apiError.status, apiError.message, apiError.reasonCode, e)
                    }
                } catch (e: JsonEncodingException) {
                    // Only malformed JSON is caught here; the mapped exceptions thrown just above
                    // are not JsonEncodingException and pass through to the caller.
                    throw PenaltyException(0, e.message.toString(), e, 1, 1)
                }
            }
        }
    } catch (e: Throwable) {
        // Exceptions thrown inside the HttpException handler are not caught by this sibling
        // clause, so this branch only sees failures from the API call itself. UnknownHostException
        // and SocketTimeoutException are both IOException subclasses, so they must be tested
        // before the IOException branch or they would become NetworkException. Anything else,
        // including coroutine cancellation, is rethrown as is.
        when (e) {
            is UnknownHostException -> throw NoNetworkException()
            is TimeoutException, is SocketTimeoutException ->
                throw ErrorWithKind(0, e.localizedMessage, e, 1, 3)
            is IOException -> throw NetworkException()
            else -> throw e
        }
    }
}
