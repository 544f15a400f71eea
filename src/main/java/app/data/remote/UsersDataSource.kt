/*
 * Implements the account calls of AccountApi on top of UserApi and converts their failures into
 * the app's own error types. Each method makes one usersApi call and hands back what it yields;
 * the methods differ only in how they handle a failure. On an HttpException, a 401 calls
 * App.instance.logout() and rethrows, and a 500 becomes an error built from the HTTP reason
 * phrase. Any other status has its error body copied, decoded by Moshi into ApiErrorContainerJson
 * and switched on reasonCode. Unknown host, timeout and other IOException failures get their own
 * network errors; logout has no mapping at all.
 */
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
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import by.solrivo.data.remote.json.models.request.ChangeEmailJson
import okhttp3.internal.readBomAsCharset
import by.solrivo.data.remote.json.models.request.ConfirmAuthPhoneJson
import by.solrivo.data.remote.json.models.response.RegistrationResultJson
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
import app.exception.*
import app.exception.BikeNotReservedException
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.BikeStatusExceptionReason
import app.exception.ErrorCodeExceptionCode
import app.exception.ErrorWithKindReason
import app.exception.PenaltyExceptionReason
import app.exception.RideLimitExceptionReason
import by.solrivo.data.remote.json.models.request.SendAuthPhoneJson
import by.solrivo.data.remote.json.models.response.SmsValidInfoJson

/**
 * The only state is the injected usersApi. No call depends on an earlier one, so this class puts
 * no constraint on the order in which its methods are invoked. The constructor is internal, so
 * instances are created inside this module and the UserApi implementation is supplied from
 * outside.
 */
