package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.FaqModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.remote.api.FaqApi
import retrofit2.HttpException
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import java.io.IOException
import java.net.HttpURLConnection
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
 * Turns transport and API failures from faqApi into the app's typed exceptions. Successful results
 * are passed through untouched.
 */
class FaqDataSource(private val faqApi: FaqApi) : app.datasource.FaqApi {
    /**
     * Returns the FAQ list for name. Every failure reaches the caller as an exception, mapped
     * where a rule below covers it.
     */
    override suspend fun getFaqs(name: String): List<FaqModelJson> {
        return try {
            faqApi.getFaqs(name)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // The first argument of the shared exception classes selects the error kind.
            when (e.code()) {
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    // A 500 response always maps to BikeStatusException kind 0, and its body is
                    // never read.
                    throw BikeStatusException(0, e.message(), e, 1, 0)
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // The unauthorized hook runs before the original exception is rethrown, so
                    // callers still see the failure.
                    App.instance.logout()
                    throw e
                }
                else -> {
                    try {
                        // With no error body there is nothing to map, so the original HttpException is
                        // rethrown.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        val json = buffer.use {
                            // A body without a charset in its content type is decoded as UTF-8.
                            it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                        }
                        // If the body does not parse to an error container, the original HttpException is
                        // rethrown.
                        val error = adapter.fromJson(json) ?: throw e
                        val code = error.apierror.reasonCode
                        val message = error.apierror.message
                        // Reason codes match only on the whole string, so NOT_ENOUGH_MONEY and
                        // NOT_ENOUGH_MONEY_ON_BALANCE stay distinct. The same kind number means
                        // different things in different exception classes. ErrorWithKind kind 3 is
                        // not used here because the timeout mapping below uses it. An unlisted
                        // code becomes StatusException carrying the body's status, message and
                        // reason code.
                        when (code) {
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(0, message, e, 1)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(0, message, e, 1)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(0, message, e, 1)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(0, message, e, 1)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(0, message, e, 1)
                            "IMAGE_MISSED" -> throw ImageMissedException(0, message, e, 1)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(0, message, e, 1)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(0, message, e, 1)
                            "ADDRESS_MISSED" -> throw AddressMissedException(0, message, e, 1)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(0, message, e, 1)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(0, message, e, 1)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(0, message, e, 1)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(0, message, e, 1)
                            "BANK_ERROR" -> throw BankErrorException(0, message, e, 1)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(0, message, e, 1)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(0, message, e, 1)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(0, message, e, 1)
                            "CHARGE_ERROR" -> throw ChargeErrorException(0, message, e, 1)
                            "NO_BIND_CARD" -> throw NoBindCardError(0, message, e, 1)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(0, message, e, 1, 6)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(0, message, e, 1, 3)
                            "CHARGE_FAILED" -> throw PenaltyException(0, message, e, 1, 0)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(0, message, e, 1, 2)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(0, message, e, 1, 4)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(0, message, e, 1, 5)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(0, message, e, 1, 1)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(0, message, e, 1, 2)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(0, message, e, 1, 4)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(0, message, e, 1, 0)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(0, message, e, 1, 5)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(0, message, e, 1, 6)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(0, message, e, 1, 3)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(0, message, e, 1, 0)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(0, message, e, 1, 1)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(0, message, e, 1, 4)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(0, message, e, 1, 2)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(0, message, e, 1, 5)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(0, message, e, 1, 0)
                            "EMPTY_FILE" -> throw ErrorCodeException(0, message, e, 1, 1)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(0, message, e, 1, 2)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(0, message, e, 1, 3)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(0, message, e, 1, 6)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(0, message, e, 1, 5)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(0, message, e, 1, 4)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(0, message, e, 1, 2)
                            "LOW_BATTERY" -> throw BikeStatusException(0, message, e, 1, 1)
                            "PENALTY_CANCELED" -> throw BikeStatusException(0, message, e, 1, 3)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(0, message, e, 1, 5)
                            "BIKE_OFFLINE" -> throw BikeStatusException(0, message, e, 1, 6)
                            "PROMO_EXPIRED" -> throw BikeStatusException(0, message, e, 1, 4)
                            else -> throw StatusException(error.apierror.status, error.apierror.message, error.apierror.reasonCode, e)
                        }
                    } catch (e: JsonEncodingException) {
                        // A JsonEncodingException raised anywhere in this block becomes PenaltyException kind 1,
                        // with the JsonEncodingException kept as the cause.
                        throw PenaltyException(0, e.message.toString(), e, 1, 1)
                    }
                }
            }
        } catch (t: Throwable) {
            // Only failures from faqApi.getFaqs other than HttpException reach this mapping. Exceptions
            // thrown inside the HttpException handler skip it and propagate as thrown. UnknownHostException
            // and SocketTimeoutException are both IOExceptions, so they must be matched before
            // IOException. Anything else, cancellation included, is rethrown unchanged.
            when (t) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(0, t.localizedMessage, t, 1, 3)
                is IOException -> throw NetworkException()
                else -> throw t
            }
        }
    }
}
