package app.data.remote

import app.remote.api.UserApi
import app.source.UsersRemoteSource
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson
import by.solrivo.data.remote.json.models.response.CouponDetailsModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedException
import app.exception.BikeNumberMissedException
import app.exception.BikeStatusException
import app.exception.AddressMissedException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.DescriptionMissedException
import app.exception.ErrorCodeException
import app.exception.ErrorWithKind
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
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
import okhttp3.internal.readBomAsCharset
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

// Users data source; activateCoupon sends the request and maps
// HTTP and network failures to the app's error types.
internal class UsersDataSource(
    private val usersApi: UserApi,
) : UsersRemoteSource {
    /**
     * Activates a coupon for the user. Every failure leaves as an app error type, except 401, a
     * body that cannot be read as the error container, and unhandled throwables, which are
     * rethrown.
     */
    override suspend fun activateCoupon(userId: String, version: String?, body: ActivateCouponRequestJson): CouponDetailsModelJson =
        try {
            usersApi.activateCoupon(userId, version, body)
        } catch (e: HttpException) {
            // Inside this block, this is the HttpException, so throw this rethrows the original
            // error.
            with(e) {
                val adapter = jsonAdapter(ApiErrorContainerJson::class.java)
                when (code()) {
                    // On 401 the app-wide unauthorized handler runs first. Then the original
                    // HttpException is rethrown without mapping, so callers still see the HTTP
                    // code.
                    401 -> {
                        App.instance.onUnauthorized()
                        throw this
                    }
                    // A 500 is mapped without reading the body. The message is the HTTP status
                    // message, not one from the server's JSON.
                    500 -> throw BikeStatusException(code = 0, message = message(), cause = e)
                    else -> {
                        val responseContainerJson = try {
                            // If there is no response or no error body, the original HttpException
                            // is rethrown as it is.
                            val errorBody = response()?.errorBody() ?: throw this
                            // Read the error body from a copy of its buffer
                            val buffer = errorBody.source().buffer.clone()
                            val contentType = errorBody.contentType()
                            errorBody.d()
                            val errorString = buffer.use { source ->
                                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                // A byte-order mark at the start of the body overrides the
                                // declared charset and is consumed before the text is read.
                                source.readString(source.readBomAsCharset(charset))
                            }
                            adapter.fromJson(errorString)
                        } catch (e: JsonEncodingException) {
                            // Only malformed JSON text is mapped here, to PenaltyException code 1.
                            // Other Moshi failures, such as JsonDataException for a body of the
                            // wrong shape, are not caught by this clause.
                            throw PenaltyException(code = 1, message = e.message.toString(), cause = e)
                        }
                        // fromJson returns null for a literal JSON null body. In that case the
                        // caller gets the original HttpException.
                        if (responseContainerJson == null) throw this
                        // Several reason codes share one exception class and differ only by code
                        // or kind. Those numbers are unique only within one class, so a new
                        // mapping must not reuse a pair already listed. PenaltyException code 1 is
                        // also taken by the malformed-body case.
                        when (responseContainerJson.error.reasonCode) {
                            "CHARGE_ERROR" -> throw ChargeErrorException(message = responseContainerJson.error.message, cause = e)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(code = 3, message = responseContainerJson.error.message, cause = e)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(code = 2, message = responseContainerJson.error.message, cause = e)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = responseContainerJson.error.message, cause = e)
                            "IMAGE_MISSED" -> throw ImageMissedException(message = responseContainerJson.error.message, cause = e)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = responseContainerJson.error.message, cause = e)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message = responseContainerJson.error.message, cause = e)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = responseContainerJson.error.message, cause = e)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = responseContainerJson.error.message, cause = e)
                            "BANK_ERROR" -> throw BankErrorException(message = responseContainerJson.error.message, cause = e)
                            "PROMO_EXPIRED" -> throw BikeStatusException(code = 4, message = responseContainerJson.error.message, cause = e)
                            "LOW_BATTERY" -> throw BikeStatusException(code = 1, message = responseContainerJson.error.message, cause = e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(code = 5, message = responseContainerJson.error.message, cause = e)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = responseContainerJson.error.message, cause = e)
                            "PENALTY_CANCELED" -> throw BikeStatusException(code = 3, message = responseContainerJson.error.message, cause = e)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedException(message = responseContainerJson.error.message, cause = e)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(kind = 2, message = responseContainerJson.error.message, cause = e)
                            "EMPTY_FILE" -> throw ErrorCodeException(code = 1, message = responseContainerJson.error.message, cause = e)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = responseContainerJson.error.message, cause = e)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = responseContainerJson.error.message, cause = e)
                            "BIKE_OFFLINE" -> throw BikeStatusException(code = 6, message = responseContainerJson.error.message, cause = e)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = responseContainerJson.error.message, cause = e)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = responseContainerJson.error.message, cause = e)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(code = 2, message = responseContainerJson.error.message, cause = e)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(kind = 0, message = responseContainerJson.error.message, cause = e)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(code = 0, message = responseContainerJson.error.message, cause = e)
                            "NO_BIND_CARD" -> throw NoBindCardException(message = responseContainerJson.error.message, cause = e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(code = 6, message = responseContainerJson.error.message, cause = e)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(code = 3, message = responseContainerJson.error.message, cause = e)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(code = 3, message = responseContainerJson.error.message, cause = e)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(code = 2, message = responseContainerJson.error.message, cause = e)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(code = 5, message = responseContainerJson.error.message, cause = e)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(code = 1, message = responseContainerJson.error.message, cause = e)
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeException(message = responseContainerJson.error.message, cause = e)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = responseContainerJson.error.message, cause = e)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(kind = 1, message = responseContainerJson.error.message, cause = e)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(code = 4, message = responseContainerJson.error.message, cause = e)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(code = 4, message = responseContainerJson.error.message, cause = e)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = responseContainerJson.error.message, cause = e)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(kind = 4, message = responseContainerJson.error.message, cause = e)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(code = 0, message = responseContainerJson.error.message, cause = e)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(kind = 5, message = responseContainerJson.error.message, cause = e)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(code = 2, message = responseContainerJson.error.message, cause = e)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(code = 5, message = responseContainerJson.error.message, cause = e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(code = 6, message = responseContainerJson.error.message, cause = e)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = responseContainerJson.error.message, cause = e)
                            "CHARGE_FAILED" -> throw PenaltyException(code = 0, message = responseContainerJson.error.message, cause = e)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(code = 6, message = responseContainerJson.error.message, cause = e)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(code = 4, message = responseContainerJson.error.message, cause = e)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(code = 5, message = responseContainerJson.error.message, cause = e)
                            else -> {
                                // An unlisted reason code keeps the server's status, message and
                                // reason code, with the HttpException as the cause.
                                throw StatusException(
                                    responseContainerJson.error.status,
                                    responseContainerJson.error.message,
                                    responseContainerJson.error.reasonCode,
                                    this
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // This catch only sees failures from the call itself that are not HttpException.
            // Anything thrown inside the HttpException branch leaves the method without passing
            // through here. Coroutine cancellation falls to the else arm and is rethrown
            // unchanged.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is SocketTimeoutException, is TimeoutException ->  {
                    // Both timeout types become ErrorWithKind kind 3. Kinds 0, 1, 2, 4 and 5 come
                    // from reason codes, so 3 is left for timeouts.
                    throw ErrorWithKind(kind = 3, message = e.localizedMessage, cause = e)
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
}