internal class UsersDataSource internal constructor(
        private val usersApi: UserApi
) : AccountApi {
    /**
     * Calls usersApi.deleteAvatar with the same token and locale and returns the ProfileJson it
     * yields. The HttpException catch and the Throwable catch are siblings of one try. An
     * exception thrown while mapping an HTTP error therefore goes straight to the caller. It is
     * never run through the network mapping at the bottom, so a mapped error cannot be turned into
     * NetworkException by mistake.
     */
    override suspend fun deleteAccount(
            token: String,
            locale: String
    ): ProfileJson {
        return try {
             usersApi.deleteAvatar(token, locale)
        } catch (e: HttpException) {
            val e2: HttpException = e
            val adapter: JsonAdapter<ApiErrorContainerJson> =
                JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 logs the whole app out through App.instance and then rethrows the same
            // HttpException. The caller still sees the raw HTTP failure and gets no mapped type
            // for an expired session. The logout happens before the rethrow, so the session is
            // gone by the time the caller reacts.
            if (e2.code() == 401) {
                App.instance.logout()
                throw e
            }
            // A 500 is not parsed. The HTTP reason phrase from e2.message(), not the body, becomes
            // the message of a BikeStatusException with kind 0. Any reasonCode a server puts into
            // a 500 body is therefore never looked at, and none of the mappings below apply to
            // that status.
            if (e2.code() == 500) {
                val reasonCode: String = e2.message()
                throw BikeStatusException(reasonCode, e, 0)
            }
            try {
                // If Retrofit supplies no response or no error body, the original HttpException is
                // rethrown unchanged. It leaves the inner try untouched, because that try only
                // catches JsonEncodingException, and the caller receives the plain HTTP failure.
                val responseBody: ResponseBody = e2.response()?.errorBody() ?: throw e
                // the error body is parsed from a copy of its buffer
                val buffer = responseBody.source().buffer.clone()
                val mediaType: MediaType? = responseBody.contentType()
                // The copied bytes are wrapped back into a ResponseBody with the original media
                // type and length. That lets string() decode them with the charset the content
                // type declares. The original body's source is never read, so its buffer keeps the
                // same bytes after parsing.
                val bodyCopy: ResponseBody = buffer.asResponseBody(mediaType, responseBody.contentLength())
                // string() reads the whole copy into memory as text, and Moshi decodes it into
                // ApiErrorContainerJson. Text that is not well-formed JSON raises
                // JsonEncodingException, which the catch at the end of this block turns into a
                // PenaltyException.
                val errorContainerJson: ApiErrorContainerJson? =
                    adapter.fromJson(bodyCopy.string())
                // A null decode result rethrows the original HttpException. In the table below,
                // NOT_ENOUGH_MONEY_ON_BALANCE becomes a bare MinimalRideAmountException that
                // carries neither the server message nor the HttpException. Any code that is not
                // listed falls to StatusException, which keeps status, message, reasonCode and the
                // HttpException as cause.
                val apiErrorJson: ApiErrorJson = errorContainerJson?.apierror ?: throw e
                // The reasonCode string picks the exception, by exact, case-sensitive match.
                // Several unrelated codes share one class and differ only in the trailing number.
                // LOW_BATTERY gives BikeStatusException kind 1, PROMO_EXPIRED kind 4 and
                // BIKE_OFFLINE kind 6, so a handler has to read that number as well as the class.
                // The class does not always follow a code's wording: PENALTY_NOT_FOUND lands in
                // RideLimitException with 3, and BIKE_IN_PAUSE lands in PenaltyException with 6.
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
                        // In this table RideLimitException takes COUPON_CODE_ALREADY_USED as 0,
                        // MAX_RIDES_COUNT as 1, NOT_PAID_RIDE_EXIST as 2, PENALTY_NOT_FOUND as 3
                        // and NO_COMPLETED_RULES as 4. It takes this code as 5 and
                        // BIKE_RESERVED_BY_OTHER_USER as 6. Each number from 0 to 6 is therefore
                        // used exactly once for this class, and a new code needs a number that
                        // does not collide.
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
                // A body that is not valid JSON becomes PenaltyException with kind 1, with the
                // Moshi exception as its cause. The HttpException is not attached to this error,
                // so the HTTP status cannot be recovered from it.
                throw PenaltyException(e4.message.toString(), e4, 1)
            }
        } catch (t: Throwable) {
            // Reached only when the request fails without an HTTP response. UnknownHostException
            // and SocketTimeoutException are both IOException subtypes, so they must be tested
            // before the IOException branch. Moved after it, a DNS failure or a socket timeout
            // would become a plain NetworkException. Both timeout types become ErrorWithKind kind
            // 3 and keep the original as cause. NoNetworkException and NetworkException take no
            // cause. Anything else, such as a coroutine CancellationException, is rethrown as is.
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

    /**
     * The function body is a try expression whose catch throws on every path. The return type is
     * therefore whatever usersApi.changeEmail returns. Unlike the methods with two catch clauses,
     * a single Throwable catch sorts HTTP and transport failures in one when.
     */
    override suspend fun changeEmail(
        authorization: String,
        userId: String,
        changeEmailJson: ChangeEmailJson
    ) =
        try {
            usersApi.changeEmail(authorization, userId, changeEmailJson)
        } catch (throwable: Throwable) {
            // Each branch yields an exception object, and the surrounding throw raises it. Code
            // that throws directly inside a branch, as in the missing-body and null-decode cases,
            // skips this and surfaces the raw HttpException. Both timeout types become
            // ErrorWithKind with reason TIMEOUT and keep the cause. UnknownHostException and other
            // IOException failures become NoNetworkException and NetworkException. Any other
            // throwable is thrown unchanged.
            throw when (throwable) {
                is HttpException -> {
                    val errorAdapter = jsonAdapter(ApiErrorContainerJson::class.java)
                    when {
                        // On 401 the app logs out, and the original HttpException is the value the
                        // outer throw raises.
                        throwable.code() == 401 -> {
                            App.instance.logout()
                            throwable
                        }
                        // On 500 the body is not read. message() supplies the HTTP reason phrase,
                        // and no reason argument is passed, unlike every other BikeStatusException
                        // built in this method.
                        throwable.code() == 500 -> {
                            BikeStatusException(message = throwable.message(), cause = throwable)
                        }
                        else -> try {
                            // No response or no error body: the raw HttpException is thrown at
                            // once. It is not a JsonEncodingException, so the catch below does not
                            // intercept it.
                            val errorBody = throwable.response()?.errorBody() ?: throw throwable
                            // Read a copy of the buffered error body, then release the body
                            val buffer = errorBody.source().buffer.clone()
                            val contentType = errorBody.contentType()
                            // After close() only the clone is used. It owns a copy of the bytes
                            // that were in the source's buffer when clone() ran, so closing the
                            // original does not affect the text parsed below.
                            errorBody.close()
                            // readBomAsCharset consumes a leading byte order mark, if there is
                            // one, and returns the charset it implies; otherwise it returns the
                            // charset it was given. A body starting with a UTF-16 mark is
                            // therefore decoded as UTF-16 even when the header says UTF-8. A body
                            // without a mark uses the charset parameter of the content type, or
                            // UTF-8 when there is none. use closes the clone afterwards.
                            val errorJsonString = buffer.use {
                                it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                            }
                            // A null decode result counts as no usable body. The HttpException is
                            // rethrown directly and the mapping is skipped.
                            val errorContainer = errorAdapter.fromJson(errorJsonString) ?: throw throwable
                            // run puts apierror in scope, so reasonCode, message and status inside
                            // the table refer to its fields. message below is therefore the
                            // server's text, not the message of the HttpException.
                            errorContainer.apierror.run {
                                // Here the kinds are named enum values such as
                                // RideLimitExceptionReason, PenaltyExceptionReason,
                                // ErrorCodeExceptionCode, ErrorWithKindReason and
                                // BikeStatusExceptionReason, not numbers. The enum names do not
                                // always match the server codes letter for letter: MAX_RIDES_COUNT
                                // maps to MAX_RIDES_NUMBER, and NOT_PAID_RIDE_EXIST maps to
                                // NOT_PAID_RIDE_EXISTS. NO_BIND_CARD, INVALID_SMS_CODE and
                                // BIKE_NOT_RESERVED use the Exception-suffixed classes.
                                when (reasonCode) {
                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        reason = RideLimitExceptionReason.PENALTY_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        reason = PenaltyExceptionReason.NOT_OWN_PENALTY,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        reason = RideLimitExceptionReason.BIKE_RESERVED_BY_OTHER_USER,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        reason = PenaltyExceptionReason.BIKE_IN_PAUSE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        reason = PenaltyExceptionReason.PENALTY_ALREADY_PAID,
                                        message = message,
                                        cause = throwable
                                    )
                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        reason = RideLimitExceptionReason.MAX_RIDES_NUMBER,
                                        message = message,
                                        cause = throwable
                                    )
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        reason = RideLimitExceptionReason.TOO_FREQUENT_RESERVATION_SAME_BIKE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.COUPON_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        reason = RideLimitExceptionReason.COUPON_CODE_ALREADY_USED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.NO_MORE_BONUSES,
                                        message = message,
                                        cause = throwable
                                    )
                                    "LOW_BATTERY" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.LOW_BATTERY,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.PROMO_EXPIRED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.NOT_ACCEPTABLE_SUBSCRIPTION,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.NOT_ONE_TIME_SUBSCRIPTION,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_BIND_CARD" -> NoBindCardException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        reason = RideLimitExceptionReason.NOT_PAID_RIDE_EXISTS,
                                        message = message,
                                        cause = throwable
                                    )
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        reason = PenaltyExceptionReason.SUBSCRIPTION_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PROMO_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        reason = PenaltyExceptionReason.PROMO_BONUS_ALREADY_RECEIVED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.USER_SUBSCRIPTION_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CHARGE_FAILED" -> PenaltyException(
                                        reason = PenaltyExceptionReason.CHARGE_FAILED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.ACCOUNT_IS_BLOCKED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PAYMENT_METHOD_NOT_FOUND,
                                        message = message,
                                        cause = throwable
                                    )
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.NOT_PAID_PENALTIES_EXIST,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.PROFILE_NOT_FILLED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.PAYMENT_IN_PROCESS,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BANK_ERROR" -> BankErrorException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.PENALTY_CANCELED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        message = message,
                                        cause = throwable
                                    )
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        reason = RideLimitExceptionReason.NO_COMPLETED_RULES,
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        reason = BikeStatusExceptionReason.BIKE_OFFLINE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "IMAGE_MISSED" -> ImageMissedException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        message = message,
                                        cause = throwable
                                    )
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.MAX_UPLOAD_SIZE_EXCEEDED,
                                        message = message,
                                        cause = throwable
                                    )
                                    "EMPTY_FILE" -> ErrorCodeException(
                                        errorCode = ErrorCodeExceptionCode.EMPTY_FILE,
                                        message = message,
                                        cause = throwable
                                    )
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        kind = ErrorWithKindReason.USER_SUBSCRIPTION_EXPIRED,
                                        message = message,
                                        cause = throwable
                                    )
                                    else -> StatusException(
                                        status = status,
                                        reasonCode = reasonCode,
                                        message = message,
                                        cause = throwable
                                    )
                                }
                            }
                        } catch (exception: JsonEncodingException) {
                            // Malformed JSON yields PenaltyException with reason EMPTY_ERROR_BODY
                            // and the Moshi exception as cause. This object is the value of the
                            // else branch, and the outer throw raises it.
                            PenaltyException(
                                reason = PenaltyExceptionReason.EMPTY_ERROR_BODY,
                                message = exception.message.toString(),
                                cause = exception
                            )
                        }
                    }
                }
                is java.net.SocketTimeoutException,
                is TimeoutException -> ErrorWithKind(
                    kind = ErrorWithKindReason.TIMEOUT,
                    message = throwable.localizedMessage,
                    cause = throwable
                )
                is java.net.UnknownHostException -> NoNetworkException()
                is IOException -> NetworkException()
                else -> throwable
            }
        }

    /**
     * Implements AccountApi over UserApi and translates transport and server errors into the app's
     * exception types.
     */
    // Confirms the phone number and maps network and API failures to the app's exceptions.
    override suspend fun confirmAuthPhone(json: ConfirmAuthPhoneJson): RegistrationResultJson {
        // Retrofit raises HttpException for a non-2xx response. That catch and the Throwable catch
        // are siblings, so a mapped exception thrown while handling an HTTP error reaches the
        // caller without passing through the transport mapping.
        return try {
            usersApi.confirmAuthPhone(json)
        } catch (e: HttpException) {
            val jsonAdapter = adapterFor(ApiErrorContainerJson::class.java)
            // A 401 clears the session through App.instance.logout(), and the raw HttpException
            // goes to the caller.
            if (e.code() == 401) {
                App.instance.logout()
                throw e
            }
            // A 500 skips the body and becomes a BikeStatusException whose message is the HTTP
            // reason phrase. The numeric arguments are passed by position, so their order must
            // match that constructor.
            if (e.code() == 500) throw BikeStatusException(0, e.message(), e, 1, 0)
            try {
                // No response or no error body rethrows the HttpException as is. It is not a
                // JsonEncodingException, so the inner catch lets it pass.
                val responseBody = e.response()?.errorBody() ?: throw e
                // The buffer is cloned before the body is released so the error text stays readable
                val buffer = responseBody.source().buffer.clone()
                val mediaType = responseBody.contentType()
                responseBody.contentLength()
                // The charset parameter of the content type is used when present, with UTF-8 as
                // the default when there is no content type or no parameter. For example,
                // application/json with charset ISO-8859-1 is read as ISO-8859-1 unless a byte
                // order mark says otherwise.
                val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // From here on, json names the error text. It shadows the request parameter json
                // for the rest of this block, so the request object is no longer reachable by that
                // name.
                val json = buffer.use { it.readString(it.readBomAsCharset(charset)) }
                // A null decode rethrows the raw HttpException and skips the mapping.
                val error = jsonAdapter.fromJson(json) ?: throw e
                // run puts apierror in scope, so message, status and reasonCode below are its
                // fields. In these positional constructors the number comes first: LOW_BATTERY
                // gives BikeStatusException(1, message, e), PROMO_EXPIRED gives kind 4 and
                // BIKE_OFFLINE gives kind 6.
                throw error.apierror.run {
                    // Codes absent from the table keep their status, message and reasonCode in a
                    // StatusException whose cause is the HttpException.
                    // NOT_ENOUGH_MONEY_ON_BALANCE is the only code that produces an exception with
                    // no message and no cause.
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
            } catch (jsonError: JsonEncodingException) {
                // Malformed error JSON turns into PenaltyException with kind 1 and the Moshi
                // exception as cause.
                throw PenaltyException(1, jsonError.message.toString(), jsonError)
            }
        } catch (e: Throwable) {
            // Three groups of transport failure are converted. The when has no else, so every
            // other throwable falls through to the final throw unchanged.
            when {
                // UnknownHostException is an IOException, so it must be tested first; otherwise it
                // would become a plain NetworkException.
                e is UnknownHostException -> throw NoNetworkException()
                // Both timeout types become ErrorWithKind kind 3 and keep the original as cause.
                // SocketTimeoutException is also an IOException, so this check must come before
                // the next one.
                e is java.util.concurrent.TimeoutException || e is SocketTimeoutException -> throw ErrorWithKind(3, e.localizedMessage, e)
                // Every remaining IOException becomes NetworkException, which does not keep the
                // original failure.
                e is IOException -> throw NetworkException()
            }
            // Rethrows anything not matched above, for example a CancellationException from the
            // calling coroutine, so cancellation still propagates.
            throw e
        }
    }

    /**
     * Sends the profile change for clientId and returns the updated ProfileJson. Errors follow
     * this class's pattern, but with named constructor arguments. The names bikeStatusErrorCode,
     * rideLimitErrorCode, penaltyErrorCode, errorKindCode and errorCode carry the numeric kind.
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
            // The status code chooses one of three paths, and only the else path reads the body.
            when (e.code()) {
                401 -> {
                    // A 401 clears the session before the raw HttpException is rethrown to the
                    // caller.
                    App.instance.logout()
                    throw e
                }
                500 -> {
                    // A 500 becomes BikeStatusException code 0 with the HTTP reason phrase. The
                    // body is not read.
                    throw BikeStatusException(bikeStatusErrorCode = 0, message = e.message(), cause = e)
                }
                else -> {
                    // The try is an expression that yields the decoded container or throws. The
                    // mapping is kept outside it, so a mapped exception can never be caught by the
                    // JsonEncodingException clause meant for parse failures.
                    val apiErrorResponse = try {
                        // No response or no error body rethrows the HttpException unchanged.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Read the error body from a copy of its buffered source
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        // The charset comes from the content type parameter, or UTF-8 if there is
                        // none, and a byte order mark at the start of the text overrides both. use
                        // closes the cloned buffer after reading.
                        val body = buffer.use { source ->
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            source.readString(source.readBomAsCharset(charset))
                        }
                        // A null decode rethrows the raw HttpException from inside the try. It is
                        // not a JsonEncodingException, so it leaves the method unchanged.
                        adapter.fromJson(body) ?: throw e
                    } catch (parseError: JsonEncodingException) {
                        // Malformed JSON becomes PenaltyException code 1 with the Moshi exception
                        // as cause.
                        throw PenaltyException(penaltyErrorCode = 1, message = parseError.message.toString(), cause = parseError)
                    }
                    // Each branch of the when throws by itself, so the surrounding throw never
                    // receives a value. For example, reasonCode NO_COMPLETED_RULES produces
                    // RideLimitException with rideLimitErrorCode 4 and the server's message. A
                    // code not in the list produces StatusException holding status, message and
                    // reasonCode.
                    throw apiErrorResponse.apierror.let {
                        when (it.reasonCode) {
                            "BANK_ERROR" -> throw BankErrorException(message = it.message, cause = e)
                            "NO_BIND_CARD" -> throw NoBindCardException(message = it.message, cause = e)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(rideLimitErrorCode = 4, message = it.message, cause = e)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message = it.message, cause = e)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = it.message, cause = e)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = it.message, cause = e)
                            "IMAGE_MISSED" -> throw ImageMissedException(message = it.message, cause = e)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = it.message, cause = e)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = it.message, cause = e)
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedException(message = it.message, cause = e)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = it.message, cause = e)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = it.message, cause = e)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = it.message, cause = e)
                            "CHARGE_ERROR" -> throw ChargeErrorException(message = it.message, cause = e)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = it.message, cause = e)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = it.message, cause = e)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(penaltyErrorCode = 3, message = it.message, cause = e)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(penaltyErrorCode = 2, message = it.message, cause = e)
                            "CHARGE_FAILED" -> throw PenaltyException(penaltyErrorCode = 0, message = it.message, cause = e)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(penaltyErrorCode = 6, message = it.message, cause = e)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(rideLimitErrorCode = 3, message = it.message, cause = e)
                            "PENALTY_CANCELED" -> throw BikeStatusException(bikeStatusErrorCode = 3, message = it.message, cause = e)
                            "LOW_BATTERY" -> throw BikeStatusException(bikeStatusErrorCode = 1, message = it.message, cause = e)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(bikeStatusErrorCode = 2, message = it.message, cause = e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(bikeStatusErrorCode = 5, message = it.message, cause = e)
                            "BIKE_OFFLINE" -> throw BikeStatusException(bikeStatusErrorCode = 6, message = it.message, cause = e)
                            "PROMO_EXPIRED" -> throw BikeStatusException(bikeStatusErrorCode = 4, message = it.message, cause = e)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorKindCode = 0, message = it.message, cause = e)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorKindCode = 2, message = it.message, cause = e)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(errorKindCode = 5, message = it.message, cause = e)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(errorKindCode = 1, message = it.message, cause = e)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(errorKindCode = 4, message = it.message, cause = e)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = it.message, cause = e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(rideLimitErrorCode = 6, message = it.message, cause = e)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(rideLimitErrorCode = 1, message = it.message, cause = e)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(rideLimitErrorCode = 5, message = it.message, cause = e)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(rideLimitErrorCode = 2, message = it.message, cause = e)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(rideLimitErrorCode = 0, message = it.message, cause = e)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(penaltyErrorCode = 5, message = it.message, cause = e)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(penaltyErrorCode = 4, message = it.message, cause = e)
                            "EMPTY_FILE" -> throw ErrorCodeException(errorCode = 1, message = it.message, cause = e)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(errorCode = 2, message = it.message, cause = e)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(errorCode = 3, message = it.message, cause = e)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorCode = 0, message = it.message, cause = e)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorCode = 4, message = it.message, cause = e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(errorCode = 6, message = it.message, cause = e)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorCode = 5, message = it.message, cause = e)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = it.message, cause = e)
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeException(message = it.message, cause = e)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = it.message, cause = e)
                            else -> throw StatusException(status = it.status, message = it.message, reasonCode = it.reasonCode, cause = e)
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            // Handles only failures of the request itself, because it is a sibling of the
            // HttpException catch. The two timeout types have separate but identical branches,
            // each giving ErrorWithKind code 3. UnknownHostException and SocketTimeoutException
            // are IOException subtypes, so they must stay above the IOException branch.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException -> throw ErrorWithKind(errorKindCode = 3, message = error.localizedMessage, cause = error)
                is SocketTimeoutException -> throw ErrorWithKind(errorKindCode = 3, message = error.localizedMessage, cause = error)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }

    // Users data source; activateCoupon sends the request and maps
    // HTTP and network failures to the app's error types.
    override suspend fun activateCoupon(userId: String, version: String, body: ActivateCouponRequestJson): CouponDetailsModelJson =
        try {
            // Activates a coupon for userId, passing version and body along, and returns the
            // CouponDetailsModelJson from the server.
            usersApi.activateCoupon(userId, version, body)
        } catch (e: HttpException) {
            // with(e) makes the HttpException the receiver. code(), message(), response() and this
            // inside the block all refer to it.
            with(e) {
                val adapter = jsonAdapter(ApiErrorContainerJson::class.java)
                when (code()) {
                    401 -> {
                        App.instance.logout()
                        throw this
                    }
                    // A 500 yields BikeStatusException code 0 from the reason phrase, and the body
                    // is not read.
                    500 -> throw BikeStatusException(code = 0, message = message(), cause = e)
                    else -> {
                        // The decode runs inside a try expression, so only parsing errors are
                        // caught there. The mapping happens afterwards, outside the try.
                        val responseContainerJson = try {
                            // No response or no error body: the HttpException itself is rethrown.
                            val errorBody = response()?.errorBody() ?: throw this
                            // Read the error body from a copy of its buffer
                            val buffer = errorBody.source().buffer.clone()
                            val contentType = errorBody.contentType()
                            errorBody.contentLength()
                            // Decodes the copy with the charset of the content type, or UTF-8 if
                            // none is given, and lets a byte order mark override it. use closes
                            // the clone.
                            val errorString = buffer.use { source ->
                                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                source.readString(source.readBomAsCharset(charset))
                            }
                            // The decoded container may be null. That case is checked right after
                            // the try, not here.
                            adapter.fromJson(errorString)
                        } catch (e: JsonEncodingException) {
                            // The catch parameter e shadows the outer HttpException only inside
                            // this block. Malformed JSON becomes PenaltyException code 1 caused by
                            // the Moshi exception. In the table below, cause = e again means the
                            // HttpException.
                            throw PenaltyException(code = 1, message = e.message.toString(), cause = e)
                        }
                        // A null container rethrows the raw HttpException.
                        if (responseContainerJson == null) throw this
                        // Here the container's error property, not apierror as in most other
                        // methods, supplies reasonCode, message and status. The kind arguments are
                        // named code or kind. For example, PAYMENT_IN_PROCESS gives ErrorWithKind
                        // kind 2, and NOT_PAID_PENALTIES_EXIST gives BikeStatusException code 2.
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
                                // Codes that are not listed become StatusException with the
                                // HttpException (this) as cause, so the server's status and
                                // reasonCode survive.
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
            // Reached only for non-HTTP failures. UnknownHostException and SocketTimeoutException
            // are IOException subtypes and are matched before IOException; otherwise they would be
            // reported as NetworkException.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is SocketTimeoutException, is TimeoutException ->  {
                    // Timeouts become ErrorWithKind kind 3 and keep the original as cause.
                    throw ErrorWithKind(kind = 3, message = e.localizedMessage, cause = e)
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }

    // User data source backed by the users API; maps HTTP, network and timeout failures to app errors.
    override suspend fun getProfile(userIdentityServiceToken: String, userId: String): ProfileJson {
        // Fetches the profile of userId with userIdentityServiceToken and returns the ProfileJson
        // as received.
        return try {
            usersApi.getProfile(
                userIdentityServiceToken,
                userId
            )
        } catch (error: HttpException) {
            // The when has no else. Codes other than 401 and 500 fall out of it and continue to
            // the body parsing below.
            when (error.code()) {
                // HTTP_UNAUTHORIZED is 401: the app logs out and the raw HttpException is
                // rethrown.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    App.instance.logout()
                    throw error
                }
                // HTTP_INTERNAL_ERROR is 500: the result is BikeStatusException kind 0 with the
                // HTTP reason phrase, and the body stays unread.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw BikeStatusException(error.message(), error, 0)
                }
            }

            try {
                // No response or no error body rethrows the HttpException unchanged.
                val errorBody = error.response()?.errorBody() ?: throw error
                val contentType = errorBody.contentType()
                // The clone is taken before close(), so it owns its bytes independently of the
                // body released next.
                val cloneSource = errorBody.source().buffer.clone()
                errorBody.close()

                // Uses the content type's charset parameter when present, and UTF-8 otherwise.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // A leading byte order mark, if present, replaces that charset and is consumed.
                // use closes the clone after reading.
                val errorBodyText = cloneSource.use { it.readString(it.readBomAsCharset(charset)) }
                // The adapter is fetched at the point of use. A null decode rethrows the raw
                // HttpException and skips the mapping.
                val errorContainer = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    .fromJson(errorBodyText) ?: throw error

                val apiError = errorContainer.apierror

                // errorCode is reused in the fallback, so an unlisted server value reaches
                // StatusException exactly as sent.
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

                // The mapped exception is thrown inside the try. The catch below matches only
                // JsonEncodingException, so the mapped exception passes through to the caller.
                throw mappedException
            } catch (parseError: JsonEncodingException) {
                // Malformed JSON becomes PenaltyException kind 1 with the Moshi exception as
                // cause.
                throw PenaltyException(parseError.message.toString(), parseError, 1)
            }
        } catch (error: Throwable) {
            // Only failures without an HTTP response arrive here. UnknownHostException and both
            // timeouts are tested before IOException, because UnknownHostException and
            // SocketTimeoutException are IOException subtypes. Timeouts become ErrorWithKind kind
            // 3 and keep the cause.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(error.localizedMessage, error, 3)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }

    /**
     * Asks the server, through usersApi.verifyEmail, to send the verification email again, and
     * returns nothing on success. Unlike most methods here, errors map to one named exception
     * class per code. A 500 becomes InternalServerErrorException and timeouts become
     * ConnectionTimeoutException.
     */
    override suspend fun resendVerificationEmail(authToken: String, userId: String) {
        try {
            usersApi.verifyEmail(
                authToken,
                userId
            )
        } catch (httpException: HttpException) {
            val jsonAdapter : JsonAdapter<ApiErrorContainerJson> = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)


            // The when has no else. A 401 logs out and rethrows, a 500 becomes
            // InternalServerErrorException from the reason phrase with the HttpException as cause,
            // and any other code continues to the body parsing below.
            when (httpException.code()) {
                401 -> {
                    App.instance.logout()
                    throw httpException
                }
                500 -> throw InternalServerErrorException(message = httpException.message(), cause = httpException)
            }

            try {
                // No response or no error body rethrows the HttpException unchanged.
                val errorBody = httpException.response()?.errorBody() ?: throw httpException
                // читаем копию буфера, чтобы не вычитывать исходное тело ответа
                val bodyCopy = errorBody.source().buffer.clone()
                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                // string() decodes the copy using the charset of its content type. A null decode
                // rethrows the HttpException.
                val errorContainer = jsonAdapter.fromJson(bodyCopy.string()) ?: throw httpException
                // Each code here has its own named class: LOW_BATTERY becomes LowBatteryException,
                // MAX_RIDES_COUNT becomes MaxRidesCountException and BIKE_IN_PAUSE becomes
                // BikeInPauseException. Callers of this method therefore match on these classes
                // rather than on a shared class plus a kind number.
                val apiError = errorContainer.apierror

                //если статус ошибки не 401 и не 500, то разбираем тело ответа и обрабатываем список ошибок
                when (apiError.reasonCode) {
                    "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = apiError.message, cause = httpException)
                    "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = apiError.message, cause = httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> throw BikeReservedByOtherUserException(message = apiError.message, cause = httpException)
                    "BIKE_IN_PAUSE" -> throw BikeInPauseException(message = apiError.message, cause = httpException)
                    "PROMO_EXPIRED" -> throw PromoExpiredException(message = apiError.message, cause = httpException)
                    "LOW_BATTERY" -> throw LowBatteryException(message = apiError.message, cause = httpException)
                    "SUBSCRIPTION_NOT_FOUND" -> throw SubscriptionNotFoundException(message = apiError.message, cause = httpException)
                    "ACCOUNT_IS_BLOCKED" -> throw AccountBlockedException(message = apiError.message, cause = httpException)
                    "PENALTY_NOT_FOUND" -> throw PenaltyNotFoundException(message = apiError.message, cause = httpException)
                    "PAYMENT_METHOD_NOT_FOUND" -> throw PaymentMethodNotFoundException(message = apiError.message, cause = httpException)
                    "MAX_RIDES_COUNT" -> throw MaxRidesCountException(message = apiError.message, cause = httpException)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw NotAcceptableSubscriptionException(message = apiError.message, cause = httpException)
                    "NO_MORE_BONUSES" -> throw NoMoreBonusesException(message = apiError.message, cause = httpException)
                    "CHARGE_FAILED" -> throw ChargeFailedException(message = apiError.message, cause = httpException)
                    "EMPTY_FILE" -> throw EmptyFileException(message = apiError.message, cause = httpException)
                    "NOT_OWN_PENALTY" -> throw NotOwnPenaltyException(message = apiError.message, cause = httpException)
                    "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = apiError.message, cause = httpException)
                    "COUPON_NOT_FOUND" -> throw CouponNotFoundException(message = apiError.message, cause = httpException)
                    "COUPON_CODE_ALREADY_USED" -> throw CouponCodeAlreadyUsedException(message = apiError.message, cause = httpException)
                    "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(message = apiError.message, cause = httpException)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> throw NotOneTimeSubscriptionException(message = apiError.message, cause = httpException)
                    "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = apiError.message, cause = httpException)
                    "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = apiError.message, cause = httpException)
                    "PENALTY_ALREADY_PAID" -> throw PenaltyAlreadyPaidException(message = apiError.message, cause = httpException)
                    "CHARGE_ERROR" -> throw ChargeErrorException(message = apiError.message, cause = httpException)
                    "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = apiError.message, cause = httpException)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> throw UserSubscriptionNotFoundException(message = apiError.message, cause = httpException)
                    "PAYMENT_IN_PROCESS" -> throw PaymentInProcessException(message = apiError.message, cause = httpException)
                    "PROMO_NOT_FOUND" -> throw PromoNotFoundException(message = apiError.message, cause = httpException)
                    "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = apiError.message, cause = httpException)
                    "ADDRESS_MISSED" -> throw AddressMissedException(message = apiError.message, cause = httpException)
                    "NO_COMPLETED_RULES" -> throw NoCompletedRulesException(message = apiError.message, cause = httpException)
                    "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = apiError.message, cause = httpException)
                    "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = apiError.message, cause = httpException)
                    "NOT_PAID_RIDE_EXIST" -> throw NotPaidRideExistException(message = apiError.message, cause = httpException)
                    "IMAGE_MISSED" -> throw ImageMissedException(message = apiError.message, cause = httpException)
                    "USER_SUBSCRIPTION_EXPIRED" -> throw UserSubscriptionExpiredException(message = apiError.message, cause = httpException)
                    "NOT_PAID_PENALTIES_EXIST" -> throw NotPaidPenaltiesExistException(message = apiError.message, cause = httpException)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> throw MaxUploadSizeExceededException(message = apiError.message, cause = httpException)
                    "BIKE_OFFLINE" -> throw BikeOfflineException(message = apiError.message, cause = httpException)
                    "PENALTY_CANCELED" -> throw PenaltyCanceledException(message = apiError.message, cause = httpException)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw TooFrequentReservationException(message = apiError.message, cause = httpException)
                    "PROFILE_NOT_FILLED" -> throw ProfileNotFilledException(message = apiError.message, cause = httpException)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> throw PromoBonusAlreadyReceivedException(message = apiError.message, cause = httpException)
                    "NO_BIND_CARD" -> throw NoBindCardError(message = apiError.message, cause = httpException)
                    "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(message = apiError.message, cause = httpException)
                    "BANK_ERROR" -> throw BankErrorException(message = apiError.message, cause = httpException)
                    "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = apiError.message, cause = httpException)
                    "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = apiError.message, cause = httpException)
                    "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = apiError.message, cause = httpException)
                    else -> throw StatusException(
                        apiError.status,
                        apiError.message,
                        apiError.reasonCode,
                        httpException
                    )
                }
            } catch (e: JsonDataException) {
                // Only JsonDataException is caught here, and it becomes
                // ErrorResponseParseException with the Moshi exception as cause. The mapped
                // exceptions thrown above pass through untouched.
                throw ErrorResponseParseException(message = e.message.toString(), cause = e)
            }
        } catch (ex: Throwable) {
            // Reached only for failures without an HTTP response. An unknown host becomes
            // NoNetworkException, which does not keep the cause.
            if (ex is UnknownHostException) {
                throw NoNetworkException()
            }
            // Timeouts become ConnectionTimeoutException and keep the original as cause. This test
            // comes before the IOException one, because SocketTimeoutException is an IOException.
            if (ex is TimeoutException || ex is SocketTimeoutException) {
                throw ConnectionTimeoutException(message = ex.localizedMessage, cause = ex)
            }
            // Any remaining IOException becomes NetworkException without a cause.
            if (ex is IOException) {
                throw NetworkException()
            }
            // Everything else, including coroutine cancellation, is rethrown unchanged.
            throw ex
        }
    }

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
        // The try is an expression. Success returns straight from the function, an HttpException
        // becomes the value of httpException, and every other failure is mapped and thrown in
        // place. The code after the try therefore handles HTTP errors only.
        val httpException = try {
            // The file is sent as a multipart part named image, under the file's own name, with
            // media type image/jpeg whatever its contents. asRequestBody reads the file when the
            // request is written, so the file must still exist at that moment.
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
            e
        } catch (e: Throwable) {
            // UnknownHostException and both timeout types are matched before IOException, because
            // UnknownHostException and SocketTimeoutException are IOException subtypes. Timeouts
            // become RequestTimeoutException and keep the cause.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> {
                    throw RequestTimeoutException(
                        message = e.localizedMessage,
                        cause = e
                    )
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
        val responseBodyConverter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)

        // A 401 logs the app out and rethrows the raw HttpException.
        if (httpException.code() == 401) {
            App.instance.logout()
            throw httpException
        }

        // A 500 becomes BikeStatusException from the reason phrase, with no kind argument, and the
        // body is not read.
        if (httpException.code() == 500) {
            throw BikeStatusException(message = httpException.message(), cause = httpException)
        }
        try {
            // A chain of lets: a null response, a null error body or a null decode all reach the
            // elvis and rethrow the raw HttpException.
            val responseBody: ApiErrorContainerJson = httpException.response()
                ?.errorBody()
                ?.let {
                    val data = it.source().buffer.clone()
                    val mediaType = it.contentType()
                    // The clone and the content type are taken before close(), so decoding below
                    // never touches the released body.
                    it.close()
                    // Uses the charset from the content type, or UTF-8 when it is missing.
                    val charset: Charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    return@let data.use { dataInputStream ->
                        // A byte order mark in the body overrides the declared charset
                        dataInputStream.readString(dataInputStream.readBomAsCharset(charset))
                    }
                }
                ?.let {
                    responseBodyConverter.fromJson(it)
                } ?: throw httpException

            // Mostly one named class per code, as in resendVerificationEmail. MAX_RIDES_COUNT,
            // however, gives RideLimitException kind 1 rather than a dedicated class, so a handler
            // for this method must cover both styles.
            when (responseBody.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> {
                    throw BikeNotFoundError(message = responseBody.apierror.message, cause = httpException)
                }
                "CATEGORY_NOT_FOUND" -> {
                    throw CategoryNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_RESERVED_BY_OTHER_USER" -> {
                    throw BikeReservedByOtherUserException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_IN_PAUSE" -> {
                    throw BikeInPauseException(message = responseBody.apierror.message, cause = httpException)
                }
                "PROMO_EXPIRED" -> {
                    throw PromoExpiredException(message = responseBody.apierror.message, cause = httpException)
                }
                "LOW_BATTERY" -> {
                    throw LowBatteryException(message = responseBody.apierror.message, cause = httpException)
                }
                "SUBSCRIPTION_NOT_FOUND" -> {
                    throw SubscriptionNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "ACCOUNT_IS_BLOCKED" -> {
                    throw AccountBlockedException(message = responseBody.apierror.message, cause = httpException)
                }
                "PENALTY_NOT_FOUND" -> {
                    throw PenaltyNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "PAYMENT_METHOD_NOT_FOUND" -> {
                    throw PaymentMethodNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "MAX_RIDES_COUNT" -> {
                    throw RideLimitException(responseBody.apierror.message, httpException, 1)
                }
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> {
                    // NOT_ENOUGH_MONEY_ON_BALANCE carries neither the server message nor the
                    // HttpException.
                    throw MinimalRideAmountException()
                }
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> {
                    throw NotAcceptableSubscriptionException(message = responseBody.apierror.message, cause = httpException)
                }
                "NO_MORE_BONUSES" -> {
                    throw NoMoreBonusesException(message = responseBody.apierror.message, cause = httpException)
                }
                "CHARGE_FAILED" -> {
                    throw ChargeFailedException(message = responseBody.apierror.message, cause = httpException)
                }
                "EMPTY_FILE" -> {
                    throw EmptyFileException(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_OWN_PENALTY" -> {
                    throw NotOwnPenaltyException(message = responseBody.apierror.message, cause = httpException)
                }
                "CATEGORY_TYPE_NOT_FOUND" -> {
                    throw CategoryTypeNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "COUPON_NOT_FOUND" -> {
                    throw CouponNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "COUPON_CODE_ALREADY_USED" -> {
                    throw CouponCodeAlreadyUsedException(message = responseBody.apierror.message, cause = httpException)
                }
                "INVALID_SMS_CODE" -> {
                    throw InvalidSmsCodeError(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_ONE_TIME_SUBSCRIPTION" -> {
                    throw NotOneTimeSubscriptionException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_IN_SERVICE_MODE" -> {
                    throw BikeInServiceModeError(message = responseBody.apierror.message, cause = httpException)
                }
                "COMPLAIN_ALREADY_EXIST" -> {
                    throw ComplainExistsException(message = responseBody.apierror.message, cause = httpException)
                }
                "PENALTY_ALREADY_PAID" -> {
                    throw PenaltyAlreadyPaidException(message = responseBody.apierror.message, cause = httpException)
                }
                "CHARGE_ERROR" -> {
                    throw ChargeErrorException(message = responseBody.apierror.message, cause = httpException)
                }
                "INCORRECT_RIDE_STATUS" -> {
                    throw IncorrectRideStatusError(message = responseBody.apierror.message, cause = httpException)
                }
                "USER_SUBSCRIPTION_NOT_FOUND" -> {
                    throw UserSubscriptionNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "PAYMENT_IN_PROCESS" -> {
                    throw PaymentInProcessException(message = responseBody.apierror.message, cause = httpException)
                }
                "PROMO_NOT_FOUND" -> {
                    throw PromoNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_NUMBER_MISSED" -> {
                    throw BikeNumberMissedException(message = responseBody.apierror.message, cause = httpException)
                }
                "ADDRESS_MISSED" -> {
                    throw AddressMissedException(message = responseBody.apierror.message, cause = httpException)
                }
                "NO_COMPLETED_RULES" -> {
                    throw NoCompletedRulesException(message = responseBody.apierror.message, cause = httpException)
                }
                "TYPE_ID_MISSED" -> {
                    throw TypeIdMissedException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_ALREADY_IN_USE" -> {
                    throw BikeAlreadyInUseError(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_PAID_RIDE_EXIST" -> {
                    throw NotPaidRideExistException(message = responseBody.apierror.message, cause = httpException)
                }
                "IMAGE_MISSED" -> {
                    throw ImageMissedException(message = responseBody.apierror.message, cause = httpException)
                }
                "USER_SUBSCRIPTION_EXPIRED" -> {
                    throw UserSubscriptionExpiredException(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_PAID_PENALTIES_EXIST" -> {
                    throw NotPaidPenaltiesExistException(message = responseBody.apierror.message, cause = httpException)
                }
                "MAX_UPLOAD_SIZE_EXCEEDED" -> {
                    throw MaxUploadSizeExceededException(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_OFFLINE" -> {
                    throw BikeOfflineException(message = responseBody.apierror.message, cause = httpException)
                }
                "PENALTY_CANCELED" -> {
                    throw PenaltyCanceledException(message = responseBody.apierror.message, cause = httpException)
                }
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                    throw TooFrequentReservationException(message = responseBody.apierror.message, cause = httpException)
                }
                "PROFILE_NOT_FILLED" -> {
                    throw ProfileNotFilledException(message = responseBody.apierror.message, cause = httpException)
                }
                "PROMO_BONUS_ALREADY_RECEIVED" -> {
                    throw PromoBonusAlreadyReceivedException(message = responseBody.apierror.message, cause = httpException)
                }
                "NO_BIND_CARD" -> {
                    throw NoBindCardError(message = responseBody.apierror.message, cause = httpException)
                }
                "BIKE_NOT_RESERVED" -> {
                    throw BikeNotReservedError(message = responseBody.apierror.message, cause = httpException)
                }
                "BANK_ERROR" -> {
                    throw BankErrorException(message = responseBody.apierror.message, cause = httpException)
                }
                "RIDE_NOT_FOUND" -> {
                    throw RideNotFoundException(message = responseBody.apierror.message, cause = httpException)
                }
                "DESCRIPTION_MISSED" -> {
                    throw DescriptionMissedException(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_ENOUGH_MONEY" -> {
                    throw NotEnoughMoneyError(message = responseBody.apierror.message, cause = httpException)
                }
                else -> {
                    // Unlisted codes keep status, message and reasonCode in StatusException, with
                    // the HttpException as cause.
                    throw StatusException(
                        responseBody.apierror.status,
                        responseBody.apierror.message,
                        responseBody.apierror.reasonCode,
                        httpException
                    )
                }
            }
        } catch (e: JsonEncodingException) {
            // Malformed JSON becomes PenaltyException with kind 1, caused by the Moshi exception.
            throw PenaltyException(
                kind = 1,
                message = e.message.toString(),
                cause = e
            )
        }
    }

    /**
     * Registers tokenRequest for id through usersApi.registerDeviceToken and returns nothing. The
     * kinds here are enum types nested in each exception class, such as
     * BikeStatusException.BikeStatusExceptionType, and a 500 is marked with its
     * INTERNAL_SERVER_ERROR type.
     */
    override suspend fun registerDeviceToken(
        auth: String,
        id: String,
        tokenRequest: DeviceTokenRequestJson
    ) {
        try {
            // The request is passed by the parameter name deviceTokenReq, so renaming that
            // parameter in UserApi would stop this call from compiling.
            usersApi.registerDeviceToken(auth, id, deviceTokenReq = tokenRequest)
        } catch (httpException: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 logs out and rethrows, a 500 becomes BikeStatusException of type
            // INTERNAL_SERVER_ERROR from the reason phrase, and other codes have their body
            // parsed.
            when (httpException.code()) {
                401 -> {
                    App.instance.logout()
                    throw httpException
                }

                500 -> {
                    throw BikeStatusException(
                        httpException.message(),
                        httpException,
                        BikeStatusException.BikeStatusExceptionType.INTERNAL_SERVER_ERROR
                    )
                }

                else -> {
                    try {
                        // No response or no error body rethrows the HttpException. It is not a
                        // JsonDataException, so the inner catch ignores it.
                        val errorBody = httpException.response()?.errorBody() ?: throw httpException
                        // Parse a copy of the buffered error body
                        val errorContainer = adapter.fromJson(
                            errorBody.source().buffer.clone()
                                .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                                .string()
                        )
                        // The safe calls chain the nulls. A null decode, or a container with no
                        // error, falls to the elvis and throws the raw HttpException, so both
                        // cases look the same to the caller. For example, reasonCode
                        // PENALTY_CANCELED yields BikeStatusException of type PENALTY_CANCELED
                        // with the server message.
                        throw (errorContainer?.error?.let {
                            // Codes missing from the table keep status, message and reasonCode in
                            // StatusException. NOT_ENOUGH_MONEY_ON_BALANCE yields
                            // MinimalRideAmountException with neither message nor cause.
                            when (it.reasonCode) {
                                "BANK_ERROR" -> BankErrorException(it.message, httpException)
                                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(it.message, httpException)
                                "NO_BIND_CARD" -> NoBindCardError(it.message, httpException)
                                "CHARGE_ERROR" -> ChargeErrorException(it.message, httpException)
                                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(it.message, httpException)
                                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                    it.message,
                                    httpException
                                )

                                "BIKE_NOT_FOUND" -> BikeNotFoundError(it.message, httpException)
                                "BIKE_NOT_RESERVED" -> BikeNotReservedError(it.message, httpException)

                                "RIDE_NOT_FOUND" -> RideNotFoundException(it.message, httpException)
                                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                    it.message,
                                    httpException
                                )

                                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(it.message, httpException)
                                "IMAGE_MISSED" -> ImageMissedException(it.message, httpException)
                                "DESCRIPTION_MISSED" -> DescriptionMissedException(it.message, httpException)
                                "TYPE_ID_MISSED" -> TypeIdMissedException(it.message, httpException)
                                "ADDRESS_MISSED" -> AddressMissedException(it.message, httpException)
                                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(it.message, httpException)
                                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(it.message, httpException)
                                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(it.message, httpException)
                                "INVALID_SMS_CODE" -> InvalidSmsCodeError(it.message, httpException)

                                "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.ACCOUNT_IS_BLOCKED
                                )

                                "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PAYMENT_METHOD_NOT_FOUND
                                )

                                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.NOT_ACCEPTABLE_SUBSCRIPTION
                                )

                                "EMPTY_FILE" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.EMPTY_FILE
                                )

                                "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PROFILE_NOT_FILLED
                                )

                                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.BIKE_RESERVED_BY_OTHER_USER
                                )

                                "NO_MORE_BONUSES" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.NO_MORE_BONUSES
                                )

                                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.MAX_UPLOAD_SIZE_EXCEEDED
                                )

                                "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.PAYMENT_IN_PROCESS
                                )

                                "COUPON_NOT_FOUND" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.COUPON_NOT_FOUND
                                )

                                "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                    it.message,
                                    httpException,
                                    ErrorWithKind.KindType.USER_SUBSCRIPTION_EXPIRED
                                )

                                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.NOT_PAID_PENALTIES_EXIST
                                )

                                "LOW_BATTERY" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.LOW_BATTERY
                                )

                                "PENALTY_ALREADY_PAID" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.PENALTY_ALREADY_PAID
                                )

                                "PENALTY_CANCELED" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.PENALTY_CANCELED
                                )

                                "NOT_OWN_PENALTY" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.NOT_OWN_PENALTY
                                )

                                "PENALTY_NOT_FOUND" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.PENALTY_NOT_FOUND
                                )

                                "NO_COMPLETED_RULES" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.NO_COMPLETED_RULES
                                )
                                "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.NOT_PAID_RIDE_EXIST
                                )
                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.TOO_FREQUENT_RESERVATION_SAME_BIKE
                                )
                                "MAX_RIDES_COUNT" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.MAX_RIDES_COUNT
                                )
                                "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                    it.message,
                                    httpException,
                                    RideLimitException.RideLimitExceptionType.COUPON_CODE_ALREADY_USED
                                )


                                "PROMO_EXPIRED" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.PROMO_EXPIRED
                                )

                                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.NOT_ONE_TIME_SUBSCRIPTION
                                )

                                "BIKE_OFFLINE" -> BikeStatusException(
                                    it.message,
                                    httpException,
                                    BikeStatusException.BikeStatusExceptionType.BIKE_OFFLINE
                                )

                                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.USER_SUBSCRIPTION_NOT_FOUND
                                )

                                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.PROMO_BONUS_ALREADY_RECEIVED
                                )


                                "PROMO_NOT_FOUND" -> ErrorCodeException(
                                    it.message,
                                    httpException,
                                    ErrorCodeException.ErrorCodeExceptionType.PROMO_NOT_FOUND
                                )

                                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.SUBSCRIPTION_NOT_FOUND
                                )
                                "CHARGE_FAILED" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.CHARGE_FAILED
                                )
                                "BIKE_IN_PAUSE" -> PenaltyException(
                                    it.message,
                                    httpException,
                                    PenaltyException.PenaltyExceptionType.BIKE_IN_PAUSE
                                )
                                else -> StatusException(
                                    it.status,
                                    it.message,
                                    it.reasonCode,
                                    httpException
                                )
                            }
                        } ?: httpException)
                    } catch (e: JsonDataException) {
                        // Only JsonDataException is converted here, to PenaltyException of type
                        // PARSE_ERROR with the Moshi exception as cause.
                        throw PenaltyException(
                            e.message.toString(),
                            e,
                            PenaltyException.PenaltyExceptionType.PARSE_ERROR
                        )
                    }
                }
            }
        } catch (ex: Throwable) {
            // Reached only for failures without an HTTP response. The two timeout branches give
            // the same ErrorWithKind of type TIMEOUT with the cause kept. UnknownHostException and
            // SocketTimeoutException must stay above IOException, because both are IOException
            // subtypes.
            throw when (ex) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException -> ErrorWithKind(
                    ex.localizedMessage,
                    ex,
                    ErrorWithKind.KindType.TIMEOUT
                )

                is SocketTimeoutException -> ErrorWithKind(
                    ex.localizedMessage,
                    ex, kind = ErrorWithKind.KindType.TIMEOUT
                )

                is IOException -> NetworkException()
                else -> ex
            }
        }
    }

    /**
     * Ends the session on the server (POST users/{userId}/logout). The caller clears the local
     * session whatever the outcome.
     */
    override suspend fun logout(token: String, userId: String) {
        // There is no catch here. An HttpException or IOException from this call reaches the
        // caller as is, and a 401 does not trigger App.instance.logout().
        usersApi.logout(token, userId)
    }

    /**
     * Account API backed by the users API. Every failure leaves this class as either the original
     * throwable or an app exception mapped from it, so callers only handle app-level errors.
     */
    // Sends the request through the users API and maps any failure to the matching app exception.
    override suspend fun sendAuthPhone(sendAuthPhoneJson: SendAuthPhoneJson): SmsValidInfoJson =
        try {
            // Returns the SmsValidInfoJson the server answers with. The try is the expression
            // body, so the catch must end in a throw on every path, and each branch below does.
            usersApi.sendAuthPhoneCode(sendAuthPhoneJson)
        } catch (throwable: Throwable) {
            // HttpException is not an IOException, so its place in this when does not change the
            // result. UnknownHostException and the timeouts, by contrast, must stay above
            // IOException.
            when (throwable) {
                is HttpException -> {
                    val errorJsonAdapter =
                        JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    // A 401 logs out and rethrows the raw HttpException, a 500 skips the body, and
                    // every other code is parsed.
                    when (throwable.code()) {
                        401 -> {
                            App.instance.logout()
                            throw throwable
                        }
                        // A 500 becomes a BikeStatusException carrying the HTTP reason phrase,
                        // with its numeric arguments passed by position.
                        500 -> throw BikeStatusException(0, throwable.message(), throwable, 1, 0)
                        else -> {
                            try {
                                // No response or no error body rethrows the HttpException
                                // unchanged.
                                val errorResponseBody =
                                    throwable.response()?.errorBody() ?: throw throwable
                                // The body is read from a copy of its buffer after the body itself is closed.
                                val errorBuffer = errorResponseBody.source().buffer.clone()
                                // The content type is read before close(), so its charset is still
                                // available for decoding the clone.
                                val contentType = errorResponseBody.contentType()
                                errorResponseBody.close()
                                // Decodes with the content type's charset or UTF-8, and a leading
                                // byte order mark overrides both. use closes the clone.
                                val errorBody = errorBuffer.use {
                                    it.readString(
                                        it.readBomAsCharset(
                                            contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                        )
                                    )
                                }
                                // A null decode rethrows the raw HttpException and skips the
                                // mapping.
                                val errorContainer: ApiErrorContainerJson = errorJsonAdapter
                                    .fromJson(errorBody)
                                    ?: throw throwable
                                val apiError = errorContainer.apierror
                                // Kinds are values of PenaltyKind, ApiErrorCodeException,
                                // RideLimit, BikeStatus and ErrorKind. Some names are shortened:
                                // NOT_ONE_TIME_SUBSCRIPTION maps to
                                // BikeStatus.NOT_ONE_TIME_SUBSCR, and NOT_PAID_PENALTIES_EXIST
                                // maps to BikeStatus.NOT_PAID_EXIST. NOT_ENOUGH_MONEY gives
                                // NotEnoughMoneyException rather than the NotEnoughMoneyError used
                                // elsewhere in this class.
                                throw when (apiError.reasonCode) {
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BANK_ERROR" -> BankErrorException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NO_BIND_CARD" -> NoBindCardError(
                                        apiError.message,
                                        throwable
                                    )
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.PROMO_BONUS_ALREADY_RECEIVED
                                    )
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PROFILE_NOT_FILLED
                                    )
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.TOO_FREQUENT_RESERVATION_SAME_BIKE
                                    )
                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.BIKE_OFFLINE
                                    )
                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.PENALTY_CANCELED
                                    )
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.MAX_UPLOAD_SIZE_EXCEEDED
                                    )
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.USER_SUBSCRIPTION_EXPIRED
                                    )
                                    "IMAGE_MISSED" -> ImageMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.NOT_PAID_EXIST
                                    )
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.NOT_PAID_EXIST
                                    )
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        apiError.message,
                                        throwable
                                    )
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.NO_COMPLETED_RULES
                                    )
                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        apiError.message,
                                        throwable
                                    )
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PROMO_NOT_FOUND
                                    )
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.PAYMENT_IN_PROCESS
                                    )
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.USER_SUBSCRIPTION_NOT_FOUND
                                    )
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        apiError.message,
                                        throwable
                                    )
                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        apiError.message,
                                        throwable
                                    )
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        apiError.message,
                                        throwable
                                    )
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.PENALTY_ALREADY_PAID
                                    )
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.NOT_ONE_TIME_SUBSCR
                                    )
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(
                                        apiError.message,
                                        throwable
                                    )
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.COUPON_CODE_ALREADY_USED
                                    )
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.COUPON_NOT_FOUND
                                    )
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.NOT_OWN_PENALTY
                                    )
                                    "EMPTY_FILE" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.EMPTY_FILE
                                    )
                                    "CHARGE_FAILED" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.CHARGE_FAILED
                                    )
                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        apiError.message,
                                        throwable,
                                        ErrorKind.NO_MORE_BONUSES_EXCEPTION
                                    )
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.NOT_ACCEPTABLE_SUBS
                                    )
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.MAX_RIDES_COUNT
                                    )
                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.BIKE_IN_PAUSE
                                    )
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.BIKE_RESERVED_BY_OTHER_USER
                                    )
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.PAYMENT_METHOD_NOT_FOUND
                                    )
                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        apiError.message,
                                        throwable,
                                        RideLimit.PENALTY_NOT_FOUND
                                    )
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        apiError.message,
                                        throwable,
                                        ApiErrorCodeException.ACCOUNT_IS_BLOCKED
                                    )
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        apiError.message,
                                        throwable,
                                        PenaltyKind.SUBSCRIPTION_NOT_FOUND
                                    )
                                    "LOW_BATTERY" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.LOW_BATTERY
                                    )
                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        apiError.message,
                                        throwable,
                                        BikeStatus.PROMO_EXPIRED
                                    )
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        apiError.message,
                                        throwable
                                    )
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(
                                        apiError.message,
                                        throwable
                                    )
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyException(
                                        apiError.message,
                                        throwable
                                    )
                                    else ->
                                        StatusException(
                                            apiError.status,
                                            apiError.message,
                                            apiError.reasonCode,
                                            throwable
                                        )
                                }
                            } catch (e: JsonEncodingException) {
                                // Malformed JSON becomes PenaltyException kind 1 caused by the
                                // Moshi exception. Because it is thrown inside the HttpException
                                // branch, the transport branches below never see it.
                                throw PenaltyException(e.message.toString(), e, 1)
                            }
                        }
                    }
                }
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                    throwable.localizedMessage,
                    throwable,
                    ErrorKind.TIMEOUT
                )
                is IOException -> throw NetworkException()
                else -> throw throwable
            }
        }
}
