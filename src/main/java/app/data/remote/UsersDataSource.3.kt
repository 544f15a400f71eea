package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.response.RegistrationResultJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.AccountApi
import app.remote.api.UserApi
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
import kk.c_2
import app.net.call.i_2
import qg.w_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Implements AccountApi over UserApi and translates transport and server errors into the app's
 * exception types.
 */
class UsersDataSource(
    private val usersApi: UserApi
) : AccountApi
{
    // Confirms the phone number and maps network and API failures to the app's exceptions.
    override suspend fun confirmAuthPhone(json: ConfirmAuthPhoneJson): RegistrationResultJson {
        return try {
            usersApi.confirmAuthPhone(json)
        } catch (e: i_2) {
            val jsonAdapter = adapterFor(ApiErrorContainerJson::class.java)
            // A 401 ends the session before the original exception is rethrown, so callers still
            // see the HTTP failure.
            if (e.a() == 401) {
                App.getInstance().logout()
                throw e
            }
            // A 500 response is mapped without reading its body.
            if (e.a() == 500) throw BikeStatusException(0, e.b(), e)
            try {
                // With no error body there is nothing to decode, so the original exception
                // propagates.
                val responseBody = e.c()?.a() ?: throw e
                // The buffer is cloned before the body is released so the error text stays readable
                val buffer = responseBody.j().e().clone()
                val mediaType = responseBody.i()
                responseBody.d()
                // Falls back to UTF-8 when the response declares no media type.
                val charset = mediaType?.a(Charsets.UTF_8) ?: Charsets.UTF_8
                val json = buffer.use { it.L0(c_2.r(it, charset)) }
                // If the body does not decode to an error container, the original exception is
                // rethrown.
                val error = jsonAdapter.a(json) ?: throw e
                // Each known reasonCode maps to its own exception type and kind number. An unknown
                // code becomes StatusException carrying the HTTP status and the raw code.
                // NOT_ENOUGH_MONEY_ON_BALANCE drops both the server message and the cause.
                throw error.apierror.run {
                    when (reasonCode) {
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message, e)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message, e)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message, e)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message, e)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message, e)
                        "IMAGE_MISSED" -> ImageMissedException(message, e)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message, e)
                        "PENALTY_CANCELED" -> BikeStatusException(3, message, e)
                        "LOW_BATTERY" -> BikeStatusException(1, message, e)
                        "BIKE_IN_PAUSE" -> PenaltyException(6, message, e)
                        "CHARGE_FAILED" -> PenaltyException(0, message, e)
                        "NOT_OWN_PENALTY" -> PenaltyException(2, message, e)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(2, message, e)
                        "PENALTY_ALREADY_PAID" -> PenaltyException(3, message, e)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(4, message, e)
                        "PROMO_EXPIRED" -> BikeStatusException(4, message, e)
                        "NO_MORE_BONUSES" -> ErrorWithKind(4, message, e)
                        "NO_COMPLETED_RULES" -> RideLimitException(4, message, e)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(5, message, e)
                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(2, message, e)
                        "MAX_RIDES_COUNT" -> RideLimitException(1, message, e)
                        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(6, message, e)
                        "PENALTY_NOT_FOUND" -> RideLimitException(3, message, e)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message, e)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message, e)
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message, e)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message, e)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message, e)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message, e)
                        "ADDRESS_MISSED" -> AddressMissedException(message, e)
                        "CHARGE_ERROR" -> ChargeErrorException(message, e)
                        "BANK_ERROR" -> BankErrorException(message, e)
                        "NO_BIND_CARD" -> NoBindCardError(message, e)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message, e)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message, e)
                        "BIKE_OFFLINE" -> BikeStatusException(6, message, e)

                        "PROMO_NOT_FOUND" -> ErrorCodeException(5, message, e)
                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, message, e)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(4, message, e)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(3, message, e)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(6, message, e)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(5, message, e)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, message, e)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(5, message, e)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(5, message, e)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(0, message, e)
                        "EMPTY_FILE" -> ErrorCodeException(1, message, e)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(2, message, e)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(1, message, e)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(2, message, e)
                        else -> StatusException(status, message, reasonCode, e)
                    }
                }
            } catch (jsonError: w_2) {
                // A parse failure of the error body surfaces as kind 1, and a null parser message
                // becomes the text "null".
                throw PenaltyException(1, jsonError.message.toString(), jsonError)
            }
        } catch (e: Throwable) {
            // UnknownHostException and SocketTimeoutException are both IOException subclasses, so
            // they must be tested before the generic IOException branch; reordering would turn
            // them into NetworkException.
            when {
                e is UnknownHostException -> throw NoNetworkException()
                e is java.util.concurrent.TimeoutException || e is SocketTimeoutException -> throw ErrorWithKind(3, e.localizedMessage, e)
                e is IOException -> throw NetworkException()
            }
            // Anything else, including cancellation, is rethrown as is.
            throw e
        }
    }
}
