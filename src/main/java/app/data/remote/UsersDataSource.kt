package app.data.remote

import app.datasource.AccountApi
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
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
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
import by.solrivo.data.remote.json.models.request.ChangeEmailJson
import okhttp3.internal.readBomAsCharset
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.response.RegistrationResultJson
import okhttp3.internal.readBomAsCharset
import by.solrivo.data.remote.json.models.request.ChangeProfileJson
import by.solrivo.data.remote.json.models.request.ActivateCouponRequestJson
import by.solrivo.data.remote.json.models.response.CouponDetailsModelJson
import java.net.HttpURLConnection
import com.squareup.moshi.JsonDataException
import java.io.File
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import by.solrivo.data.remote.json.models.request.DeviceTokenRequestJson
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.SmsValidInfoJson

internal class UsersDataSource internal constructor(
        private val usersApi: UserApi
) : AccountApi {
    override suspend fun deleteAccount(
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
                App.instance.logout()
                throw e
            }
            // A 500 is mapped from the HTTP status message alone, so the error body is never
            // parsed for it.
            if (e2.code() == 500) {
                val reasonCode: String = e2.message()
                throw BikeStatusException(0, reasonCode, e, 1, 0)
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
                    "NO_BIND_CARD" -> NoBindCardError(0, apiErrorJson.message, e, 1)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 0)
                    "ADDRESS_MISSED" -> AddressMissedException(0, apiErrorJson.message, e, 1)
                    "BANK_ERROR" -> BankErrorException(0, apiErrorJson.message, e, 1)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiErrorJson.message, e, 1)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiErrorJson.message, e, 1)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiErrorJson.message, e, 1)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiErrorJson.message, e, 1)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiErrorJson.message, e, 1, 5)
                    "CHARGE_ERROR" -> ChargeErrorException(0, apiErrorJson.message, e, 1)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiErrorJson.message, e, 1)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiErrorJson.message, e, 1)
                    "EMPTY_FILE" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 1)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiErrorJson.message, e, 1)
                    "IMAGE_MISSED" -> ImageMissedException(0, apiErrorJson.message, e, 1)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiErrorJson.message, e, 1)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiErrorJson.message, e, 1)
                    "LOW_BATTERY" -> BikeStatusException(0, apiErrorJson.message, e, 1, 1)
                    "MAX_RIDES_COUNT" -> RideLimitException(0, apiErrorJson.message, e, 1, 1)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiErrorJson.message, e, 1, 1)
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiErrorJson.message, e, 1)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiErrorJson.message, e, 1, 2)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiErrorJson.message, e, 1, 2)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiErrorJson.message, e, 1)
                    "NO_COMPLETED_RULES" -> RideLimitException(0, apiErrorJson.message, e, 1, 4)
                    "NO_MORE_BONUSES" -> ErrorWithKind(0, apiErrorJson.message, e, 1, 4)
                    "BIKE_OFFLINE" -> BikeStatusException(0, apiErrorJson.message, e, 1, 6)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 3)
                    "BIKE_IN_PAUSE" -> PenaltyException(0, apiErrorJson.message, e, 1, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiErrorJson.message, e, 1, 2)
                    "PENALTY_CANCELED" -> BikeStatusException(0, apiErrorJson.message, e, 1, 3)
                    "CHARGE_FAILED" -> PenaltyException(0, apiErrorJson.message, e, 1, 0)
                    "NOT_OWN_PENALTY" -> PenaltyException(0, apiErrorJson.message, e, 1, 2)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiErrorJson.message, e, 1, 3)
                    "PENALTY_NOT_FOUND" -> RideLimitException(0, apiErrorJson.message, e, 1, 3)
                    "PROMO_BONUS_ALREADY_RECEIVED" ->
                        PenaltyException(0, apiErrorJson.message, e, 1, 4)
                    "PROMO_EXPIRED" -> BikeStatusException(0, apiErrorJson.message, e, 1, 4)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 5)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 4)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiErrorJson.message, e, 1)
                    "SUBSCRIPTION_NOT_FOUND" ->
                        PenaltyException(0, apiErrorJson.message, e, 1, 5)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiErrorJson.message, e, 1, 0)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiErrorJson.message, e, 1, 0)
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 2)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiErrorJson.message, e, 1)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiErrorJson.message, e, 1)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiErrorJson.message, e, 1, 5)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, e, 1, 6)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiErrorJson.message, e, 1, 6)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                        RideLimitException(0, apiErrorJson.message, e, 1, 5)
                    }
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    else -> StatusException(apiErrorJson.status, apiErrorJson.message, apiErrorJson.reasonCode, e)
                }
            } catch (e4: JsonEncodingException) {
                // Only malformed JSON is turned into PenaltyException kind 1. Other parse
                // failures, and the exceptions thrown by the mapping above, are not caught here
                // and leave the method as they are.
                throw PenaltyException(0, e4.message.toString(), e4, 1, 1)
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
                    ErrorWithKind(0, t.localizedMessage, t, 1, 3)
                is IOException -> NetworkException()
                else -> t
            }
        }
    }

    // Implements AccountApi on top of UserApi. It turns HTTP, timeout and network failures into the
    // app's own exception types, so callers never see the raw transport errors except in the cases
    // noted below.
    /**
     * Forwards the email change for userId with the given authorization. Any failure is rethrown
     * as a mapped exception rather than returned.
     */
    override suspend fun changeEmail(
        authorization: String,
        userId: String,
        changeEmailJson: ChangeEmailJson
    ) =
        try {
            // On success the value from changeEmail is returned directly, and the function's
            // return type is inferred from it.
            usersApi.changeEmail(authorization, userId, changeEmailJson)
        } catch (throwable: Throwable) {
            // Every branch yields a Throwable that is then thrown, so this function never returns
            // normally once the call has failed. Branch order matters: SocketTimeoutException and
            // UnknownHostException are IOException subclasses and must be tested before the
            // IOException branch. Anything unmatched, coroutine cancellation included, is rethrown
            // untouched, so cancellation still propagates.
            throw when (throwable) {
                is HttpException -> {
                    // The adapter is built before the status checks, so it is created even for 401
                    // and 500, where it goes unused.
                    val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    // Status code decides first; only codes other than 401 and 500 go on to body
                    // parsing.
                    when {
                        // 401 and 500 are checked before any body parsing, so their error bodies
                        // are never read or mapped.
                        throwable.code() == 401 -> {
                            // Logging out is a side effect of any 401 from this call, and it runs
                            // before the exception is rethrown.
                            App.instance.logout()
                            // The same HttpException is still thrown after logout, so callers see
                            // the failure as well.
                            throwable
                        }
                        // Any 500 becomes a BikeStatusException carrying the HTTP message,
                        // regardless of which endpoint failed.
                        throwable.code() == 500 -> {
                            // No reason is passed here, unlike the reason-based mappings below.
                            // Whatever the server sent in the body is ignored.
                            BikeStatusException(0, throwable.message(), throwable, 1, 0)
                        }
                        else -> try {
                            // With no response or no error body there is nothing to map. Throwing
                            // here leaves the when expression, so the original HttpException
                            // reaches the caller unchanged unless the catch below matches it.
                            val errorBody = throwable.response()?.errorBody() ?: throw throwable
                            // Read a copy of the buffered error body, then release the body
                            val buffer = errorBody.source().buffer.clone()
                            // Read before close for the same reason as the buffer. A null content
                            // type falls back to UTF-8 on the next lines.
                            val contentType = errorBody.contentType()
                            // Closing releases the response body. Everything after this reads only
                            // from the copy.
                            errorBody.close()
                            // The use block closes the copy once it is read, whether decoding
                            // succeeds or throws.
                            val errorJsonString = buffer.use {
                                // A byte-order mark at the start of the copy decides the charset
                                // and is consumed. Without one, the charset declared in the
                                // content type is used, and UTF-8 when the header is missing or
                                // names none.
                                it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                            }
                            // A null parse result takes the same path as a missing body: the
                            // original HttpException is rethrown as is.
                            val errorContainer = errorAdapter.fromJson(errorJsonString) ?: throw throwable
                            // Inside run, reasonCode, message and status are read from
                            // apierror. Each mapped exception therefore carries the server's
                            // message, not the HTTP status text.
                            errorContainer.apierror.run {
                                // Codes are matched exactly and case-sensitively. The exception
                                // type alone does not identify the code: several codes share one
                                // type and differ only by kind. Any unlisted code becomes a
                                // StatusException that keeps both status and reasonCode.
                                when (reasonCode) {
                                    "PENALTY_NOT_FOUND" -> RideLimitException(0, message, throwable, 1, 3)
                                    "NOT_OWN_PENALTY" -> PenaltyException(0, message, throwable, 1, 2)
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, message, throwable, 1)
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, message, throwable, 1, 6)
                                    "BIKE_IN_PAUSE" -> PenaltyException(0, message, throwable, 1, 6)
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(0, message, throwable, 1, 3)
                                    "MAX_RIDES_COUNT" -> RideLimitException(0, message, throwable, 1, 1)
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, message, throwable, 1, 5)
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(0, message, throwable, 1, 0)
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, message, throwable, 1, 0)
                                    "NO_MORE_BONUSES" -> ErrorWithKind(0, message, throwable, 1, 4)
                                    "LOW_BATTERY" -> BikeStatusException(0, message, throwable, 1, 1)
                                    "PROMO_EXPIRED" -> BikeStatusException(0, message, throwable, 1, 4)
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, message, throwable, 1)
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, message, throwable, 1, 2)
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, message, throwable, 1, 5)
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(0, message, throwable, 1)
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(0, message, throwable, 1)
                                    "NO_BIND_CARD" -> NoBindCardError(0, message, throwable, 1)
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, message, throwable, 1, 2)
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, message, throwable, 1)
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, message, throwable, 1)
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, message, throwable, 1)
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, message, throwable, 1, 5)
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(0, message, throwable, 1, 5)
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, message, throwable, 1, 4)
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, message, throwable, 1, 6)
                                    "CHARGE_ERROR" -> ChargeErrorException(0, message, throwable, 1)
                                    "CHARGE_FAILED" -> PenaltyException(0, message, throwable, 1, 0)
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, message, throwable, 1, 0)
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, message, throwable, 1, 3)
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, message, throwable, 1, 2)
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(0, message, throwable, 1, 4)
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, message, throwable, 1, 2)
                                    "BANK_ERROR" -> BankErrorException(0, message, throwable, 1)
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, message, throwable, 1)
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(0, message, throwable, 1)
                                    "PENALTY_CANCELED" -> BikeStatusException(0, message, throwable, 1, 3)
                                    "ADDRESS_MISSED" -> AddressMissedException(0, message, throwable, 1)
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, message, throwable, 1)
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(0, message, throwable, 1)
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, message, throwable, 1)
                                    "NO_COMPLETED_RULES" -> RideLimitException(0, message, throwable, 1, 4)
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, message, throwable, 1)
                                    "BIKE_OFFLINE" -> BikeStatusException(0, message, throwable, 1, 6)
                                    "IMAGE_MISSED" -> ImageMissedException(0, message, throwable, 1)
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, message, throwable, 1)
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, message, throwable, 1, 1)
                                    "EMPTY_FILE" -> ErrorCodeException(0, message, throwable, 1, 1)
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, message, throwable, 1, 5)
                                    else -> StatusException(status, message, reasonCode, throwable)
                                }
                            }
                        } catch (exception: JsonEncodingException) {
                            // Reached when reading or parsing the body throws the type caught
                            // here. If that exception has no message, toString produces the text
                            // "null".
                            PenaltyException(0, exception.message.toString(), exception, 1, 1)
                        }
                    }
                }
                is java.net.SocketTimeoutException,
                is TimeoutException -> ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is java.net.UnknownHostException -> NoNetworkException()
                is IOException -> NetworkException()
                else -> throwable
            }
        }

    // Implements AccountApi over UserApi and translates transport and server errors into the app's
    // exception types.
    // Confirms the phone number and maps network and API failures to the app's exceptions.
    override suspend fun confirmAuthPhone(json: ConfirmAuthPhoneJson): RegistrationResultJson {
        return try {
            usersApi.confirmAuthPhone(json)
        } catch (e: HttpException) {
            val jsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 ends the session before the original exception is rethrown, so callers still
            // see the HTTP failure.
            if (e.code() == 401) {
                App.instance.logout()
                throw e
            }
            // A 500 response is mapped without reading its body.
            if (e.code() == 500) throw BikeStatusException(0, e.message(), e, 1, 0)
            try {
                // With no error body there is nothing to decode, so the original exception
                // propagates.
                val responseBody = e.response()?.errorBody() ?: throw e
                // The buffer is cloned before the body is released so the error text stays readable
                val buffer = responseBody.source().buffer.clone()
                val mediaType = responseBody.contentType()
                responseBody.contentLength()
                // Falls back to UTF-8 when the response declares no media type.
                val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val json = buffer.use { it.readString(it.readBomAsCharset(charset)) }
                // If the body does not decode to an error container, the original exception is
                // rethrown.
                val error = jsonAdapter.fromJson(json) ?: throw e
                // Each known reasonCode maps to its own exception type and kind number. An unknown
                // code becomes StatusException carrying the HTTP status and the raw code.
                // NOT_ENOUGH_MONEY_ON_BALANCE drops both the server message and the cause.
                throw error.apierror.run {
                    when (reasonCode) {
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, message, e, 1)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, message, e, 1)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, message, e, 1)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, message, e, 1)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, message, e, 1)
                        "IMAGE_MISSED" -> ImageMissedException(0, message, e, 1)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(0, message, e, 1)
                        "PENALTY_CANCELED" -> BikeStatusException(0, message, e, 1, 3)
                        "LOW_BATTERY" -> BikeStatusException(0, message, e, 1, 1)
                        "BIKE_IN_PAUSE" -> PenaltyException(0, message, e, 1, 6)
                        "CHARGE_FAILED" -> PenaltyException(0, message, e, 1, 0)
                        "NOT_OWN_PENALTY" -> PenaltyException(0, message, e, 1, 2)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, message, e, 1, 2)
                        "PENALTY_ALREADY_PAID" -> PenaltyException(0, message, e, 1, 3)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, message, e, 1, 4)
                        "PROMO_EXPIRED" -> BikeStatusException(0, message, e, 1, 4)
                        "NO_MORE_BONUSES" -> ErrorWithKind(0, message, e, 1, 4)
                        "NO_COMPLETED_RULES" -> RideLimitException(0, message, e, 1, 4)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, message, e, 1, 5)
                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, message, e, 1, 2)
                        "MAX_RIDES_COUNT" -> RideLimitException(0, message, e, 1, 1)
                        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, message, e, 1, 6)
                        "PENALTY_NOT_FOUND" -> RideLimitException(0, message, e, 1, 3)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, message, e, 1)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, message, e, 1)
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(0, message, e, 1)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(0, message, e, 1)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, message, e, 1)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(0, message, e, 1)
                        "ADDRESS_MISSED" -> AddressMissedException(0, message, e, 1)
                        "CHARGE_ERROR" -> ChargeErrorException(0, message, e, 1)
                        "BANK_ERROR" -> BankErrorException(0, message, e, 1)
                        "NO_BIND_CARD" -> NoBindCardError(0, message, e, 1)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, message, e, 1)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, message, e, 1)
                        "BIKE_OFFLINE" -> BikeStatusException(0, message, e, 1, 6)

                        "PROMO_NOT_FOUND" -> ErrorCodeException(0, message, e, 1, 5)
                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, message, e, 1, 0)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(0, message, e, 1, 4)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, message, e, 1, 3)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, message, e, 1, 6)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, message, e, 1, 5)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, message, e, 1, 0)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, message, e, 1, 5)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, message, e, 1, 5)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(0, message, e, 1, 0)
                        "EMPTY_FILE" -> ErrorCodeException(0, message, e, 1, 1)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, message, e, 1, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, message, e, 1, 1)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, message, e, 1, 2)
                        else -> StatusException(status, message, reasonCode, e)
                    }
                }
            } catch (jsonError: JsonEncodingException) {
                // A parse failure of the error body surfaces as kind 1, and a null parser message
                // becomes the text "null".
                throw PenaltyException(0, jsonError.message.toString(), jsonError, 1, 1)
            }
        } catch (e: Throwable) {
            // UnknownHostException and SocketTimeoutException are both IOException subclasses, so
            // they must be tested before the generic IOException branch; reordering would turn
            // them into NetworkException.
            when {
                e is UnknownHostException -> throw NoNetworkException()
                e is java.util.concurrent.TimeoutException || e is SocketTimeoutException -> throw ErrorWithKind(0, e.localizedMessage, e, 1, 3)
                e is IOException -> throw NetworkException()
            }
            // Anything else, including cancellation, is rethrown as is.
            throw e
        }
    }

    // Implements AccountApi on top of UserApi and turns transport and server failures into the app's
    // own exception types. Callers therefore catch those types, not raw HTTP errors.
    /**
     * Sends the profile change and returns the server's profile. On failure it always throws:
     * either a mapped app exception or the original error.
     */
    override suspend fun updateProfile(
        authToken: String,
        clientId: String,
        request: ChangeProfileJson,
    ): ProfileJson {
        try {
            return usersApi.updateProfile(authToken, clientId, request)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when (e.code()) {
                401 -> {
                    // The original HttpException is rethrown after api__terminate, so callers
                    // still see the 401.
                    App.instance.logout()
                    throw e
                }
                // A 500 is mapped without reading the error body, so any reasonCode it holds is
                // ignored. The HTTP message is used instead.
                500 -> {
                    throw BikeStatusException(0, e.message(), e, 1, 0)
                }
                else -> {
                    val apiErrorResponse = try {
                        // With no response or no error body there is nothing to map, so the
                        // original HttpException is rethrown.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Read the error body from a copy of its buffered source
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        val body = buffer.use { source ->
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            // readBomAsCharset consumes a leading byte order mark if there is one
                            // and uses the charset it names. Otherwise it keeps the declared
                            // charset, or UTF-8 when none is declared.
                            source.readString(source.readBomAsCharset(charset))
                        }
                        // The adapter returns null for a JSON null body. In that case the original
                        // HttpException is rethrown.
                        adapter.fromJson(body) ?: throw e
                    } catch (parseError: JsonEncodingException) {
                        throw PenaltyException(0, parseError.message.toString(), parseError, 1, 1)
                    }
                    // Every branch below throws on its own, so the outer throw never receives a
                    // value.
                    throw apiErrorResponse.apierror.let {
                        // Several reason codes share one exception type and differ only by the
                        // numeric code passed in. Changing a number changes how callers tell the
                        // cases apart. An unlisted reason code becomes a StatusException carrying
                        // the server's status and reasonCode. NOT_ENOUGH_MONEY_ON_BALANCE is the
                        // one case thrown without the server message or cause.
                        when (it.reasonCode) {
                            "BANK_ERROR" -> throw BankErrorException(0, it.message, e, 1)
                            "NO_BIND_CARD" -> throw NoBindCardError(0, it.message, e, 1)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(0, it.message, e, 1, 4)
                            "ADDRESS_MISSED" -> throw AddressMissedException(0, it.message, e, 1)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(0, it.message, e, 1)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(0, it.message, e, 1)
                            "IMAGE_MISSED" -> throw ImageMissedException(0, it.message, e, 1)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(0, it.message, e, 1)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(0, it.message, e, 1)
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(0, it.message, e, 1)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(0, it.message, e, 1)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(0, it.message, e, 1)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(0, it.message, e, 1)
                            "CHARGE_ERROR" -> throw ChargeErrorException(0, it.message, e, 1)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(0, it.message, e, 1)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(0, it.message, e, 1)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(0, it.message, e, 1, 3)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(0, it.message, e, 1, 2)
                            "CHARGE_FAILED" -> throw PenaltyException(0, it.message, e, 1, 0)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(0, it.message, e, 1, 6)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(0, it.message, e, 1, 3)
                            "PENALTY_CANCELED" -> throw BikeStatusException(0, it.message, e, 1, 3)
                            "LOW_BATTERY" -> throw BikeStatusException(0, it.message, e, 1, 1)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(0, it.message, e, 1, 2)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(0, it.message, e, 1, 5)
                            "BIKE_OFFLINE" -> throw BikeStatusException(0, it.message, e, 1, 6)
                            "PROMO_EXPIRED" -> throw BikeStatusException(0, it.message, e, 1, 4)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(0, it.message, e, 1, 0)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(0, it.message, e, 1, 2)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(0, it.message, e, 1, 5)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(0, it.message, e, 1, 1)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(0, it.message, e, 1, 4)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(0, it.message, e, 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(0, it.message, e, 1, 6)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(0, it.message, e, 1, 1)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(0, it.message, e, 1, 5)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(0, it.message, e, 1, 2)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(0, it.message, e, 1, 0)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(0, it.message, e, 1, 5)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(0, it.message, e, 1, 4)
                            "EMPTY_FILE" -> throw ErrorCodeException(0, it.message, e, 1, 1)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(0, it.message, e, 1, 2)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(0, it.message, e, 1, 3)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(0, it.message, e, 1, 0)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(0, it.message, e, 1, 4)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(0, it.message, e, 1, 6)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(0, it.message, e, 1, 5)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(0, it.message, e, 1)
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(0, it.message, e, 1)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(0, it.message, e, 1)
                            else -> throw StatusException(it.status, it.message, it.reasonCode, e)
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            // This clause only sees failures from the try block itself, mainly non-HTTP errors
            // from updateProfile. Exceptions thrown inside the HttpException clause above are not
            // caught here, so they reach the caller unchanged. UnknownHostException and
            // SocketTimeoutException are both IOExceptions, so they must be checked before the
            // IOException branch. Otherwise they would become a plain NetworkException.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException -> throw ErrorWithKind(0, error.localizedMessage, error, 1, 3)
                is SocketTimeoutException -> throw ErrorWithKind(0, error.localizedMessage, error, 1, 3)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }

    /**
     * Activates a coupon for the user. Every failure leaves as an app error type, except 401, a
     * body that cannot be read as the error container, and unhandled throwables, which are
     * rethrown.
     */
    override suspend fun activateCoupon(userId: String, version: String, body: ActivateCouponRequestJson): CouponDetailsModelJson =
        try {
            usersApi.activateCoupon(userId, version, body)
        } catch (e: HttpException) {
            // Inside this block, this is the HttpException, so throw this rethrows the original
            // error.
            with(e) {
                val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                when (code()) {
                    // On 401 the app-wide unauthorized handler runs first. Then the original
                    // HttpException is rethrown without mapping, so callers still see the HTTP
                    // code.
                    401 -> {
                        App.instance.logout()
                        throw this
                    }
                    // A 500 is mapped without reading the body. The message is the HTTP status
                    // message, not one from the server's JSON.
                    500 -> throw BikeStatusException(0, message(), e, 1, 0)
                    else -> {
                        val responseContainerJson = try {
                            // If there is no response or no error body, the original HttpException
                            // is rethrown as it is.
                            val errorBody = response()?.errorBody() ?: throw this
                            // Read the error body from a copy of its buffer
                            val buffer = errorBody.source().buffer.clone()
                            val contentType = errorBody.contentType()
                            errorBody.contentLength()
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
                            throw PenaltyException(0, e.message.toString(), e, 1, 1)
                        }
                        // fromJson returns null for a literal JSON null body. In that case the
                        // caller gets the original HttpException.
                        if (responseContainerJson == null) throw this
                        // Several reason codes share one exception class and differ only by code
                        // or kind. Those numbers are unique only within one class, so a new
                        // mapping must not reuse a pair already listed. PenaltyException code 1 is
                        // also taken by the malformed-body case.
                        when (responseContainerJson.apierror.reasonCode) {
                            "CHARGE_ERROR" -> throw ChargeErrorException(0, responseContainerJson.apierror.message, e, 1)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 3)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 2)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(0, responseContainerJson.apierror.message, e, 1)
                            "IMAGE_MISSED" -> throw ImageMissedException(0, responseContainerJson.apierror.message, e, 1)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(0, responseContainerJson.apierror.message, e, 1)
                            "ADDRESS_MISSED" -> throw AddressMissedException(0, responseContainerJson.apierror.message, e, 1)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(0, responseContainerJson.apierror.message, e, 1)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(0, responseContainerJson.apierror.message, e, 1)
                            "BANK_ERROR" -> throw BankErrorException(0, responseContainerJson.apierror.message, e, 1)
                            "PROMO_EXPIRED" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 4)
                            "LOW_BATTERY" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 1)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 5)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(0, responseContainerJson.apierror.message, e, 1)
                            "PENALTY_CANCELED" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 3)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(0, responseContainerJson.apierror.message, e, 1)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(0, responseContainerJson.apierror.message, e, 1, 2)
                            "EMPTY_FILE" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 1)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(0, responseContainerJson.apierror.message, e, 1)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(0, responseContainerJson.apierror.message, e, 1)
                            "BIKE_OFFLINE" -> throw BikeStatusException(0, responseContainerJson.apierror.message, e, 1, 6)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(0, responseContainerJson.apierror.message, e, 1)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(0, responseContainerJson.apierror.message, e, 1)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 2)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(0, responseContainerJson.apierror.message, e, 1, 0)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 0)
                            "NO_BIND_CARD" -> throw NoBindCardError(0, responseContainerJson.apierror.message, e, 1)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 6)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 3)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 3)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 2)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 5)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 1)
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(0, responseContainerJson.apierror.message, e, 1)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(0, responseContainerJson.apierror.message, e, 1)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(0, responseContainerJson.apierror.message, e, 1, 1)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 4)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 4)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(0, responseContainerJson.apierror.message, e, 1)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(0, responseContainerJson.apierror.message, e, 1, 4)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 0)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(0, responseContainerJson.apierror.message, e, 1, 5)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 2)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 5)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(0, responseContainerJson.apierror.message, e, 1, 6)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(0, responseContainerJson.apierror.message, e, 1)
                            "CHARGE_FAILED" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 0)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(0, responseContainerJson.apierror.message, e, 1, 6)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 4)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(0, responseContainerJson.apierror.message, e, 1, 5)
                            else -> {
                                // An unlisted reason code keeps the server's status, message and
                                // reason code, with the HttpException as the cause.
                                throw StatusException(
                                    responseContainerJson.apierror.status,
                                    responseContainerJson.apierror.message,
                                    responseContainerJson.apierror.reasonCode,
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
                    throw ErrorWithKind(0, e.localizedMessage, e, 1, 3)
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }

    override suspend fun getProfile(userIdentityServiceToken: String, userId: String): ProfileJson {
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
                    App.instance.logout()
                    throw error
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw BikeStatusException(0, error.message(), error, 1, 0)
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
                val errorContainer = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    .fromJson(errorBodyText) ?: throw error

                val apiError = errorContainer.apierror

                // Reason codes not listed below fall to StatusException, which keeps the HTTP
                // status, message and raw code, so new server codes still reach the caller.
                val errorCode = apiError.reasonCode
                // The last argument of the shared error classes selects the concrete error kind.
                val mappedException = when (errorCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiError.message, error, 1)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiError.message, error, 1)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiError.message, error, 1, 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(0, apiError.message, error, 1, 6)
                    "PROMO_EXPIRED" -> BikeStatusException(0, apiError.message, error, 1, 4)
                    "LOW_BATTERY" -> BikeStatusException(0, apiError.message, error, 1, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiError.message, error, 1, 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiError.message, error, 1, 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(0, apiError.message, error, 1, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiError.message, error, 1, 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(0, apiError.message, error, 1, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiError.message, error, 1, 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(0, apiError.message, error, 1, 4)
                    "CHARGE_FAILED" -> PenaltyException(0, apiError.message, error, 1, 0)
                    "EMPTY_FILE" -> ErrorCodeException(0, apiError.message, error, 1, 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(0, apiError.message, error, 1, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiError.message, error, 1)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiError.message, error, 1, 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiError.message, error, 1, 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiError.message, error, 1)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiError.message, error, 1, 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiError.message, error, 1)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiError.message, error, 1)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiError.message, error, 1, 3)
                    "CHARGE_ERROR" -> ChargeErrorException(0, apiError.message, error, 1)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiError.message, error, 1)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiError.message, error, 1, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiError.message, error, 1, 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiError.message, error, 1, 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiError.message, error, 1)
                    "ADDRESS_MISSED" -> AddressMissedException(0, apiError.message, error, 1)
                    "NO_COMPLETED_RULES" -> RideLimitException(0, apiError.message, error, 1, 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiError.message, error, 1)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiError.message, error, 1)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiError.message, error, 1, 2)
                    "IMAGE_MISSED" -> ImageMissedException(0, apiError.message, error, 1)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiError.message, error, 1, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiError.message, error, 1, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiError.message, error, 1, 1)
                    "BIKE_OFFLINE" -> BikeStatusException(0, apiError.message, error, 1, 6)
                    "PENALTY_CANCELED" -> BikeStatusException(0, apiError.message, error, 1, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiError.message, error, 1, 5)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiError.message, error, 1, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiError.message, error, 1, 4)
                    "NO_BIND_CARD" -> NoBindCardError(0, apiError.message, error, 1)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiError.message, error, 1)
                    "BANK_ERROR" -> BankErrorException(0, apiError.message, error, 1)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiError.message, error, 1)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiError.message, error, 1)
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiError.message, error, 1)
                    else -> StatusException(apiError.status, apiError.message, errorCode, error)
                }

                // Throwing from inside the inner try means only JsonEncodingException is converted by the catch
                // below; every mapped error leaves getProfile as is.
                throw mappedException
            } catch (parseError: JsonEncodingException) {
                // Failures of type JsonEncodingException become PenaltyException kind 1; a null message turns into
                // the text "null" through toString().
                throw PenaltyException(0, parseError.message.toString(), parseError, 1, 1)
            }
        } catch (error: Throwable) {
            // Only failures other than HttpException reach this catch, because exceptions thrown
            // from the sibling HttpException handler are not caught here. UnknownHostException and
            // SocketTimeoutException are both IOExceptions, so they must be matched before the
            // IOException branch or they would become NetworkException. Anything else, including
            // coroutine cancellation, is rethrown unchanged.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(0, error.localizedMessage, error, 1, 3)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }

    // Adapts UserApi to AccountApi. Transport and HTTP failures become the app's own exception types,
    // so callers never handle raw status codes or error bodies.
    /**
     * Asks the server to resend the verification email. It returns normally only when the call
     * succeeds and throws in every other case.
     */
    suspend fun resendVerificationEmail(authToken: String, userId: String) {
        try {
            usersApi.verifyEmail(
                authToken,
                userId
            )
        } catch (httpException: HttpException) {
            // The adapter is fetched on every HTTP failure, including 401 and 500, although only
            // the body-parsing path below uses it.
            val jsonAdapter : JsonAdapter<ApiErrorContainerJson> = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)


            // Only 401 and 500 are decided by status alone. Every other status falls through to
            // reading the error body.
            when (httpException.code()) {
                401 -> {
                    // Logout runs before the rethrow, so the session is cleared even if the caller
                    // swallows the exception.
                    App.instance.logout()
                    throw httpException
                }
                // A 500 is mapped without reading the body, so any reason code the server sends
                // with it is ignored.
                500 -> throw BikeStatusException(0, httpException.message(), httpException, 1, 0)
            }

            try {
                // Without an error body there is nothing to map, so the original HttpException is
                // rethrown unchanged.
                val errorBody = httpException.response()?.errorBody() ?: throw httpException
                // читаем копию буфера, чтобы не вычитывать исходное тело ответа
                val bodyCopy = errorBody.source().buffer.clone()
                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                // fromJson returns null for a body that is the JSON literal null. That case also
                // rethrows the original HttpException.
                val errorContainer = jsonAdapter.fromJson(bodyCopy.string()) ?: throw httpException
                // Each known reasonCode maps to its own exception carrying the server message,
                // with this HttpException as cause. NOT_ENOUGH_MONEY_ON_BALANCE is the one mapping
                // that keeps neither. Unknown codes become StatusException, which keeps status,
                // message and code.
                val apiError = errorContainer.apierror

                //если статус ошибки не 401 и не 500, то разбираем тело ответа и обрабатываем список ошибок
                when (apiError.reasonCode) {
                    "BIKE_NOT_FOUND" -> throw BikeNotFoundError(0, apiError.message, httpException, 1)
                    "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(0, apiError.message, httpException, 1)
                    "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(0, apiError.message, httpException, 1, 6)
                    "BIKE_IN_PAUSE" -> throw PenaltyException(0, apiError.message, httpException, 1, 6)
                    "PROMO_EXPIRED" -> throw BikeStatusException(0, apiError.message, httpException, 1, 4)
                    "LOW_BATTERY" -> throw BikeStatusException(0, apiError.message, httpException, 1, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(0, apiError.message, httpException, 1, 5)
                    "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 0)
                    "PENALTY_NOT_FOUND" -> throw RideLimitException(0, apiError.message, httpException, 1, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 3)
                    "MAX_RIDES_COUNT" -> throw RideLimitException(0, apiError.message, httpException, 1, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 2)
                    "NO_MORE_BONUSES" -> throw ErrorWithKind(0, apiError.message, httpException, 1, 4)
                    "CHARGE_FAILED" -> throw PenaltyException(0, apiError.message, httpException, 1, 0)
                    "EMPTY_FILE" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 1)
                    "NOT_OWN_PENALTY" -> throw PenaltyException(0, apiError.message, httpException, 1, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(0, apiError.message, httpException, 1)
                    "COUPON_NOT_FOUND" -> throw ErrorWithKind(0, apiError.message, httpException, 1, 0)
                    "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(0, apiError.message, httpException, 1, 0)
                    "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(0, apiError.message, httpException, 1)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(0, apiError.message, httpException, 1, 5)
                    "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(0, apiError.message, httpException, 1)
                    "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(0, apiError.message, httpException, 1)
                    "PENALTY_ALREADY_PAID" -> throw PenaltyException(0, apiError.message, httpException, 1, 3)
                    "CHARGE_ERROR" -> throw ChargeErrorException(0, apiError.message, httpException, 1)
                    "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(0, apiError.message, httpException, 1)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 6)
                    "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(0, apiError.message, httpException, 1, 2)
                    "PROMO_NOT_FOUND" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 5)
                    "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(0, apiError.message, httpException, 1)
                    "ADDRESS_MISSED" -> throw AddressMissedException(0, apiError.message, httpException, 1)
                    "NO_COMPLETED_RULES" -> throw RideLimitException(0, apiError.message, httpException, 1, 4)
                    "TYPE_ID_MISSED" -> throw TypeIdMissedException(0, apiError.message, httpException, 1)
                    "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(0, apiError.message, httpException, 1)
                    "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(0, apiError.message, httpException, 1, 2)
                    "IMAGE_MISSED" -> throw ImageMissedException(0, apiError.message, httpException, 1)
                    "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(0, apiError.message, httpException, 1, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(0, apiError.message, httpException, 1, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(0, apiError.message, httpException, 1, 1)
                    "BIKE_OFFLINE" -> throw BikeStatusException(0, apiError.message, httpException, 1, 6)
                    "PENALTY_CANCELED" -> throw BikeStatusException(0, apiError.message, httpException, 1, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(0, apiError.message, httpException, 1, 5)
                    "PROFILE_NOT_FILLED" -> throw ErrorCodeException(0, apiError.message, httpException, 1, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(0, apiError.message, httpException, 1, 4)
                    "NO_BIND_CARD" -> throw NoBindCardError(0, apiError.message, httpException, 1)
                    "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(0, apiError.message, httpException, 1)
                    "BANK_ERROR" -> throw BankErrorException(0, apiError.message, httpException, 1)
                    "RIDE_NOT_FOUND" -> throw RideNotFoundException(0, apiError.message, httpException, 1)
                    "DESCRIPTION_MISSED" -> throw DescriptionMissedException(0, apiError.message, httpException, 1)
                    "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(0, apiError.message, httpException, 1)
                    else -> throw StatusException(apiError.status, apiError.message, apiError.reasonCode, httpException)
                }
            } catch (e: JsonDataException) {
                // Only JsonDataException, meaning JSON of the wrong shape, is wrapped here. If it
                // has no message, toString() yields the literal text "null".
                throw PenaltyException(0, e.message.toString(), e, 1, 1)
            }
        } catch (ex: Throwable) {
            // This handler sees only failures of the API call that are not HttpException.
            // Exceptions thrown from the HttpException branch above leave the try without passing
            // through here. UnknownHostException is an IOException, so this check must come before
            // the IOException one.
            if (ex is UnknownHostException) {
                throw NoNetworkException()
            }
            // SocketTimeoutException is also an IOException, so this check must stay ahead of the
            // IOException check. Otherwise timeouts would be reported as generic network errors.
            if (ex is TimeoutException || ex is SocketTimeoutException) {
                throw ErrorWithKind(0, ex.localizedMessage, ex, 1, 3)
            }
            // Any remaining I/O failure becomes NetworkException, without the original message or
            // cause.
            if (ex is IOException) {
                throw NetworkException()
            }
            // Everything else is rethrown unchanged, including coroutine CancellationException, so
            // cancellation still propagates to the caller.
            throw ex
        }
    }

    // Implements AccountApi on top of UserApi, turning transport failures and HTTP error responses
    // into the app's typed exceptions.
    /**
     * Загрузка аватара на сервис.
     *
     * @param file Файл с фотографией (jpeg).
     *
     * @throws BikeNumberMissedException
     * @throws TypeIdMissedException
     * @throws AddressMissedException
     * @throws DescriptionMissedException
     * @throws ImageMissedException
     */
    override suspend fun uploadAvatar(
        accessToken: String,
        workstationDeviceId: String,
        file: File
    ): ProfileJson {
        // The try expression returns the profile directly on success, so httpException only ever
        // holds a caught HttpException; every other failure is rethrown from the catch blocks.
        val httpException = try {
            // The part is always sent under the form field "image" with content type image/jpeg,
            // whatever the file's actual format. The file's own name is used as the filename.
            return usersApi.uploadAvatar(
                accessToken,
                workstationDeviceId,
                MultipartBody.Part.createFormData(
                    "image",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                )
            )
        } catch (e: HttpException) {
            // The exception is returned as a value, not rethrown, so its status code and body can
            // be mapped below.
            e
        } catch (e: Throwable) {
            // UnknownHostException and SocketTimeoutException are both IOException subclasses, so
            // they must be matched before the IOException branch or they would be reported as a
            // generic NetworkException. TimeoutException is not an IOException and needs its own
            // case.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> {
                    // The original timeout is kept as the cause, and its localized message is
                    // passed through.
                    throw ErrorWithKind(0, e.localizedMessage, e, 1, 3)
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
        // The converter is obtained before the status checks, so it is created even when a 401 or
        // 500 exits early.
        val responseBodyConverter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)

        // A 401 notifies the app-wide unauthorized handler first, then rethrows the raw
        // HttpException without reading the error body.
        if (httpException.code() == 401) {
            App.instance.logout()
            throw httpException
        }

        // Every 500 becomes BikeStatusException, whatever the body says, and the body is never
        // parsed.
        if (httpException.code() == 500) {
            throw BikeStatusException(0, httpException.message(), httpException, 1, 0)
        }
        try {
            val responseBody: ApiErrorContainerJson = httpException.response()
                ?.errorBody()
                ?.let {
                    // The buffered bytes are copied so the error body can be closed before
                    // decoding, releasing the response, while the copy stays readable.
                    val data = it.source().buffer.clone()
                    val mediaType = it.contentType()
                    it.close()
                    // UTF-8 is used both when the body has no Content-Type and when that type
                    // carries no charset parameter.
                    val charset: Charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    // use closes the copied buffer once the string has been read, including when
                    // decoding throws.
                    return@let data.use { dataInputStream ->
                        // A byte order mark in the body overrides the declared charset
                        dataInputStream.readString(dataInputStream.readBomAsCharset(charset))
                    }
                }
                ?.let {
                    // If there is no response, no error body, or the converter yields null, the
                    // original HttpException is rethrown unchanged.
                    responseBodyConverter.fromJson(it)
                } ?: throw httpException

            // Each known reasonCode maps to one typed exception carrying the server message, with
            // the HttpException as its cause. Codes are matched exactly and are case-sensitive.
            when (responseBody.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> {
                    throw BikeNotFoundError(0, responseBody.apierror.message, httpException, 1)
                }
                "CATEGORY_NOT_FOUND" -> {
                    throw CategoryNotFoundException(0, responseBody.apierror.message, httpException, 1)
                }
                "BIKE_RESERVED_BY_OTHER_USER" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 6)
                }
                "BIKE_IN_PAUSE" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 6)
                }
                "PROMO_EXPIRED" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 4)
                }
                "LOW_BATTERY" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 1)
                }
                "SUBSCRIPTION_NOT_FOUND" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 5)
                }
                "ACCOUNT_IS_BLOCKED" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 0)
                }
                "PENALTY_NOT_FOUND" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 3)
                }
                "PAYMENT_METHOD_NOT_FOUND" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 3)
                }
                "MAX_RIDES_COUNT" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 1)
                }
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> {
                    // Unlike every other reason code, this one drops the server message and the
                    // HttpException cause. It is a separate code from NOT_ENOUGH_MONEY below,
                    // which keeps both.
                    throw MinimalRideAmountException()
                }
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 2)
                }
                "NO_MORE_BONUSES" -> {
                    throw ErrorWithKind(0, responseBody.apierror.message, httpException, 1, 4)
                }
                "CHARGE_FAILED" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 0)
                }
                "EMPTY_FILE" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 1)
                }
                "NOT_OWN_PENALTY" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 2)
                }
                "CATEGORY_TYPE_NOT_FOUND" -> {
                    throw CategoryTypeNotFoundException(0, responseBody.apierror.message, httpException, 1)
                }
                "COUPON_NOT_FOUND" -> {
                    throw ErrorWithKind(0, responseBody.apierror.message, httpException, 1, 0)
                }
                "COUPON_CODE_ALREADY_USED" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 0)
                }
                "INVALID_SMS_CODE" -> {
                    throw InvalidSmsCodeError(0, responseBody.apierror.message, httpException, 1)
                }
                "NOT_ONE_TIME_SUBSCRIPTION" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 5)
                }
                "BIKE_IN_SERVICE_MODE" -> {
                    throw BikeInServiceModeError(0, responseBody.apierror.message, httpException, 1)
                }
                "COMPLAIN_ALREADY_EXIST" -> {
                    throw ComplainExistsException(0, responseBody.apierror.message, httpException, 1)
                }
                "PENALTY_ALREADY_PAID" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 3)
                }
                "CHARGE_ERROR" -> {
                    throw ChargeErrorException(0, responseBody.apierror.message, httpException, 1)
                }
                "INCORRECT_RIDE_STATUS" -> {
                    throw IncorrectRideStatusError(0, responseBody.apierror.message, httpException, 1)
                }
                "USER_SUBSCRIPTION_NOT_FOUND" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 6)
                }
                "PAYMENT_IN_PROCESS" -> {
                    throw ErrorWithKind(0, responseBody.apierror.message, httpException, 1, 2)
                }
                "PROMO_NOT_FOUND" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 5)
                }
                "BIKE_NUMBER_MISSED" -> {
                    throw BikeNumberMissedException(0, responseBody.apierror.message, httpException, 1)
                }
                "ADDRESS_MISSED" -> {
                    throw AddressMissedException(0, responseBody.apierror.message, httpException, 1)
                }
                "NO_COMPLETED_RULES" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 4)
                }
                "TYPE_ID_MISSED" -> {
                    throw TypeIdMissedException(0, responseBody.apierror.message, httpException, 1)
                }
                "BIKE_ALREADY_IN_USE" -> {
                    throw BikeAlreadyInUseError(0, responseBody.apierror.message, httpException, 1)
                }
                "NOT_PAID_RIDE_EXIST" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 2)
                }
                "IMAGE_MISSED" -> {
                    throw ImageMissedException(0, responseBody.apierror.message, httpException, 1)
                }
                "USER_SUBSCRIPTION_EXPIRED" -> {
                    throw ErrorWithKind(0, responseBody.apierror.message, httpException, 1, 5)
                }
                "NOT_PAID_PENALTIES_EXIST" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 2)
                }
                "MAX_UPLOAD_SIZE_EXCEEDED" -> {
                    throw ErrorWithKind(0, responseBody.apierror.message, httpException, 1, 1)
                }
                "BIKE_OFFLINE" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 6)
                }
                "PENALTY_CANCELED" -> {
                    throw BikeStatusException(0, responseBody.apierror.message, httpException, 1, 3)
                }
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                    throw RideLimitException(0, responseBody.apierror.message, httpException, 1, 5)
                }
                "PROFILE_NOT_FILLED" -> {
                    throw ErrorCodeException(0, responseBody.apierror.message, httpException, 1, 4)
                }
                "PROMO_BONUS_ALREADY_RECEIVED" -> {
                    throw PenaltyException(0, responseBody.apierror.message, httpException, 1, 4)
                }
                "NO_BIND_CARD" -> {
                    throw NoBindCardError(0, responseBody.apierror.message, httpException, 1)
                }
                "BIKE_NOT_RESERVED" -> {
                    throw BikeNotReservedError(0, responseBody.apierror.message, httpException, 1)
                }
                "BANK_ERROR" -> {
                    throw BankErrorException(0, responseBody.apierror.message, httpException, 1)
                }
                "RIDE_NOT_FOUND" -> {
                    throw RideNotFoundException(0, responseBody.apierror.message, httpException, 1)
                }
                "DESCRIPTION_MISSED" -> {
                    throw DescriptionMissedException(0, responseBody.apierror.message, httpException, 1)
                }
                "NOT_ENOUGH_MONEY" -> {
                    throw NotEnoughMoneyError(0, responseBody.apierror.message, httpException, 1)
                }
                else -> {
                    // Unrecognized reason codes still surface with their server status, message
                    // and code, so callers can branch on them without a dedicated type.
                    throw StatusException(
                        responseBody.apierror.status,
                        responseBody.apierror.message,
                        responseBody.apierror.reasonCode,
                        httpException
                    )
                }
            }
        } catch (e: JsonEncodingException) {
            // Any JsonEncodingException raised while reading or converting the error body is rewrapped here. A null
            // message becomes the text "null", because toString is called on a nullable String.
            throw PenaltyException(0, e.message.toString(), e, 1, 1)
        }
    }

    // AccountApi backed by UserApi. It translates HTTP failures and transport failures into the app's
    // exception types, so callers never need to inspect status codes or error bodies themselves.
    /**
     * Registers the device push token for the given account. It returns normally on success. Every
     * failure is thrown, either as a typed exception decoded from the server error body or as a
     * network or timeout error.
     */
    override suspend fun registerDeviceToken(
        auth: String,
        id: String,
        tokenRequest: DeviceTokenRequestJson
    ) {
        try {
            usersApi.registerDeviceToken(auth, id, deviceTokenReq = tokenRequest)
        } catch (httpException: HttpException) {
            // The adapter is used only by the body-parsing branch below.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // Only 401 and 500 bypass body parsing. Every other status is classified by the
            // reasonCode in the error body.
            when (httpException.code()) {
                401 -> {
                    // A 401 ends the whole session before the original exception is rethrown, so
                    // the caller still sees the call fail and does not get a domain error.
                    App.instance.logout()
                    throw httpException
                }

                // A 500 is always reported as INTERNAL_SERVER_ERROR without reading the body, so
                // any reasonCode the server sends with it is ignored.
                500 -> {
                    throw BikeStatusException(0, httpException.message(), httpException, 1, 0)
                }

                else -> {
                    try {
                        // A response with no error body leaves nothing to classify, so the
                        // original HttpException is rethrown as is.
                        val errorBody = httpException.response()?.errorBody() ?: throw httpException
                        // Parse a copy of the buffered error body
                        val errorContainer = adapter.fromJson(
                            errorBody.source().buffer.clone()
                                .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                                .string()
                        )
                        // A null parse result or a body with no error object rethrows the original
                        // HttpException. Every mapped exception except MinimalRideAmountException
                        // carries the server message and the HttpException as its cause. Codes are
                        // matched exactly and case-sensitively. An unknown or null reasonCode
                        // falls to StatusException, which keeps the status and the raw code so
                        // callers can still tell it apart.
                        throw (errorContainer?.apierror?.let {
                            // Several codes share one exception class and differ only by type, for
                            // example the RideLimitException and PenaltyException groups. Callers
                            // must check the type field as well as the class.
                            // NOT_ENOUGH_MONEY_ON_BALANCE is the one mapping that drops both the
                            // server message and the cause.
                            when (it.reasonCode) {
                                "BANK_ERROR" -> BankErrorException(0, it.message, httpException, 1)
                                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, it.message, httpException, 1)
                                "NO_BIND_CARD" -> NoBindCardError(0, it.message, httpException, 1)
                                "CHARGE_ERROR" -> ChargeErrorException(0, it.message, httpException, 1)
                                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, it.message, httpException, 1)
                                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, it.message, httpException, 1)

                                "BIKE_NOT_FOUND" -> BikeNotFoundError(0, it.message, httpException, 1)
                                "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, it.message, httpException, 1)

                                "RIDE_NOT_FOUND" -> RideNotFoundException(0, it.message, httpException, 1)
                                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, it.message, httpException, 1)

                                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, it.message, httpException, 1)
                                "IMAGE_MISSED" -> ImageMissedException(0, it.message, httpException, 1)
                                "DESCRIPTION_MISSED" -> DescriptionMissedException(0, it.message, httpException, 1)
                                "TYPE_ID_MISSED" -> TypeIdMissedException(0, it.message, httpException, 1)
                                "ADDRESS_MISSED" -> AddressMissedException(0, it.message, httpException, 1)
                                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, it.message, httpException, 1)
                                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, it.message, httpException, 1)
                                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, it.message, httpException, 1)
                                "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, it.message, httpException, 1)

                                "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, it.message, httpException, 1, 0)

                                "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, it.message, httpException, 1, 3)

                                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, it.message, httpException, 1, 2)

                                "EMPTY_FILE" -> ErrorCodeException(0, it.message, httpException, 1, 1)

                                "PROFILE_NOT_FILLED" -> ErrorCodeException(0, it.message, httpException, 1, 4)

                                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, it.message, httpException, 1, 6)

                                "NO_MORE_BONUSES" -> ErrorWithKind(0, it.message, httpException, 1, 4)

                                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, it.message, httpException, 1, 1)

                                "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, it.message, httpException, 1, 2)

                                "COUPON_NOT_FOUND" -> ErrorWithKind(0, it.message, httpException, 1, 0)

                                "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, it.message, httpException, 1, 5)

                                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, it.message, httpException, 1, 2)

                                "LOW_BATTERY" -> BikeStatusException(0, it.message, httpException, 1, 1)

                                "PENALTY_ALREADY_PAID" -> PenaltyException(0, it.message, httpException, 1, 3)

                                "PENALTY_CANCELED" -> BikeStatusException(0, it.message, httpException, 1, 3)

                                "NOT_OWN_PENALTY" -> PenaltyException(0, it.message, httpException, 1, 2)

                                "PENALTY_NOT_FOUND" -> RideLimitException(0, it.message, httpException, 1, 3)

                                "NO_COMPLETED_RULES" -> RideLimitException(0, it.message, httpException, 1, 4)
                                "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, it.message, httpException, 1, 2)
                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, it.message, httpException, 1, 5)
                                "MAX_RIDES_COUNT" -> RideLimitException(0, it.message, httpException, 1, 1)
                                "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, it.message, httpException, 1, 0)


                                "PROMO_EXPIRED" -> BikeStatusException(0, it.message, httpException, 1, 4)

                                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, it.message, httpException, 1, 5)

                                "BIKE_OFFLINE" -> BikeStatusException(0, it.message, httpException, 1, 6)

                                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, it.message, httpException, 1, 6)

                                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, it.message, httpException, 1, 4)


                                "PROMO_NOT_FOUND" -> ErrorCodeException(0, it.message, httpException, 1, 5)

                                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, it.message, httpException, 1, 5)
                                "CHARGE_FAILED" -> PenaltyException(0, it.message, httpException, 1, 0)
                                "BIKE_IN_PAUSE" -> PenaltyException(0, it.message, httpException, 1, 6)
                                else -> StatusException(it.status, it.message, it.reasonCode, httpException)
                            }
                        } ?: httpException)
                    } catch (e: JsonDataException) {
                        // Only JsonDataException, meaning well-formed JSON of the wrong shape,
                        // becomes PARSE_ERROR. Its cause is the parse error, not the HTTP failure.
                        // Other errors raised while reading or parsing the body are not caught
                        // here and propagate as they are.
                        throw PenaltyException(0, e.message.toString(), e, 1, 1)
                    }
                }
            }
        } catch (ex: Throwable) {
            // This clause is a sibling of the HttpException handler, so anything thrown from that
            // handler (the mapped domain errors, the logout rethrow, the parse error) passes
            // straight out and is never remapped here. Only failures from the request itself reach
            // it. UnknownHostException and SocketTimeoutException are both IOException subclasses,
            // so they must stay above the IOException branch or they would be reported as a
            // generic NetworkException. TimeoutException is not an IOException and needs its own
            // branch. Anything else, including coroutine cancellation, is rethrown unchanged.
            throw when (ex) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException -> ErrorWithKind(0, ex.localizedMessage, ex, 1, 3)

                is SocketTimeoutException -> ErrorWithKind(0, ex.localizedMessage, ex, 1, 3)

                is IOException -> NetworkException()
                else -> ex
            }
        }
    }

    // Account API backed by the users API. Every failure leaves this class as either the original
    // throwable or an app exception mapped from it, so callers only handle app-level errors.
    // Sends the request through the users API and maps any failure to the matching app exception.
    /**
     * Ends the session on the server (POST users/{userId}/logout). The caller clears the local
     * session whatever the outcome.
     */
    override suspend fun logout(token: String, userId: String) {
        usersApi.logout(token, userId)
    }

    override suspend fun sendAuthPhone(sendAuthPhoneJson: SendAuthPhoneJson): SmsValidInfoJson =
        try {
            // Only this call is guarded by the outer try. Exceptions thrown while mapping a
            // failure inside the catch block propagate straight to the caller.
            usersApi.sendAuthPhoneCode(sendAuthPhoneJson)
        } catch (throwable: Throwable) {
            // Branch order matters. UnknownHostException and SocketTimeoutException are both
            // IOException subclasses, so they must stay above the IOException branch or they would
            // turn into a plain NetworkException. TimeoutException is not an IOException and needs
            // its own check.
            when (throwable) {
                is HttpException -> {
                    // The adapter is built for every HTTP failure, but it is only used by codes
                    // other than 401 and 500.
                    val errorJsonAdapter =
                        JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    // Only 401 and 500 are decided by status code alone. Every other code depends
                    // on the reasonCode in the error body.
                    when (throwable.code()) {
                        // On 401 the session is ended locally, but the caller still receives the
                        // original HttpException rather than a mapped one.
                        401 -> {
                            // Logout runs before the rethrow, so anything observing the logout
                            // sees it before the caller's error handling does.
                            App.instance.logout()
                            throw throwable
                        }
                        // A 500 response maps to BikeStatusException using only the HTTP status
                        // message. Its body is never read.
                        500 -> throw BikeStatusException(0, throwable.message(), throwable, 1, 0)
                        else -> {
                            // This try catches only JsonEncodingException. The mapped exceptions
                            // thrown below, and any other parsing failure, pass through it
                            // unchanged.
                            try {
                                // Without an error body there is nothing to map, so the original
                                // HttpException is rethrown.
                                val errorResponseBody =
                                    throwable.response()?.errorBody() ?: throw throwable
                                // The body is read from a copy of its buffer after the body itself is closed.
                                val errorBuffer = errorResponseBody.source().buffer.clone()
                                // The content type is read before close(), so its charset is still
                                // available when the copied bytes are decoded.
                                val contentType = errorResponseBody.contentType()
                                // Closing releases the response body. Decoding then works only
                                // from the cloned buffer.
                                errorResponseBody.close()
                                // use() closes the cloned buffer once it has been read, including
                                // when decoding throws.
                                val errorBody = errorBuffer.use {
                                    // A byte-order mark at the start of the buffer overrides the
                                    // declared charset. Otherwise the content-type charset is
                                    // used, and UTF-8 when none is declared.
                                    it.readString(
                                        it.readBomAsCharset(
                                            contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                        )
                                    )
                                }
                                // fromJson returns null for a literal JSON null. That case
                                // rethrows the original HttpException, just like a missing body.
                                val errorContainer: ApiErrorContainerJson = errorJsonAdapter
                                    .fromJson(errorBody)
                                    ?: throw throwable
                                // Every mapped exception below gets its message from this error.
                                // Except where noted, the HttpException is kept as the cause.
                                val apiError = errorContainer.apierror
                                // Each reasonCode maps to exactly one exception. Some families,
                                // such as BikeStatusException, RideLimitException,
                                // PenaltyException, ErrorCodeException and ErrorWithKind, take an
                                // extra kind value to tell codes apart.
                                // "NOT_ENOUGH_MONEY_ON_BALANCE" is the one mapping that keeps
                                // neither the message nor the cause. Codes not listed fall through
                                // to StatusException, which carries the status, message and
                                // reasonCode so the caller can still inspect them. Matching is
                                // exact and case-sensitive: a code differing only in case lands in
                                // the fallback.
                                throw when (apiError.reasonCode) {
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiError.message, throwable, 1)
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiError.message, throwable, 1)
                                    "BANK_ERROR" -> BankErrorException(0, apiError.message, throwable, 1)
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiError.message, throwable, 1)
                                    "NO_BIND_CARD" -> NoBindCardError(0, apiError.message, throwable, 1)
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiError.message, throwable, 1, 4)
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiError.message, throwable, 1, 4)
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiError.message, throwable, 1, 5)
                                    "BIKE_OFFLINE" -> BikeStatusException(0, apiError.message, throwable, 1, 6)
                                    "PENALTY_CANCELED" -> BikeStatusException(0, apiError.message, throwable, 1, 3)
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiError.message, throwable, 1, 1)
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiError.message, throwable, 1, 5)
                                    "IMAGE_MISSED" -> ImageMissedException(0, apiError.message, throwable, 1)
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiError.message, throwable, 1, 2)
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiError.message, throwable, 1, 2)
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiError.message, throwable, 1)
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiError.message, throwable, 1)
                                    "NO_COMPLETED_RULES" -> RideLimitException(0, apiError.message, throwable, 1, 4)
                                    "ADDRESS_MISSED" -> AddressMissedException(0, apiError.message, throwable, 1)
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiError.message, throwable, 1)
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiError.message, throwable, 1, 5)
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiError.message, throwable, 1, 2)
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiError.message, throwable, 1, 6)
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiError.message, throwable, 1)
                                    "CHARGE_ERROR" -> ChargeErrorException(0, apiError.message, throwable, 1)
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiError.message, throwable, 1)
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiError.message, throwable, 1, 3)
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiError.message, throwable, 1)
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiError.message, throwable, 1, 5)
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiError.message, throwable, 1)
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiError.message, throwable, 1, 0)
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiError.message, throwable, 1, 0)
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiError.message, throwable, 1)
                                    "NOT_OWN_PENALTY" -> PenaltyException(0, apiError.message, throwable, 1, 2)
                                    "EMPTY_FILE" -> ErrorCodeException(0, apiError.message, throwable, 1, 1)
                                    "CHARGE_FAILED" -> PenaltyException(0, apiError.message, throwable, 1, 0)
                                    "NO_MORE_BONUSES" -> ErrorWithKind(0, apiError.message, throwable, 1, 4)
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiError.message, throwable, 1, 2)
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "MAX_RIDES_COUNT" -> RideLimitException(0, apiError.message, throwable, 1, 1)
                                    "BIKE_IN_PAUSE" -> PenaltyException(0, apiError.message, throwable, 1, 6)
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiError.message, throwable, 1, 6)
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiError.message, throwable, 1, 3)
                                    "PENALTY_NOT_FOUND" -> RideLimitException(0, apiError.message, throwable, 1, 3)
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiError.message, throwable, 1, 0)
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiError.message, throwable, 1, 5)
                                    "LOW_BATTERY" -> BikeStatusException(0, apiError.message, throwable, 1, 1)
                                    "PROMO_EXPIRED" -> BikeStatusException(0, apiError.message, throwable, 1, 4)
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiError.message, throwable, 1)
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiError.message, throwable, 1)
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiError.message, throwable, 1)
                                    else ->
                                        StatusException(apiError.status, apiError.message, apiError.reasonCode, throwable)
                                }
                            } catch (e: JsonEncodingException) {
                                // A malformed error body becomes a PenaltyException with the
                                // parser's message. A body that is valid JSON but has the wrong
                                // shape throws a different exception type and is not handled here.
                                throw PenaltyException(0, e.message.toString(), e, 1, 1)
                            }
                        }
                    }
                }
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(0, throwable.localizedMessage, throwable, 1, 3)
                is IOException -> throw NetworkException()
                else -> throw throwable
            }
        }
}
