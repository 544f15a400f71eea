package app.data.remote

import app.datasource.AccountApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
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
import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.internal.readBomAsCharset
import qg.w_2
import app.net.call.HttpException

// User data source backed by the users API; maps HTTP, network and timeout failures to app errors.
@Suppress("NestedBlockDepth")
class UsersDataSource(
    private val usersApi: UserApi
) : AccountApi {

    override suspend fun getProfile(userIdentityServiceToken: String?, userId: String?): ProfileJson {
        return try {
            usersApi.getProfile(
                userIdentityServiceToken,
                userId
            )
        } catch (error: HttpException) {
            // 401 and 500 never have their body parsed. 401 first notifies the app and then
            // rethrows the original HttpException; 500 always becomes BikeStatusException kind 0.
            // Every other status falls through to reason-code mapping.
            when (error.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    App.getInstance().onUnauthorized()
                    throw error
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw BikeStatusException(error.message(), error, 0)
                }
            }

            try {
                // With no error body there is nothing to map, so the caller gets the original
                // HttpException.
                val errorBody = error.response()?.errorBody() ?: throw error
                val contentType = errorBody.contentType()
                // Copies the bytes already buffered in the source before close() releases the
                // body, so the text stays readable afterwards.
                val cloneSource = errorBody.source().buffer.clone()
                errorBody.close()

                // The charset falls back to UTF-8 when the body has no Content-Type or the type
                // names no charset.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // A byte order mark, if present, overrides the Content-Type charset and is
                // consumed before reading; use closes the copied buffer.
                val errorBodyText = cloneSource.use { it.readString(it.readBomAsCharset(charset)) }
                // An unparseable or empty body yields null here, which also rethrows the original
                // HttpException.
                val errorContainer = adapter(ApiErrorContainerJson::class.java)
                    .a(errorBodyText) ?: throw error

                val apiError = errorContainer.apierror

                // Reason codes not listed below fall to StatusException, which keeps the HTTP
                // status, message and raw code, so new server codes still reach the caller.
                val errorCode = apiError.reasonCode
                // The last argument of the shared error classes selects the concrete error kind.
                val mappedException = when (errorCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, error)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiError.message, error)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiError.message, error, 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, error, 6)
                    "PROMO_EXPIRED" -> BikeStatusException(apiError.message, error, 4)
                    "LOW_BATTERY" -> BikeStatusException(apiError.message, error, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, error, 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, error, 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(apiError.message, error, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, error, 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, error, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, error, 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, error, 4)
                    "CHARGE_FAILED" -> PenaltyException(apiError.message, error, 0)
                    "EMPTY_FILE" -> ErrorCodeException(apiError.message, error, 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, error, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apiError.message, error)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, error, 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, error, 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(apiError.message, error)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, error, 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, error)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message, error)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(apiError.message, error, 3)
                    "CHARGE_ERROR" -> ChargeErrorException(apiError.message, error)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, error)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, error, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, error, 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, error, 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message, error)
                    "ADDRESS_MISSED" -> AddressMissedException(apiError.message, error)
                    "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, error, 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message, error)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, error)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, error, 2)
                    "IMAGE_MISSED" -> ImageMissedException(apiError.message, error)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, error, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, error, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, error, 1)
                    "BIKE_OFFLINE" -> BikeStatusException(apiError.message, error, 6)
                    "PENALTY_CANCELED" -> BikeStatusException(apiError.message, error, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apiError.message, error, 5)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, error, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, error, 4)
                    "NO_BIND_CARD" -> NoBindCardError(apiError.message, error)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(apiError.message, error)
                    "BANK_ERROR" -> BankErrorException(apiError.message, error)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(apiError.message, error)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(apiError.message, error)
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiError.message, error)
                    else -> StatusException(apiError.status, apiError.message, errorCode, error)
                }

                // Throwing from inside the inner try means only w_2 is converted by the catch
                // below; every mapped error leaves getProfile as is.
                throw mappedException
            } catch (parseError: w_2) {
                // Failures of type w_2 become PenaltyException kind 1; a null message turns into
                // the text "null" through toString().
                throw PenaltyException(parseError.message.toString(), parseError, 1)
            }
        } catch (error: Throwable) {
            // Only failures other than HttpException reach this catch, because exceptions thrown
            // from the sibling HttpException handler are not caught here. UnknownHostException and
            // SocketTimeoutException are both IOExceptions, so they must be matched before the
            // IOException branch or they would become NetworkException. Anything else, including
            // coroutine cancellation, is rethrown unchanged.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(error.localizedMessage, error, 3)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }
}
