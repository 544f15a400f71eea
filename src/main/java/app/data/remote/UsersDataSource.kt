package app.data.remote

import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeStatusException
import app.exception.BankErrorException
import app.exception.AddressMissedException
import app.exception.BikeNumberMissedException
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
import app.datasource.AccountApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType
import app.net.call.ResponseBody
import app.net.call.ResponseBody.Companion.asResponseBody
import app.net.call.HttpException

internal class UsersDataSource internal constructor(
        private val usersApi: UserApi
) : AccountApi {
    override suspend fun deleteAvatar(
            token: String,
            locale: String
    ): ProfileJson {
        return try {
             // Success returns the updated profile. Every failure leaves as a mapped exception or
             // the original one.
             usersApi.deleteAvatar(token, locale)
        } catch (e: HttpException) {
            val e2: HttpException = e
            val adapter: JsonAdapter<ApiErrorContainerJson> =
                JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 notifies the app before anything else and rethrows the original HttpException
            // without reading the error body.
            if (e2.code() == 401) {
                App.instance().onUnauthorized()
                throw e
            }
            // A 500 is mapped from the HTTP status message alone, so the error body is never
            // parsed for it.
            if (e2.code() == 500) {
                val reasonCode: String = e2.message()
                throw BikeStatusException(reasonCode, e, 0)
            }
            try {
                // With no error body there is nothing to map, so the original HttpException is
                // rethrown.
                val responseBody: ResponseBody = e2.response()?.errorBody() ?: throw e
                // the error body is parsed from a copy of its buffer
                val buffer = responseBody.source().buffer.clone()
                val mediaType: MediaType? = responseBody.contentType()
                // The copy keeps the original content type and length. Only the copy is read by
                // string(), so the original error body's buffer is left as it was.
                val bodyCopy: ResponseBody = buffer.asResponseBody(mediaType, responseBody.contentLength())
                val errorContainerJson: ApiErrorContainerJson? =
                    adapter.fromJson(bodyCopy.string())
                // A body that parses to null or has no apierror rethrows the original
                // HttpException rather than an empty domain error.
                val apiErrorJson: ApiErrorJson = errorContainerJson?.apierror ?: throw e
                // Several exception classes are reused with an integer kind. Within each class
                // every kind in this mapping appears once: BikeStatusException,
                // RideLimitException, PenaltyException and ErrorCodeException each use 0 to 6, and
                // ErrorWithKind uses 0 to 5. BikeStatusException 0 comes from the HTTP 500 branch
                // and PenaltyException 1 from the JSON catch below. A new reason code that reuses
                // a class needs an unused kind, or the two codes can no longer be told apart.
                throw when (apiErrorJson.reasonCode) {
                    "NO_BIND_CARD" -> NoBindCardError(apiErrorJson.message, e)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        0,
                    )
                    "ADDRESS_MISSED" -> AddressMissedException(apiErrorJson.message, e)
                    "BANK_ERROR" -> BankErrorException(apiErrorJson.message, e)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(apiErrorJson.message, e)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                        apiErrorJson.message,
                        e,
                    )
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                        apiErrorJson.message,
                        e,
                    )
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                        apiErrorJson.message,
                        e,
                    )
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                        apiErrorJson.message,
                        e,
                        5,
                    )
                    "CHARGE_ERROR" -> ChargeErrorException(apiErrorJson.message, e)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                        apiErrorJson.message,
                        e,
                    )
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                        apiErrorJson.message,
                        e,
                    )
                    "EMPTY_FILE" -> ErrorCodeException(apiErrorJson.message, e, 1)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiErrorJson.message, e)
                    "IMAGE_MISSED" -> ImageMissedException(apiErrorJson.message, e)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                        apiErrorJson.message,
                        e,
                    )
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(apiErrorJson.message, e)
                    "LOW_BATTERY" -> BikeStatusException(apiErrorJson.message, e, 1)
                    "MAX_RIDES_COUNT" -> RideLimitException(apiErrorJson.message, e, 1)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                        apiErrorJson.message,
                        e,
                        1
                    )
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiErrorJson.message, e)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                        apiErrorJson.message,
                        e,
                        2,
                    )
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                        apiErrorJson.message,
                        e,
                        2,
                    )
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(apiErrorJson.message, e)
                    "NO_COMPLETED_RULES" -> RideLimitException(apiErrorJson.message, e, 4)
                    "NO_MORE_BONUSES" -> ErrorWithKind(
                        apiErrorJson.message,
                        e,
                        4
                    )
                    "BIKE_OFFLINE" -> BikeStatusException(
                        apiErrorJson.message,
                        e,
                        6,
                    )
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        3,
                    )
                    "BIKE_IN_PAUSE" -> PenaltyException(apiErrorJson.message, e, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                        apiErrorJson.message,
                        e,
                        2
                    )
                    "PENALTY_CANCELED" -> BikeStatusException(
                        apiErrorJson.message,
                        e,
                        3,
                    )
                    "CHARGE_FAILED" -> PenaltyException(
                        apiErrorJson.message,
                        e,
                        0,
                    )
                    "NOT_OWN_PENALTY" -> PenaltyException(
                        apiErrorJson.message,
                        e,
                        2,
                    )
                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                        apiErrorJson.message,
                        e,
                        3,
                    )
                    "PENALTY_NOT_FOUND" -> RideLimitException(apiErrorJson.message, e, 3)
                    "PROMO_BONUS_ALREADY_RECEIVED" ->
                        PenaltyException(apiErrorJson.message, e, 4)
                    "PROMO_EXPIRED" -> BikeStatusException(apiErrorJson.message, e, 4)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        5,
                    )
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        4,
                    )
                    "RIDE_NOT_FOUND" -> RideNotFoundException(apiErrorJson.message, e)
                    "SUBSCRIPTION_NOT_FOUND" ->
                        PenaltyException(apiErrorJson.message, e, 5)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                        apiErrorJson.message,
                        e,
                        0,
                    )
                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                        apiErrorJson.message,
                        e,
                        0,
                    )
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        2,
                    )
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                        apiErrorJson.message,
                        e,
                    )
                    "TYPE_ID_MISSED" -> TypeIdMissedException(apiErrorJson.message, e)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                        apiErrorJson.message,
                        e,
                        5
                    )
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                        apiErrorJson.message,
                        e,
                        6,
                    )
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                        apiErrorJson.message,
                        e,
                        6,
                    )
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                        RideLimitException(
                            apiErrorJson.message,
                            e,
                            5,
                        )
                    }
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    else -> StatusException(
                        apiErrorJson.status,
                        apiErrorJson.message,
                        apiErrorJson.reasonCode,
                        e
                    )
                }
            } catch (e4: JsonEncodingException) {
                // Only malformed JSON is turned into PenaltyException kind 1. Other parse
                // failures, and the exceptions thrown by the mapping above, are not caught here
                // and leave the method as they are.
                throw PenaltyException(e4.message.toString(), e4, 1)
            }
        } catch (t: Throwable) {
            // This catch is a sibling of the HttpException one, so it only sees failures from the
            // API call itself; exceptions thrown while mapping an HTTP error pass through it
            // unchanged. UnknownHostException and SocketTimeoutException are both IOExceptions, so
            // their branches must stay above the IOException branch. CancellationException falls
            // to else and is rethrown as is, which keeps coroutine cancellation intact.
            throw when (t) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException,
                is SocketTimeoutException ->
                    ErrorWithKind(
                        t.localizedMessage, t, 3
                    )
                is IOException -> NetworkException()
                else -> t
            }
        }
    }
}
