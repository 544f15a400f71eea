/*
 * Converts failures of the REST ride calls into the app's own exception types, and passes through
 * the live ride feed from a socket repository. The suspend methods each call one RidesApi endpoint
 * and return its result unchanged when it succeeds. When the call fails with an HttpException, a
 * 401 logs the user out and the original error is rethrown. A 500 becomes an exception built from
 * the HTTP reason phrase. Any other code is decoded from a copy of the error body into
 * ApiErrorContainerJson, and its reason code selects the exception to throw. Unknown-host, timeout
 * and other I/O failures become NoNetworkException, a timeout error and NetworkException.
 */
package app.data.remote

import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import com.squareup.moshi.JsonEncodingException
import app.datasource.RideApi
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
import okhttp3.internal.readBomAsCharset
import io.socket.client.Socket
import realtime.SocketRepository
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import app.error.*
import app.exception.*
import by.solrivo.data.remote.json.models.request.PayForRidesJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody.Companion.asResponseBody
import by.solrivo.data.remote.json.models.request.LocationModelJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import app.exception.BikeAlreadyInUseError as BikeInUseException
import app.exception.DurableErrorException
import app.exception.AccountBlockedException
import app.exception.BikeAlreadyInUseException
import app.exception.BikeInPauseException
import app.exception.BikeNotReservedException
import app.exception.BikeOfflineException
import app.exception.BikeReservedByOtherUserException
import app.exception.ChargeFailedException
import app.exception.CouponCodeAlreadyUsedException
import app.exception.CouponNotFoundException
import app.exception.EmptyFileException
import app.exception.ErrorBodyParseException
import app.exception.InvalidSmsCodeException
import app.exception.LowBatteryException
import app.exception.MaxRidesCountException
import app.exception.MaxUploadSizeExceededException
import app.exception.NoBindCardException
import app.exception.NoCompletedRulesException
import app.exception.NoMoreBonusesException
import app.exception.NotAcceptableSubscriptionException
import app.exception.NotOneTimeSubscriptionException
import app.exception.NotOwnPenaltyException
import app.exception.NotPaidPenaltiesExistException
import app.exception.NotPaidRideExistException
import app.exception.PaymentInProcessException
import app.exception.PaymentMethodNotFoundException
import app.exception.PenaltyAlreadyPaidException
import app.exception.PenaltyCanceledException
import app.exception.PenaltyNotFoundException
import app.exception.ProfileNotFilledException
import app.exception.PromoBonusAlreadyReceivedException
import app.exception.PromoExpiredException
import app.exception.PromoNotFoundException
import app.exception.RequestTimeoutException
import app.exception.ServerErrorException
import app.exception.SubscriptionNotFoundException
import app.exception.TooFrequentReservationException
import app.exception.UserSubscriptionExpiredException
import app.exception.UserSubscriptionNotFoundException
import okio.BufferedSource
import by.solrivo.data.remote.json.models.request.ChangeGearJson
import java.net.HttpURLConnection
import by.solrivo.data.remote.json.models.request.RatingJson
import javax.inject.Inject
import androidx.lifecycle.LiveData
import by.solrivo.data.remote.json.models.response.HistoryListModelJson
import app.error.CodedException
import by.solrivo.data.remote.json.models.request.ForceStopJson
import com.squareup.moshi.JsonAdapter
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the rides API used by the REST methods and the socket repository read by startConnection,
 * subscribeOnNewRide and observeCurrentRide. Both are private vals set once at construction, and
 * the class keeps no other state between calls, so concurrent calls share nothing but these two
 * objects.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * Resumes a ride through ridesApi and returns the ride the server sends back. The handling
     * here is the pattern most methods below repeat. 401 and 500 are decided from the status code
     * alone. Every other status is decided by the reason code inside the JSON error body. Failures
     * that are not HTTP errors are mapped by the outer Throwable catch.
     */
    override suspend fun resumeRide(token: String, rideId: Int): RideModelJson {
        try {
            // Only this call can reach the outer catch (t: Throwable). Exceptions thrown inside
            // the HttpException catch block are not caught again by a sibling catch clause of the
            // same try, so each mapped exception leaves the method exactly as it was built.
            return ridesApi.resumeRide(token, rideId)
        } catch (t: HttpException) {
            // Decoder that turns the error body text into ApiErrorContainerJson, whose apierror
            // carries the status, message and reasonCode used by the mapping below.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // A 401 first calls App.instance.logout(). It then rethrows the original HttpException
            // unchanged, so for this status the caller gets the raw HTTP error after logout has
            // run, and the body is never read.
            if (t.code() == 401) {
                App.instance.logout()
                throw t
            }
            // A 500 is not parsed. The HTTP reason phrase returned by t.message(), for example
            // "Internal Server Error", becomes a BikeStatusException with kind 0, and the
            // HttpException is kept as cause.
            if (t.code() == 500) throw BikeStatusException(t.message(), t, 0)
            try {
                // With no response or no error body there is nothing to decode, so the original
                // HttpException is rethrown. It passes through the inner catch because it is not a
                // JsonEncodingException.
                val body = t.response()?.errorBody() ?: throw t
                // Reads a copy of the buffered error body, honouring a BOM or the content type's charset
                val buffer = body.source().buffer.clone()
                val contentType = body.contentType()
                body.contentLength()
                // Example: with the header "Content-Type: application/json; charset=ISO-8859-1"
                // and no byte-order mark, the text is decoded as ISO-8859-1. With no Content-Type
                // header, contentType is null and UTF-8 is used.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                // readBomAsCharset consumes a leading byte-order mark if there is one, so the mark
                // never reaches the JSON parser. use closes only the copied buffer once the string
                // has been read.
                val errorBody = buffer.use { it.readString(it.readBomAsCharset(charset)) }
                // Moshi returns null when the body is the JSON literal null. In that case the
                // original HttpException is rethrown instead of guessing a reason code. Malformed
                // JSON throws JsonEncodingException instead, which is handled at the end of this
                // block.
                val container = adapter.fromJson(errorBody) ?: throw t
                val apiError: ApiErrorJson = container.apierror
                // Trace: a 403 whose apierror has reasonCode LOW_BATTERY throws
                // BikeStatusException(message, t, 1), while PROMO_EXPIRED throws the same class
                // with 4. In this method no two codes share both class and number. A code missing
                // from the list reaches the else branch, which keeps status, message and
                // reasonCode in a StatusException.
                throw when (apiError.reasonCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, t)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiError.message, t)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiError.message, t, 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, t, 6)
                    "PROMO_EXPIRED" -> BikeStatusException(apiError.message, t, 4)
                    "LOW_BATTERY" -> BikeStatusException(apiError.message, t, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, t, 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, t, 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(apiError.message, t, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, t, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, t, 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, t, 4)
                    "CHARGE_FAILED" -> PenaltyException(apiError.message, t, 0)
                    "EMPTY_FILE" -> ErrorCodeException(apiError.message, t, 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, t, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                        apiError.message, t
                    )
                    "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, t, 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, t, 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(apiError.message, t)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, t, 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, t)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message, t)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(apiError.message, t, 3)
                    "CHARGE_ERROR" -> ChargeErrorException(apiError.message, t)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, t)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, t, 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, t, 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message, t)
                    "ADDRESS_MISSED" -> AddressMissedException(apiError.message, t)
                    "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, t, 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message, t)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, t)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, t, 2)
                    "IMAGE_MISSED" -> ImageMissedException(apiError.message, t)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, t, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, t, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, t, 1)
                    "BIKE_OFFLINE" -> BikeStatusException(apiError.message, t, 6)
                    "PENALTY_CANCELED" -> BikeStatusException(apiError.message, t, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        apiError.message,
                        t,
                        5
                    )
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, t, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, t, 4)
                    "NO_BIND_CARD" -> NoBindCardError(apiError.message, t)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(apiError.message, t)
                    "BANK_ERROR" -> BankErrorException(apiError.message, t)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(apiError.message, t)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                        apiError.message,
                        t
                    )
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                        apiError.message,
                        t
                    )
                    else -> StatusException(
                        apiError.status,
                        apiError.message,
                        apiError.reasonCode,
                        t
                    )
                }
            } catch (e: JsonEncodingException) {
                // Only malformed error JSON lands here. It becomes PenaltyException with kind 1
                // and the parser's message. message.toString() turns a missing message into the
                // text "null" instead of failing.
                throw PenaltyException(e.message.toString(), e, 1)
            }
        } catch (t: Throwable) {
            // Reached only by failures of ridesApi.resumeRide other than HttpException. Branch
            // order matters: UnknownHostException and SocketTimeoutException both extend
            // IOException, so they must be tested before the IOException branch to keep their own
            // mapping. Anything else, including a coroutine CancellationException, is rethrown as
            // it is.
            throw when (t) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> ErrorWithKind(t.localizedMessage, t, 3)
                is IOException -> NetworkException()
                else -> t
            }
        }
    }

    /**
     * Pays for rides with the given request body and returns the list of rides from the response.
     * Its mapping differs from resumeRide. Shared exception classes get boolean flags or the raw
     * reason code instead of kind numbers, and the error-body decoder is built on the spot.
     */
    override suspend fun payForRides(
        token: String,
        json: PayForRidesJson
    ): List<RideModelJson> {
        try {
            return ridesApi.payForRides(token, json)
        } catch (exception: HttpException) {
            // The status code is checked before anything else. Only codes other than 401 and 500
            // lead to reading the error body.
            when (exception.code()) {
                401 -> {
                    // The session is cleared before the original exception is rethrown, so for 401
                    // callers receive the HttpException itself, not a mapped type.
                    App.instance.logout()
                    throw exception
                }

                500 -> {
                    // For 500 only the reason phrase and the cause are passed. No flag is set,
                    // unlike each BikeStatusException built from a reason code below, which sets
                    // exactly one flag.
                    throw BikeStatusException(message = exception.message(), cause = exception)
                }

                else -> {
                    // A missing response or error body rethrows the original HttpException. This
                    // line sits outside the inner try, so nothing thrown here is treated as a
                    // parse error.
                    val body = exception.response()?.errorBody() ?: throw exception
                    // Reads a copy of the buffered error body, leaving the original body untouched
                    val bodyString = body.source().buffer.clone()
                        .asResponseBody(body.contentType(), body.contentLength())
                        .string()
                    // A fresh Moshi instance is built on each failed call.
                    // KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters are
                    // tried first, and the reflection-based Kotlin class adapter decodes
                    // ApiErrorContainerJson.
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(ApiErrorContainerJson::class.java)
                    // The try covers both decoding and mapping. Only JsonEncodingException is
                    // caught, so the mapped exceptions thrown inside pass straight through it.
                    try {
                        // A body that decodes to JSON null rethrows the original exception instead
                        // of reaching the mapping.
                        val errorModel = jsonAdapter.fromJson(bodyString) ?: throw exception
                        // Inside with, message, reasonCode and status are read from apierror, not
                        // from the HttpException. Every mapped exception therefore carries the
                        // server's message text.
                        with(errorModel.apierror) {
                            // Example: reasonCode MAX_RIDES_COUNT throws RideLimitException with
                            // maxNumberRidesReached = true, while NO_COMPLETED_RULES sets
                            // youMustAgreedWithRules. Callers tell RideLimitException cases apart
                            // by which flag is set.
                            throw when (reasonCode) {
                                "MAX_RIDES_COUNT" -> {
                                    RideLimitException(message = message, cause = exception, maxNumberRidesReached = true)
                                }

                                "NO_COMPLETED_RULES" -> {
                                    RideLimitException(message = message, cause = exception, youMustAgreedWithRules = true)
                                }

                                "NOT_PAID_RIDE_EXIST" -> {
                                    RideLimitException(message = message, cause = exception, haveNotPaidRide = true)
                                }

                                "PENALTY_NOT_FOUND" -> {
                                    RideLimitException(message = message, cause = exception, penaltyNotFound = true)
                                }

                                "COUPON_CODE_ALREADY_USED" -> {
                                    // COUPON_CODE_ALREADY_USED passes none of the flags, so this
                                    // RideLimitException differs from the others only by having no
                                    // flag argument.
                                    RideLimitException(message = message, cause = exception)
                                }

                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                                    RideLimitException(message = message, cause = exception, veryFrequentSameBikeReservation = true)
                                }

                                "NO_BIND_CARD" -> {
                                    NoBindCardError(message = message, cause = exception)
                                }

                                "NO_MORE_BONUSES" -> {
                                    // NO_MORE_BONUSES uses the NotEnoughFunds constant of
                                    // ErrorWithKind.Kind. In this method the kinds are enum
                                    // constants rather than the numbers other methods pass.
                                    ErrorWithKind(message, ErrorWithKind.Kind.NotEnoughFunds, cause = exception)
                                }

                                "CATEGORY_NOT_FOUND" -> {
                                    CategoryNotFoundException(
                                        message = message,
                                        cause = exception
                                    )
                                }

                                "CATEGORY_TYPE_NOT_FOUND" -> {
                                    CategoryTypeNotFoundException(
                                        message = message,
                                        cause = exception
                                    )
                                }

                                "BIKE_NOT_FOUND" -> {
                                    BikeNotFoundError(message = message, cause = exception)
                                }

                                "BIKE_NOT_RESERVED" -> {
                                    BikeNotReservedError(message = message, cause = exception)
                                }

                                "NOT_ACCEPTABLE_SUBSCRIPTION",
                                "USER_SUBSCRIPTION_NOT_FOUND",
                                "PROMO_NOT_FOUND",
                                "ACCOUNT_IS_BLOCKED",
                                "EMPTY_FILE",
                                "PAYMENT_METHOD_NOT_FOUND",
                                "PROFILE_NOT_FILLED" -> {
                                    // Several codes share one branch. The reasonCode string itself
                                    // goes into codeError, so a caller compares codeError with,
                                    // for example, "PROFILE_NOT_FILLED" to tell the cases apart.
                                    ErrorCodeException(message = message, codeError = reasonCode, cause = exception)
                                }

                                "PENALTY_ALREADY_PAID",
                                "BIKE_IN_PAUSE",
                                "PROMO_BONUS_ALREADY_RECEIVED",
                                "SUBSCRIPTION_NOT_FOUND",
                                "CHARGE_FAILED",
                                "NOT_OWN_PENALTY" -> {
                                    // The same grouping for PenaltyException: the server's reason
                                    // code is passed as code, so "BIKE_IN_PAUSE" and
                                    // "CHARGE_FAILED" stay distinguishable.
                                    PenaltyException(message = message, code = reasonCode, cause = exception)
                                }

                                "BANK_ERROR" -> {
                                    BankErrorException(message = message, cause = exception)
                                }

                                "NOT_PAID_PENALTIES_EXIST" -> {
                                    BikeStatusException(message = message, cause = exception, penaltyAlert = true)
                                }

                                "BIKE_IN_SERVICE_MODE" -> {
                                    BikeInServiceModeError(message = message, cause = exception)
                                }

                                "TYPE_ID_MISSED" -> {
                                    TypeIdMissedException(message = message, cause = exception)
                                }

                                "CHARGE_ERROR" -> {
                                    ChargeErrorException(message = message, cause = exception)
                                }

                                "PENALTY_CANCELED" -> {
                                    BikeStatusException(message = message, cause = exception, penaltyCanceled = true)
                                }

                                "INCORRECT_RIDE_STATUS" -> {
                                    IncorrectRideStatusError(message = message, cause = exception)
                                }

                                "NOT_ENOUGH_MONEY" -> {
                                    NotEnoughMoneyError(message = message, cause = exception)
                                }

                                "NOT_ENOUGH_MONEY_ON_BALANCE" -> {
                                    // The exception for NOT_ENOUGH_MONEY_ON_BALANCE is built with
                                    // no arguments, so both the server message and the HTTP cause
                                    // are dropped. NOT_ENOUGH_MONEY, a separate code above, keeps
                                    // them.
                                    MinimalRideAmountException()
                                }

                                "PAYMENT_IN_PROCESS" -> {
                                    ErrorWithKind(message, ErrorWithKind.Kind.PaymentInProcess, cause = exception)
                                }

                                "COUPON_NOT_FOUND" -> {
                                    ErrorWithKind(message, ErrorWithKind.Kind.Coupon, cause = exception)
                                }

                                "ADDRESS_MISSED" -> {
                                    AddressMissedException(message = message, cause = exception)
                                }

                                "NOT_ONE_TIME_SUBSCRIPTION" -> {
                                    BikeStatusException(message = message, cause = exception, discountAlert = true)
                                }

                                "IMAGE_MISSED" -> {
                                    ImageMissedException(message = message, cause = exception)
                                }

                                "DESCRIPTION_MISSED" -> {
                                    DescriptionMissedException(message = message, cause = exception)
                                }

                                "COMPLAIN_ALREADY_EXIST" -> {
                                    ComplainExistsException(message = message, cause = exception)
                                }

                                "RIDE_NOT_FOUND" -> {
                                    RideNotFoundException(message = message, cause = exception)
                                }

                                "BIKE_NUMBER_MISSED" -> {
                                    BikeNumberMissedException(message = message, cause = exception)
                                }

                                "USER_SUBSCRIPTION_EXPIRED" ->  {
                                    ErrorWithKind(message, ErrorWithKind.Kind.SubscriptionNotActive, cause = exception)
                                }

                                "INVALID_SMS_CODE" -> {
                                    InvalidSmsCodeError(message = message, cause = exception)
                                }

                                "BIKE_ALREADY_IN_USE" -> {
                                    BikeAlreadyInUseError(message = message, cause = exception)
                                }

                                "BIKE_RESERVED_BY_OTHER_USER" -> {
                                    RideLimitException(message = message, cause = exception, bikeReservedByOtherUser = true)
                                }

                                "MAX_UPLOAD_SIZE_EXCEEDED" -> {
                                    ErrorWithKind(message, ErrorWithKind.Kind.MaxUploadSizeExceeded, cause = exception)
                                }

                                "BIKE_OFFLINE" -> {
                                    BikeStatusException(message = message, cause = exception, bikeOffline = true)
                                }

                                "LOW_BATTERY" -> {
                                    BikeStatusException(message = message, cause = exception, lowBattery = true)
                                }

                                "PROMO_EXPIRED" -> {
                                    BikeStatusException(
                                        message = message,
                                        cause = exception,
                                        bonusRequestError = true
                                    )
                                }

                                else -> {
                                    // Unknown codes keep all three server fields and the HTTP
                                    // cause, so nothing from the decoded body is lost.
                                    StatusException(
                                        status = status,
                                        message = message,
                                        reasonCode = reasonCode,
                                        cause = exception
                                    )
                                }
                            }
                        }
                    } catch (e: JsonEncodingException) {
                        // Malformed error JSON becomes PenaltyException with kind 1, the same as
                        // in resumeRide, even though this method passes no kind numbers anywhere
                        // else.
                        throw PenaltyException(e.message.toString(), e, 1)
                    }
                }
            }
        } catch (exception: Throwable) {
            // This when has no subject, so the first matching condition wins. The
            // UnknownHostException and SocketTimeoutException checks, both IOException subclasses,
            // must stay above the IOException line. Timeouts carry the CancelledByTimeout kind.
            when {
                exception is UnknownHostException -> throw NoNetworkException()
                exception is TimeoutException || exception is SocketTimeoutException -> throw ErrorWithKind(
                    exception.localizedMessage,
                    ErrorWithKind.Kind.CancelledByTimeout,
                    cause = exception
                )

                exception is IOException -> throw NetworkException()
                else -> throw exception
            }
        }
    }

    /**
     * Sends the ride location and returns the updated ride; HTTP and network
     * failures are mapped to the app's exceptions.
     */
    override suspend fun updateRideLocation(
        token: String, rideId: Int, locationData: LocationModelJson
    ): RideModelJson {
        try {
            return ridesApi.updateRideLocation(token, rideId, locationData)
        } catch (httpException: HttpException) {
            val errorContainerJsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // 401 logs out and rethrows, and 500 becomes BikeStatusException with kind 0. Because
            // of the else-if chain, every other code continues to the body parsing below.
            if (httpException.code() == 401) {
                App.instance.logout()
                throw httpException
            } else if (httpException.code() == 500) {
                throw BikeStatusException(message = httpException.message(), cause = httpException, kind = 0)
            }
            try {
                // Without a response or an error body, the original HttpException is rethrown.
                val raw = httpException.response()?.errorBody() ?: throw httpException
                // The copy is taken before raw.close() below. Closing the body afterwards does not
                // affect the copy, which is read from its own bytes.
                val source = raw.source().buffer.clone()
                val contentType = raw.contentType()
                // Releases the original error body once its bytes are copied and its content type
                // is read. All later reading uses only the copy.
                raw.close()
                // The charset parameter of the content type is the fallback, and UTF-8 is used
                // when there is no content type or no charset parameter. A byte-order mark at the
                // start of the copy overrides both.
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val bodyJson = source.use {
                    it.readString(it.readBomAsCharset(charset))
                }
                // A body that decodes to JSON null rethrows the original HttpException.
                val apiErrorContainer = errorContainerJsonAdapter.fromJson(bodyJson)
                    ?: throw httpException
                val apiError = apiErrorContainer.apierror
                // The kind numbers follow resumeRide's mapping. The codes resumeRide turns into
                // ErrorWithKind become DurableErrorException here with the same kinds:
                // NO_MORE_BONUSES gives DurableErrorException with kind 4, and COUPON_NOT_FOUND
                // gives it with kind 0.
                throw when (apiError.reasonCode) {
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 6)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        message = apiError.message,
                        cause = httpException,
                        kind = 5
                    )
                    "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = httpException)
                    "NO_COMPLETED_RULES" -> RideLimitException(message = apiError.message, cause = httpException, kind = 4)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 3)
                    "BIKE_OFFLINE" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 6)
                    "NO_MORE_BONUSES" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 4)
                    "LOW_BATTERY" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 1)
                    "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = httpException, kind = 1)
                    "EMPTY_FILE" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 1)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 1)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = httpException)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = httpException)
                    "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = httpException)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = httpException)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = httpException)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = httpException)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = httpException)
                    "PAYMENT_IN_PROCESS" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 2)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = httpException)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(message = apiError.message, cause = httpException, kind = 3)
                    "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = httpException)
                    "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = httpException)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = httpException)
                    "PENALTY_NOT_FOUND" -> RideLimitException(message = apiError.message, cause = httpException, kind = 3)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 4)
                    "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = httpException)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 2)
                    "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = httpException)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = httpException)
                    "CHARGE_FAILED" -> PenaltyException(message = apiError.message, cause = httpException, kind = 0)
                    "PENALTY_CANCELED" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 3)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(message = apiError.message, cause = httpException, kind = 2)
                    "NOT_OWN_PENALTY" -> PenaltyException(message = apiError.message, cause = httpException, kind = 2)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(message = apiError.message, cause = httpException, kind = 0)
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 2)
                    "PROMO_EXPIRED" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 4)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = httpException)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = httpException)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(message = apiError.message, cause = httpException, kind = 5)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(message = apiError.message, cause = httpException, kind = 6)
                    "USER_SUBSCRIPTION_EXPIRED" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 0)
                    "COUPON_NOT_FOUND" -> DurableErrorException(message = apiError.message, cause = httpException, kind = 0)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(message = apiError.message, cause = httpException, kind = 5)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(message = apiError.message, cause = httpException, kind = 4)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(message = apiError.message, cause = httpException, kind = 5)
                    "BIKE_IN_PAUSE" -> PenaltyException(message = apiError.message, cause = httpException, kind = 6)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = httpException)
                    else -> {
                        // Unknown reason codes keep status, message and code in a StatusException
                        // with the HTTP cause.
                        StatusException(apiError.status, apiError.message, apiError.reasonCode, httpException)
                    }
                }
            } catch (e: JsonEncodingException) {
                // Malformed error JSON becomes PenaltyException with kind 1 and the parser's
                // message, or the text "null" if there is none.
                throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
            }
        } catch (ex: Throwable) {
            // Timeouts become DurableErrorException with kind 3 here instead of ErrorWithKind.
            // UnknownHostException and SocketTimeoutException are matched before IOException
            // because both extend it.
            when (ex) {
                is UnknownHostException -> {
                    throw NoNetworkException()
                }
                is TimeoutException, is SocketTimeoutException -> {
                    throw DurableErrorException(message = ex.localizedMessage, cause = ex, kind = 3)
                }
                is IOException -> {
                    throw NetworkException()
                }
                else -> {
                    throw ex
                }
            }
        }
    }

    /**
     * Fetches one ride by its numeric uid with the given token. The 401 and 500 handling is the
     * same as in resumeRide. Reading the body sits in its own try, and the mapping runs
     * afterwards, outside any parse-error catch.
     */
    override suspend fun getRideByUid(idToken: String, uid: Long): RideModelJson {
        return try {
            ridesApi.getRideByUid(idToken, uid)
        } catch (e: HttpException) {
            // jsonAdapter supplies the decoder for ApiErrorContainerJson, which is used only after
            // the status checks.
            val errorContainerJson = jsonAdapter(ApiErrorContainerJson::class.java)
            // Only 401 and 500 have branches. Any other code leaves this when without action and
            // carries on to the body.
            when (e.code()) {
                401 -> {
                    App.instance.logout()
                    throw e
                }
                // A 500 skips the body. The HTTP reason phrase becomes BikeStatusException with
                // kind 0.
                500 -> throw BikeStatusException(e.message(), e, 0)
            }

            // The error body is read from a copy of the buffered source; a malformed body ends up as an error of kind 1
            val errorJson = try {
                // A missing response or body rethrows the original HttpException. It is not a
                // JsonEncodingException, so it passes through the catch at the end of this try.
                val errorBody = e.response()?.errorBody() ?: throw e
                val errorBuffer = errorBody.source().buffer.clone()
                val contentType = errorBody.contentType()
                // The original body is closed right after its bytes are copied and its content
                // type is read. Only the copy is decoded.
                errorBody.close()
                // use closes the copy after reading. The decoded string goes straight into
                // fromJson, and a null result rethrows the original HttpException.
                errorBuffer.use {
                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    it.readString(it.readBomAsCharset(charset))
                }.let { errorContainerJson.fromJson(it) } ?: throw e
            } catch (ex: JsonEncodingException) {
                // Malformed body JSON becomes PenaltyException with kind 1. This catch ends before
                // the mapping below, so it never sees the mapped exceptions.
                throw PenaltyException(ex.message.toString(), ex, 1)
            }

            // Every branch throws, including else, so this path never returns normally. Example:
            // RIDE_NOT_FOUND throws RideNotFoundException with the server message and the
            // HttpException as cause, while MAX_RIDES_COUNT throws RideLimitException with 1.
            when (errorJson.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> throw BikeNotFoundError(errorJson.apierror.message, e)
                "ADDRESS_MISSED" -> throw AddressMissedException(errorJson.apierror.message, e)
                "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(errorJson.apierror.message, e)
                "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(errorJson.apierror.message, e)
                "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(errorJson.apierror.message, e)
                "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(errorJson.apierror.message, e)
                "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(errorJson.apierror.message, e)
                "RIDE_NOT_FOUND" -> throw RideNotFoundException(errorJson.apierror.message, e)
                "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorJson.apierror.message, e, 0)
                "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorJson.apierror.message, e, 4)
                "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 3)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(errorJson.apierror.message, e, 2)
                "EMPTY_FILE" -> throw ErrorCodeException(errorJson.apierror.message, e, 1)
                "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 5)
                "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(errorJson.apierror.message, e, 5)
                "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 6)
                "PENALTY_NOT_FOUND" -> throw RideLimitException(errorJson.apierror.message, e, 3)
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(errorJson.apierror.message, e, 5)
                "MAX_RIDES_COUNT" -> throw RideLimitException(errorJson.apierror.message, e, 1)
                "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(errorJson.apierror.message, e, 2)
                "NO_COMPLETED_RULES" -> throw RideLimitException(errorJson.apierror.message, e, 4)
                "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(errorJson.apierror.message, e, 6)
                "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(errorJson.apierror.message, e, 0)
                "BIKE_IN_PAUSE" -> throw PenaltyException(errorJson.apierror.message, e, 6)
                "CHARGE_FAILED" -> throw PenaltyException(errorJson.apierror.message, e, 0)
                "NOT_OWN_PENALTY" -> throw PenaltyException(errorJson.apierror.message, e, 2)
                "PENALTY_ALREADY_PAID" -> throw PenaltyException(errorJson.apierror.message, e, 3)
                "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(errorJson.apierror.message, e, 4)
                "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(errorJson.apierror.message, e, 5)
                "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(errorJson.apierror.message, e, 2)
                "LOW_BATTERY" -> throw BikeStatusException(errorJson.apierror.message, e, 1)
                "BIKE_OFFLINE" -> throw BikeStatusException(errorJson.apierror.message, e, 6)
                "PROMO_EXPIRED" -> throw BikeStatusException(errorJson.apierror.message, e, 4)
                "PENALTY_CANCELED" -> throw BikeStatusException(errorJson.apierror.message, e, 3)
                "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(errorJson.apierror.message, e)
                "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(errorJson.apierror.message, e)
                "IMAGE_MISSED" -> throw ImageMissedException(errorJson.apierror.message, e)
                "NO_BIND_CARD" -> throw NoBindCardError(errorJson.apierror.message, e)
                "TYPE_ID_MISSED" -> throw TypeIdMissedException(errorJson.apierror.message, e)
                "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(errorJson.apierror.message, e)
                "DESCRIPTION_MISSED" -> throw DescriptionMissedException(errorJson.apierror.message, e)
                "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(errorJson.apierror.message, e)
                "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(errorJson.apierror.message, e)
                "NO_MORE_BONUSES" -> throw ErrorWithKind(errorJson.apierror.message, e, 4)
                "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorJson.apierror.message, e, 0)
                "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorJson.apierror.message, e, 2)
                "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(errorJson.apierror.message, e, 5)
                "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(errorJson.apierror.message, e, 1)
                "CHARGE_ERROR" -> throw ChargeErrorException(errorJson.apierror.message, e)
                "BANK_ERROR" -> throw BankErrorException(errorJson.apierror.message, e)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                else -> throw StatusException(
                    errorJson.apierror.status,
                    errorJson.apierror.message,
                    errorJson.apierror.reasonCode,
                    e
                )
            }
        } catch (e: Throwable) {
                // Only non-HTTP failures of getRideByUid reach this block. Both timeout types
                // become ErrorWithKind with kind 3, and they are listed before IOException because
                // SocketTimeoutException is an IOException.
                when (e) {
                    is UnknownHostException -> throw NoNetworkException()
                    is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                        e.localizedMessage, e, 3
                    )
                    is IOException -> throw NetworkException()
                    else -> throw e
                }
        }
    }

    /**
     * Finishes the ride identified by rideKey for bikeId. Unlike most methods here, it maps each
     * reason code to its own exception class instead of a shared class plus a number. It compares
     * against named constants from the companion object and throws ServerErrorException for 500.
     */
    override suspend fun finishRide(rideKey: String, bikeId: Int): RideModelJson {
        try {
            return ridesApi.finishRide(rideKey, bikeId)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // The status code is read once and compared with the companion's HTTP_* constants,
            // which hold 401 and 500.
            val errorCode = e.code()
            if (errorCode == HTTP_UNAUTHORIZED) {
                // Logs out, then rethrows the unmapped HttpException to the caller.
                App.instance.logout()
                throw e
            }
            if (errorCode == HTTP_SERVER_ERROR) {
                // A 500 becomes ServerErrorException carrying the reason phrase and the HTTP
                // cause. No body is read.
                throw ServerErrorException(message = e.message(), cause = e)
            }
            try {
                // A missing response or body rethrows the original HttpException. It is not a
                // JsonEncodingException, so it passes through the inner catch.
                val body = e.response()?.errorBody() ?: throw e
                // The error body is read from a copy of the source's buffer.
                val buffer = body.source().buffer.clone()
                // Read only to find a charset parameter. A null content type means UTF-8.
                val contentType = body.contentType()
                body.contentLength()
                // The copy is decoded with the charset of a byte-order mark when there is one,
                // otherwise the content type's charset, otherwise UTF-8. use closes the copy
                // afterwards.
                val jsonString = buffer.use {
                    it.readString(
                        it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                    )
                }
                // A body that decodes to JSON null rethrows the original HttpException.
                val container = adapter.fromJson(jsonString)
                    ?: throw e
                val apiError = container.apierror
                // Maps the server's reason code to the matching app exception.
                when (apiError.reasonCode) {
                    // The when is an expression, and the let at its end throws its value, so each
                    // branch only builds the exception. Matching compares the string values of the
                    // REASON_ constants, not their names. NOT_ENOUGH_MONEY_ON_BALANCE builds
                    // MinimalRideAmountException with no message and no cause.
                    REASON_NOT_ENOUGH_MONEY_ON_BALANCE -> MinimalRideAmountException()
                    REASON_ACCOUNT_IS_BLOCKED ->
                        AccountBlockedException(message = apiError.message, cause = e)

                    REASON_LOW_BATTERY -> LowBatteryException(message = apiError.message, cause = e)
                    REASON_IN_SERVICE_MODE ->
                        BikeInServiceModeError(message = apiError.message, cause = e)
                    // REASON_OFFLINE_MODE holds "BIKE_OFFLINE", so that server code lands on this
                    // branch.
                    REASON_OFFLINE_MODE -> BikeOfflineException(message = apiError.message, cause = e)

                    REASON_BIKE_NOT_FOUND -> BikeNotFoundError(message = apiError.message, cause = e)
                    REASON_BIKE_NUMBER_MISSED ->
                        BikeNumberMissedException(message = apiError.message, cause = e)
                    REASON_BIKE_RESERVED_BY_OTHER_USER ->
                        BikeReservedByOtherUserException(message = apiError.message, cause = e)
                    REASON_BIKE_IN_PAUSE -> BikeInPauseException(message = apiError.message, cause = e)
                    // BIKE_ALREADY_IN_USE becomes BikeAlreadyInUseException here. resumeRide and
                    // several other methods throw BikeAlreadyInUseError for the same code, so
                    // callers handling both paths must check both classes.
                    REASON_BIKE_ALREADY_IN_USE ->
                        BikeAlreadyInUseException(message = apiError.message, cause = e)

                    REASON_PROMO_EXPIRED -> PromoExpiredException(message = apiError.message, cause = e)
                    REASON_PROMO_NOT_FOUND ->
                        PromoNotFoundException(message = apiError.message, cause = e)
                    REASON_PROMO_BONUS_ALREADY_RECEIVED -> PromoBonusAlreadyReceivedException(
                        message = apiError.message,
                        cause = e
                    )

                    REASON_PENALTY_NOT_FOUND ->
                        PenaltyNotFoundException(message = apiError.message, cause = e)
                    REASON_PENALTY_ALREADY_PAID ->
                        PenaltyAlreadyPaidException(message = apiError.message, cause = e)
                    REASON_PENALTY_CANCELED ->
                        PenaltyCanceledException(message = apiError.message, cause = e)

                    REASON_COUPON_NOT_FOUND ->
                        CouponNotFoundException(message = apiError.message, cause = e)
                    REASON_COUPON_CODE_ALREADY_USED ->
                        CouponCodeAlreadyUsedException(message = apiError.message, cause = e)
                    REASON_NO_MORE_BONUSES ->
                        NoMoreBonusesException(message = apiError.message, cause = e)

                    // The constant's value is "NOT_PAID_PENALTIES_EXIST", without a trailing S,
                    // which matches what the other methods compare against.
                    REASON_NOT_PAID_PENALTIES_EXISTS ->
                        NotPaidPenaltiesExistException(message = apiError.message, cause = e)
                    REASON_NO_COMPLETED_RULES -> NoCompletedRulesException(
                        message = apiError.message,
                        cause = e
                    )

                    REASON_CHARGE_FAILED -> ChargeFailedException(message = apiError.message, cause = e)

                    REASON_CHARGE_ERROR -> ChargeErrorException(message = apiError.message, cause = e)
                    REASON_BANK_ERROR -> BankErrorException(message = apiError.message, cause = e)
                    REASON_PAYMENT_METHOD_NOT_FOUND ->
                        PaymentMethodNotFoundException(message = apiError.message, cause = e)

                    // The constant is named for an already-reserved bike, but its value is
                    // "TOO_FREQUENT_RESERVATION_SAME_BIKE", so that code is the one turned into
                    // TooFrequentReservationException.
                    REASON_ALREADY_RESERVED_SAME_BIKE ->
                        TooFrequentReservationException(
                            message = apiError.message,
                            cause = e
                        )

                    REASON_USER_SUBSCRIPTION_EXPIRED -> UserSubscriptionExpiredException(
                        message = apiError.message, cause = e
                    )
                    REASON_SUBSCRIPTION_NOT_FOUND -> SubscriptionNotFoundException(
                        message = apiError.message,
                        cause = e
                    )

                    REASON_CATEGORY_TYPE_NOT_FOUND -> CategoryTypeNotFoundException(
                        message = apiError.message,
                        cause = e
                    )
                    REASON_CATEGORY_NOT_FOUND -> CategoryNotFoundException(
                        message = apiError.message,
                        cause = e
                    )

                    REASON_ADDRESS_MISSED ->
                        AddressMissedException(message = apiError.message, cause = e)
                    REASON_DESCRIPTION_MISSED -> DescriptionMissedException(
                        message = apiError.message,
                        cause = e
                    )
                    REASON_IMAGE_MISSED -> ImageMissedException(message = apiError.message, cause = e)
                    REASON_TYPE_ID_MISSED ->
                        TypeIdMissedException(message = apiError.message, cause = e)
                    REASON_COMPLAIN_ALREADY_EXIST -> ComplainExistsException(
                        message = apiError.message,
                        cause = e
                    )

                    REASON_NO_BIND_CARD -> NoBindCardException(message = apiError.message, cause = e)
                    REASON_INVALID_SMS_CODE ->
                        InvalidSmsCodeException(message = apiError.message, cause = e)

                    // NOT_ENOUGH_MONEY is a separate code from NOT_ENOUGH_MONEY_ON_BALANCE, and
                    // unlike it, this one keeps the server message and the cause.
                    REASON_NOT_ENOUGH_MONEY ->
                        NotEnoughMoneyError(message = apiError.message, cause = e)
                    REASON_INCORRECT_RIDE_STATUS ->
                        IncorrectRideStatusError(message = apiError.message, cause = e)
                    REASON_BIKE_NOT_RESERVED ->
                        BikeNotReservedException(message = apiError.message, cause = e)
                    REASON_EMPTY_FILE -> EmptyFileException(message = apiError.message, cause = e)

                    REASON_RIDE_NOT_FOUND ->
                        RideNotFoundException(message = apiError.message, cause = e)

                    REASON_PROFILE_NOT_FILLED ->
                        ProfileNotFilledException(message = apiError.message, cause = e)
                    REASON_NOT_OWN_PENALTY ->
                        NotOwnPenaltyException(message = apiError.message, cause = e)

                    REASON_USER_SUBSCRIPTION_NOT_FOUND ->
                        UserSubscriptionNotFoundException(message = apiError.message, cause = e)
                    REASON_MAX_RIDES_COUNT ->
                        MaxRidesCountException(message = apiError.message, cause = e)
                    REASON_PAYMENT_IN_PROCESS ->
                        PaymentInProcessException(message = apiError.message, cause = e)
                    REASON_NOT_ONE_TIME_SUBSCRIPTION ->
                        NotOneTimeSubscriptionException(message = apiError.message, cause = e)
                    REASON_NOT_ACCEPTABLE_SUBSCRIPTION ->
                        NotAcceptableSubscriptionException(message = apiError.message, cause = e)
                    // The constant's value is "MAX_UPLOAD_SIZE_EXCEEDED", so the server's
                    // upload-size code becomes MaxUploadSizeExceededException despite the
                    // constant's name.
                    REASON_INCORRECT_SIZE_COMPLAIN_PHOTO ->
                        MaxUploadSizeExceededException(message = apiError.message, cause = e)
                    // Example: the server sends "NOT_PAID_RIDE_EXIST", which equals this
                    // constant's value although the name ends in EXISTS, so
                    // NotPaidRideExistException is thrown.
                    REASON_NOT_PAID_RIDE_EXISTS ->
                        NotPaidRideExistException(message = apiError.message, cause = e)
                    else -> StatusException(
                        apiError.status,
                        apiError.message,
                        apiError.reasonCode,
                        e
                    )
                }.let { throw it }
            } catch (e1: JsonEncodingException) {
                // Malformed JSON becomes ErrorBodyParseException here, instead of the
                // PenaltyException with kind 1 that most other methods throw.
                throw ErrorBodyParseException(message = e1.message.toString(), cause = e1)
            }
        } catch (throwable: Throwable) {
            // This when is an expression too. The else branch rethrows directly, and the other
            // branches build an exception that let throws. Timeouts become
            // RequestTimeoutException. UnknownHostException and SocketTimeoutException sit above
            // IOException because both extend it.
            when (throwable) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException,
                is SocketTimeoutException ->
                    RequestTimeoutException(message = throwable.localizedMessage, cause = throwable)
                is IOException -> NetworkException()
                else -> throw throwable
            }.let { throw it }
        }
    }

    /**
     * Compile-time constants private to this class. The HTTP_* and REASON_* groups are read by
     * finishRide's mapping, and the ERROR_STATUS_* and ERROR_REASON_* groups by rateRide's. The
     * two groups hold largely the same server strings, so a new reason code must be added to the
     * group its method reads.
     */
    companion object {

        /**
         * Status codes compared in finishRide: 500 leads to ServerErrorException, and 401 to
         * logout and rethrow.
         */
        private const val HTTP_SERVER_ERROR = 500
        private const val HTTP_UNAUTHORIZED = 401

        /**
         * The values are the reason codes the server puts in apierror.reasonCode. finishRide
         * matches on these values, so a constant's name can differ from its value without changing
         * what it matches.
         */
        private const val REASON_NOT_ENOUGH_MONEY_ON_BALANCE = "NOT_ENOUGH_MONEY_ON_BALANCE"
        private const val REASON_ACCOUNT_IS_BLOCKED = "ACCOUNT_IS_BLOCKED"
        private const val REASON_LOW_BATTERY = "LOW_BATTERY"
        private const val REASON_IN_SERVICE_MODE = "BIKE_IN_SERVICE_MODE"
        private const val REASON_OFFLINE_MODE = "BIKE_OFFLINE"
        private const val REASON_BIKE_NOT_FOUND = "BIKE_NOT_FOUND"
        private const val REASON_BIKE_NUMBER_MISSED = "BIKE_NUMBER_MISSED"
        private const val REASON_BIKE_RESERVED_BY_OTHER_USER = "BIKE_RESERVED_BY_OTHER_USER"
        private const val REASON_BIKE_ALREADY_IN_USE ="BIKE_ALREADY_IN_USE"
        private const val REASON_BIKE_IN_PAUSE = "BIKE_IN_PAUSE"
        private const val REASON_PROMO_EXPIRED = "PROMO_EXPIRED"
        private const val REASON_PROMO_NOT_FOUND = "PROMO_NOT_FOUND"
        private const val REASON_PROMO_BONUS_ALREADY_RECEIVED = "PROMO_BONUS_ALREADY_RECEIVED"
        private const val REASON_PENALTY_NOT_FOUND = "PENALTY_NOT_FOUND"
        private const val REASON_PENALTY_ALREADY_PAID = "PENALTY_ALREADY_PAID"
        private const val REASON_PENALTY_CANCELED = "PENALTY_CANCELED"
        private const val REASON_COUPON_NOT_FOUND = "COUPON_NOT_FOUND"
        private const val REASON_NO_MORE_BONUSES = "NO_MORE_BONUSES"
        private const val REASON_COUPON_CODE_ALREADY_USED = "COUPON_CODE_ALREADY_USED"
        private const val REASON_NO_COMPLETED_RULES = "NO_COMPLETED_RULES"
        private const val REASON_CHARGE_FAILED = "CHARGE_FAILED"
        private const val REASON_CHARGE_ERROR = "CHARGE_ERROR"
        private const val REASON_BANK_ERROR = "BANK_ERROR"
        private const val REASON_PAYMENT_METHOD_NOT_FOUND = "PAYMENT_METHOD_NOT_FOUND"
        /**
         * Holds the same string the other methods match as TOO_FREQUENT_RESERVATION_SAME_BIKE.
         * Only the constant name differs.
         */
        private const val REASON_ALREADY_RESERVED_SAME_BIKE =
            "TOO_FREQUENT_RESERVATION_SAME_BIKE"
        private const val REASON_USER_SUBSCRIPTION_EXPIRED = "USER_SUBSCRIPTION_EXPIRED"
        private const val REASON_SUBSCRIPTION_NOT_FOUND = "SUBSCRIPTION_NOT_FOUND"
        private const val REASON_CATEGORY_TYPE_NOT_FOUND = "CATEGORY_TYPE_NOT_FOUND"
        private const val REASON_CATEGORY_NOT_FOUND = "CATEGORY_NOT_FOUND"

        private const val REASON_DESCRIPTION_MISSED = "DESCRIPTION_MISSED"
        private const val REASON_ADDRESS_MISSED = "ADDRESS_MISSED"
        private const val REASON_IMAGE_MISSED = "IMAGE_MISSED"
        private const val REASON_COMPLAIN_ALREADY_EXIST = "COMPLAIN_ALREADY_EXIST"
        private const val REASON_TYPE_ID_MISSED = "TYPE_ID_MISSED"

        private const val REASON_NO_BIND_CARD = "NO_BIND_CARD"
        private const val REASON_INVALID_SMS_CODE = "INVALID_SMS_CODE"

        private const val REASON_NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY"
        private const val REASON_EMPTY_FILE = "EMPTY_FILE"
        private const val REASON_INCORRECT_RIDE_STATUS = "INCORRECT_RIDE_STATUS"
        private const val REASON_RIDE_NOT_FOUND = "RIDE_NOT_FOUND"

        private const val REASON_PROFILE_NOT_FILLED = "PROFILE_NOT_FILLED"
        private const val REASON_BIKE_NOT_RESERVED = "BIKE_NOT_RESERVED"
        private const val REASON_NOT_OWN_PENALTY = "NOT_OWN_PENALTY"

        private const val REASON_USER_SUBSCRIPTION_NOT_FOUND =
            "USER_SUBSCRIPTION_NOT_FOUND"
        private const val REASON_MAX_RIDES_COUNT = "MAX_RIDES_COUNT"
        /**
         * The value has no trailing S even though the name does. The server string, not the name,
         * is what must match.
         */
        private const val REASON_NOT_PAID_RIDE_EXISTS = "NOT_PAID_RIDE_EXIST"
        private const val REASON_PAYMENT_IN_PROCESS = "PAYMENT_IN_PROCESS"
        private const val REASON_NOT_PAID_PENALTIES_EXISTS = "NOT_PAID_PENALTIES_EXIST"
        private const val REASON_NOT_ONE_TIME_SUBSCRIPTION = "NOT_ONE_TIME_SUBSCRIPTION"
        private const val REASON_NOT_ACCEPTABLE_SUBSCRIPTION = "NOT_ACCEPTABLE_SUBSCRIPTION"
        /**
         * Matches the server's upload-size code. The name refers to complaint photos, but matching
         * uses only the value.
         */
        private const val REASON_INCORRECT_SIZE_COMPLAIN_PHOTO = "MAX_UPLOAD_SIZE_EXCEEDED"

        /**
         * The rateRide group. ERROR_STATUS_UNAUTHORIZED and ERROR_STATUS_INTERNAL hold the same
         * 401 and 500 as HTTP_UNAUTHORIZED and HTTP_SERVER_ERROR above.
         */
        private const val ERROR_STATUS_UNAUTHORIZED = 401
        private const val ERROR_STATUS_INTERNAL = 500
        private const val ERROR_REASON_BIKE_NOT_FOUND = "BIKE_NOT_FOUND"
        private const val ERROR_REASON_CATEGORY_NOT_FOUND = "CATEGORY_NOT_FOUND"
        private const val ERROR_REASON_BIKE_RESERVED_BY_OTHER_USER = "BIKE_RESERVED_BY_OTHER_USER"
        private const val ERROR_REASON_BIKE_IN_PAUSE = "BIKE_IN_PAUSE"
        private const val ERROR_REASON_PROMO_EXPIRED = "PROMO_EXPIRED"
        private const val ERROR_REASON_LOW_BATTERY = "LOW_BATTERY"
        private const val ERROR_REASON_SUBSCRIPTION_NOT_FOUND = "SUBSCRIPTION_NOT_FOUND"
        private const val ERROR_REASON_ACCOUNT_IS_BLOCKED = "ACCOUNT_IS_BLOCKED"
        private const val ERROR_REASON_PENALTY_NOT_FOUND = "PENALTY_NOT_FOUND"
        private const val ERROR_REASON_PAYMENT_METHOD_NOT_FOUND = "PAYMENT_METHOD_NOT_FOUND"
        private const val ERROR_REASON_MAX_RIDES_COUNT = "MAX_RIDES_COUNT"
        /**
         * Despite its name, this matches NOT_ENOUGH_MONEY_ON_BALANCE, which rateRide turns into
         * MinimalRideAmountException. The plain NOT_ENOUGH_MONEY code is
         * ERROR_REASON_NOT_ENOUGH_MONEY_EXCEPTION below.
         */
        private const val ERROR_REASON_NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY_ON_BALANCE"
        private const val ERROR_REASON_NOT_ACCEPTABLE_SUBSCRIPTION = "NOT_ACCEPTABLE_SUBSCRIPTION"
        private const val ERROR_REASON_NO_MORE_BONUSES = "NO_MORE_BONUSES"
        private const val ERROR_REASON_CHARGE_FAILED = "CHARGE_FAILED"
        private const val ERROR_REASON_EMPTY_FILE = "EMPTY_FILE"
        private const val ERROR_REASON_NOT_OWN_PENALTY = "NOT_OWN_PENALTY"
        private const val ERROR_REASON_CATEGORY_TYPE_NOT_FOUND = "CATEGORY_TYPE_NOT_FOUND"
        private const val ERROR_REASON_COUPON_NOT_FOUND = "COUPON_NOT_FOUND"
        private const val ERROR_REASON_COUPON_CODE_ALREADY_USED = "COUPON_CODE_ALREADY_USED"
        private const val ERROR_REASON_INVALID_SMS_CODE = "INVALID_SMS_CODE"
        private const val ERROR_REASON_NOT_ONE_TIME_SUBSCRIPTION = "NOT_ONE_TIME_SUBSCRIPTION"
        private const val ERROR_REASON_BIKE_IN_SERVICE_MODE = "BIKE_IN_SERVICE_MODE"
        private const val ERROR_REASON_COMPLAIN_ALREADY_EXIST = "COMPLAIN_ALREADY_EXIST"
        private const val ERROR_REASON_PENALTY_ALREADY_PAID = "PENALTY_ALREADY_PAID"
        private const val ERROR_REASON_CHARGE_ERROR = "CHARGE_ERROR"
        private const val ERROR_REASON_INCORRECT_RIDE_STATUS = "INCORRECT_RIDE_STATUS"
        private const val ERROR_REASON_USER_SUBSCRIPTION_NOT_FOUND = "USER_SUBSCRIPTION_NOT_FOUND"
        private const val ERROR_REASON_PAYMENT_IN_PROCESS = "PAYMENT_IN_PROCESS"
        private const val ERROR_REASON_PROMO_NOT_FOUND = "PROMO_NOT_FOUND"
        private const val ERROR_REASON_BIKE_NUMBER_MISSED = "BIKE_NUMBER_MISSED"
        private const val ERROR_REASON_ADDRESS_MISSED = "ADDRESS_MISSED"
        private const val ERROR_REASON_NO_COMPLETED_RULES = "NO_COMPLETED_RULES"
        private const val ERROR_REASON_TYPE_ID_MISSED = "TYPE_ID_MISSED"
        private const val ERROR_REASON_BIKE_ALREADY_IN_USE = "BIKE_ALREADY_IN_USE"
        private const val ERROR_REASON_NOT_PAID_RIDE_EXIST = "NOT_PAID_RIDE_EXIST"
        private const val ERROR_REASON_IMAGE_MISSED = "IMAGE_MISSED"
        private const val ERROR_REASON_USER_SUBSCRIPTION_EXPIRED = "USER_SUBSCRIPTION_EXPIRED"
        private const val ERROR_REASON_NOT_PAID_PENALTIES_EXIST = "NOT_PAID_PENALTIES_EXIST"
        private const val ERROR_REASON_MAX_UPLOAD_SIZE_EXCEEDED = "MAX_UPLOAD_SIZE_EXCEEDED"
        private const val ERROR_REASON_BIKE_OFFLINE = "BIKE_OFFLINE"
        private const val ERROR_REASON_PENALTY_CANCELED = "PENALTY_CANCELED"
        private const val ERROR_REASON_TOO_FREQUENT_RESERVATION_SAME_BIKE = "TOO_FREQUENT_RESERVATION_SAME_BIKE"
        private const val ERROR_REASON_PROFILE_NOT_FILLED = "PROFILE_NOT_FILLED"
        private const val ERROR_REASON_PROMO_BONUS_ALREADY_RECEIVED = "PROMO_BONUS_ALREADY_RECEIVED"
        private const val ERROR_REASON_NO_BIND_CARD = "NO_BIND_CARD"
        private const val ERROR_REASON_BIKE_NOT_RESERVED = "BIKE_NOT_RESERVED"
        private const val ERROR_REASON_BANK_ERROR = "BANK_ERROR"
        private const val ERROR_REASON_RIDE_NOT_FOUND = "RIDE_NOT_FOUND"
        private const val ERROR_REASON_DESCRIPTION_MISSED = "DESCRIPTION_MISSED"
        /**
         * Matches the plain NOT_ENOUGH_MONEY code, which rateRide maps to NotEnoughMoneyError with
         * the server message.
         */
        private const val ERROR_REASON_NOT_ENOUGH_MONEY_EXCEPTION = "NOT_ENOUGH_MONEY"
    }

    /**
     * Loads the penalties of a ride as a list. Shared exception classes here take their number as
     * the first constructor argument rather than the last. The outer handler tests the failure's
     * type with a chain of safe casts.
     */
    override suspend fun getRidePenalties(token: String, rideId: Long): List<PenaltyModelJson> {
        return try {
            ridesApi.getRidePenalties(token, rideId)
        } catch (exception: HttpException) {
            // jsonAdapter supplies the decoder for the error container. It is used only when the
            // status is neither 401 nor 500.
            val errorAdapter = jsonAdapter(ApiErrorContainerJson::class.java)
            // Only 401 and 500 have branches. Any other code falls through to the body decoding
            // below.
            when (exception.code()) {
                401 -> {
                    App.instance.logout()
                    throw exception
                }

                // A 500 gives BikeStatusException with kind 0 passed first, then the reason phrase
                // and the HttpException.
                500 -> throw BikeStatusException(0, exception.message(), exception)
            }
            try {
                // A missing response or body rethrows the original HttpException, which passes
                // through the JsonEncodingException catch.
                val errorBody = exception.response()?.errorBody() ?: throw exception
                // The error body is read from a copy of its buffer
                val errorJson = errorBody.source().buffer.clone()
                    .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                    .string()
                // The whole chain is one throw: decode the body, take apierror, then map it inside
                // run. If decoding yields null, run is skipped and the elvis throws the original
                // HttpException. Inside run, this is the error object, so message, status and
                // reasonCode are the server's fields.
                throw (errorAdapter.fromJson(errorJson)?.apierror
                    ?.run {
                        when (this.reasonCode) {
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "NOT_ENOUGH_MONEY" -> app.exception.NotEnoughMoneyError(
                                message,
                                exception
                            )

                            "COUPON_NOT_FOUND" -> ErrorWithKind(0, message, exception)
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message, exception)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(message, exception)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(message, exception)
                            "ADDRESS_MISSED" -> AddressMissedException(message, exception)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseException(message, exception)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message, exception)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(3, message, exception)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(5, message, exception)
                            "PENALTY_NOT_FOUND" -> RideLimitException(3, message, exception)
                            "CHARGE_FAILED" -> PenaltyException(0, message, exception)
                            "CHARGE_ERROR" -> ChargeErrorException(message, exception)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message, exception)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedException(message, exception)
                            "NOT_OWN_PENALTY" -> PenaltyException(2, message, exception)
                            "PENALTY_CANCELED" -> BikeStatusException(3, message, exception)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(2, message, exception)
                            "NO_BIND_CARD" -> {
                                NoBindCardException(message, exception)
                            }

                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(5, message, exception)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, message, exception)
                            "IMAGE_MISSED" -> ImageMissedException(message, exception)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(message, exception)
                            "BANK_ERROR" -> BankErrorException(message, exception)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(5, message, exception)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeException(message, exception)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(6, message, exception)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(2, message, exception)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(message, exception)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message, exception)
                            "NO_COMPLETED_RULES" -> RideLimitException(4, message, exception)
                            "PROMO_EXPIRED" -> BikeStatusException(4, message, exception)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(3, message, exception)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message, exception)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(2, message, exception)
                            "BIKE_IN_PAUSE" -> PenaltyException(6, message, exception)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(6, message, exception)
                            "NO_MORE_BONUSES" -> ErrorWithKind(4, message, exception)
                            "MAX_RIDES_COUNT" -> RideLimitException(1, message, exception)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(1, message, exception)
                            "BIKE_OFFLINE" -> BikeStatusException(6, message, exception)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                message,
                                exception
                            )

                            "LOW_BATTERY" -> BikeStatusException(1, message, exception)
                            "PAYMENT_IN_PROCESS" -> {
                                ErrorWithKind(2, message, exception)
                            }

                            "PROFILE_NOT_FILLED" -> ErrorCodeException(4, message, exception)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(4, message, exception)
                            "EMPTY_FILE" -> ErrorCodeException(1, message, exception)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                5,
                                message,
                                exception
                            )

                            "PROMO_NOT_FOUND" -> ErrorCodeException(5, message, exception)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, message, exception)
                            else -> {
                                // Unknown codes keep status, message and reason code, with the
                                // HttpException as cause.
                                StatusException(this.status, this.message, this.reasonCode, exception)
                            }
                        }
                    } ?: exception)
            } catch (parseException: JsonEncodingException) {
                // Malformed error JSON becomes PenaltyException with kind 1, passed first as in
                // the rest of this method.
                throw PenaltyException(1, parseException.message.toString(), parseException)
            }
        } catch (throwable: Throwable) {
            (throwable as? UnknownHostException?)?.run {
                throw NoNetworkException()
            }
            (throwable as? TimeoutException?)?.run {
                // A java.util.concurrent TimeoutException is not an IOException, so it gets its
                // own step. It maps to ErrorWithKind with kind 3, the same as a socket timeout.
                throw ErrorWithKind(3, throwable.localizedMessage, throwable)
            }
            (throwable as? SocketTimeoutException?)?.run {
                throw ErrorWithKind(3, throwable.localizedMessage, throwable)
            }
            (throwable as? IOException?)?.run {
                // Any remaining I/O failure becomes NetworkException without keeping the original
                // exception.
                throw NetworkException()
            }
            // Everything not matched above, such as a coroutine CancellationException or a runtime
            // error, leaves unchanged.
            throw throwable
        }
    }

    /**
     * Lists a user's rides. runCatching with ridesApi as receiver runs ridesApi.getRides and
     * captures any Throwable, including coroutine cancellation, which reaches the else branch
     * below and is rethrown unchanged. A successful list passes through getOrElse untouched.
     */
    override suspend fun getRides(userId: String): List<RideModelJson> =
        ridesApi.runCatching { getRides(userId) }.getOrElse { ex ->
            if (ex !is HttpException) {
                // Non-HTTP failures are mapped and thrown first. After this block, the compiler
                // smart-casts ex to HttpException, which is why code() and response() work below.
                throw when (ex) {
                    is UnknownHostException -> NoNetworkException()
                    is TimeoutException, is SocketTimeoutException -> ErrorWithKind(ex.localizedMessage, ex, 3)
                    is IOException -> NetworkException()
                    else -> ex
                }
            }
            // The indexing operator on JsonAdapterProvider is used here to get the decoder for the
            // error container.
            val adapter = JsonAdapterProvider[ApiErrorContainerJson::class.java]
            // This when has no subject, so the first true condition wins: 401 is checked before
            // 500, and both come before any body reading.
            when {
                ex.code() == 401 -> {
                    // The session is cleared, then the unmapped HttpException is rethrown.
                    App.instance.logout()
                    throw ex
                }
                // A 500 becomes BikeStatusException with kind 0 and the HTTP reason phrase.
                ex.code() == 500 -> throw BikeStatusException(ex.message(), ex, 0)
                else -> try {
                    // The error body is read from a copy of its buffer.
                    val error = ex.response()?.errorBody()?.let {
                        // The copied bytes are wrapped as a ResponseBody. string() decodes them
                        // using a byte-order mark or the content-type charset, UTF-8 otherwise,
                        // and then closes the wrapper, not the original body.
                        it.source().buffer.clone().asResponseBody(it.contentType(), it.contentLength()).string()
                    } ?: throw ex
                    // A missing body and a body that decodes to JSON null both rethrow the
                    // original HttpException.
                    val apierror = adapter.fromJson(error)?.apierror
                        ?: throw ex
                    // Branches are grouped by exception class, with the number as last argument.
                    // Example: CHARGE_FAILED gives PenaltyException(message, ex, 0), and
                    // BIKE_OFFLINE gives BikeStatusException(message, ex, 6).
                    throw when (apierror.reasonCode) {
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apierror.message, ex)
                        "ADDRESS_MISSED" -> AddressMissedException(apierror.message, ex)
                        "BANK_ERROR" -> BankErrorException(apierror.message, ex)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apierror.message, ex)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(apierror.message, ex)
                        "CHARGE_ERROR" -> ChargeErrorException(apierror.message, ex)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apierror.message, ex)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(apierror.message, ex)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apierror.message, ex)
                        "NO_BIND_CARD" -> NoBindCardError(apierror.message, ex)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(apierror.message, ex)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apierror.message, ex)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apierror.message, ex)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(apierror.message, ex)
                        "IMAGE_MISSED" -> ImageMissedException(apierror.message, ex)
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(apierror.message, ex)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apierror.message, ex)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apierror.message, ex)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(apierror.message, ex)

                        "LOW_BATTERY" -> BikeStatusException(apierror.message, ex, 1)

                        "NO_MORE_BONUSES" -> ErrorWithKind(apierror.message, ex, 4)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(apierror.message, ex, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apierror.message, ex, 1)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(apierror.message, ex, 0)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apierror.message, ex, 5)

                        "PROMO_EXPIRED" -> BikeStatusException(apierror.message, ex, 4)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apierror.message, ex, 5)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apierror.message, ex, 2)
                        "PENALTY_CANCELED" -> BikeStatusException(apierror.message, ex, 3)
                        "BIKE_OFFLINE" -> BikeStatusException(apierror.message, ex, 6)

                        "BIKE_IN_PAUSE" -> PenaltyException(apierror.message, ex, 6)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apierror.message, ex, 5)
                        "CHARGE_FAILED" -> PenaltyException(apierror.message, ex, 0)
                        "NOT_OWN_PENALTY" -> PenaltyException(apierror.message, ex, 2)
                        "PENALTY_ALREADY_PAID" -> PenaltyException(apierror.message, ex, 3)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apierror.message, ex, 4)

                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apierror.message, ex, 0)
                        "EMPTY_FILE" -> ErrorCodeException(apierror.message, ex, 1)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apierror.message, ex, 2)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 3)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(apierror.message, ex, 4)
                        "PROMO_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 5)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 6)

                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(apierror.message, ex, 2)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(apierror.message, ex, 0)
                        "MAX_RIDES_COUNT" -> RideLimitException(apierror.message, ex, 1)
                        "NO_COMPLETED_RULES" -> RideLimitException(apierror.message, ex, 4)
                        "PENALTY_NOT_FOUND" -> RideLimitException(apierror.message, ex, 3)
                        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apierror.message, ex, 6)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apierror.message, ex, 5)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()

                        else -> StatusException(apierror.status, apierror.message, apierror.reasonCode, ex)
                    }
                } catch (e: JsonEncodingException) {
                    // Malformed error JSON becomes PenaltyException with kind 1 and the parser's
                    // message.
                    throw PenaltyException(e.message.toString(), e, 1)
                }
            }
        }

    /**
     * The warning is suppressed because the inner catch (e: JsonEncodingException) reuses the name
     * e of the enclosing catch (e: HttpException). Inside that inner catch, e refers to the parse
     * exception.
     */
    @Suppress("NAME_SHADOWING")
    override suspend fun turnOffLight(token: String, rideId: Int): RideModelJson {
        // Turns the light off for the ride and returns the updated ride. Like finishRide, it maps
        // each reason code to a dedicated class. It uses its own exception types for 500, for
        // parse failures and for timeouts.
        try {
            return ridesApi.turnOffLight(token, rideId)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // The status code is read once and compared with 401, then 500.
            val code = e.code()
            if (code == 401) {
                // Logs out, then rethrows the original HttpException to the caller.
                App.instance.logout()
                throw e
            }
            if (code == 500) {
                // A 500 becomes InternalServerErrorException with the reason phrase and the HTTP
                // cause. No body is read.
                throw InternalServerErrorException(e.message(), e)
            }
            try {
                val errorResponse = e.response()?.errorBody()
                // With no error body, the original HttpException is rethrown. Because it is not a
                // JsonEncodingException, the inner catch lets it through.
                if (errorResponse == null) {
                    throw e
                } else {
                    // Read a copy of the buffered error body so the original stays untouched
                    val errorBodySource: BufferedSource = errorResponse.source().buffer.clone()
                    val contentType = errorResponse.contentType()
                    // The original body is closed once its bytes are copied and its content type
                    // is read. Decoding uses only the copy.
                    errorResponse.close()
                    // Example: the header "application/json; charset=UTF-16" selects UTF-16, a
                    // missing header selects UTF-8, and a byte-order mark in the copy overrides
                    // both.
                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    val bodyString = errorBodySource.use { src ->
                        src.readString(src.readBomAsCharset(charset))
                    }
                    // The decoded value is cast to the nullable container type. A JSON null still
                    // falls to the elvis and rethrows the original HttpException.
                    val errorContainer =
                        adapter.fromJson(bodyString) as ApiErrorContainerJson? ?: throw e
            
                    val apiError = errorContainer.apierror
                    // Each branch builds one exception, and the throw in front of the when raises
                    // it. Example: PROMO_EXPIRED yields PromoExpiredException(message, e), and
                    // NOT_ENOUGH_MONEY_ON_BALANCE yields MinimalRideAmountException with neither
                    // message nor cause.
                    throw when (apiError.reasonCode) {
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> {
                            val message = apiError.message
                            MaxUploadSizeExceededException(message, e)
                        }
                        "IMAGE_MISSED" -> {
                            val message = apiError.message
                            ImageMissedException(message, e)
                        }
                        "DESCRIPTION_MISSED" -> {
                            val message = apiError.message
                            DescriptionMissedException(message, e)
                        }
                        "COUPON_NOT_FOUND" -> {
                            val message = apiError.message
                            CouponNotFoundException(message, e)
                        }
                        "COUPON_CODE_ALREADY_USED" -> {
                            val message = apiError.message
                            CouponCodeAlreadyUsedException(message, e)
                        }
                        "PROMO_NOT_FOUND" -> {
                            val message = apiError.message
                            PromoNotFoundException(message, e)
                        }
                        "USER_SUBSCRIPTION_NOT_FOUND" -> {
                            val message = apiError.message
                            UserSubscriptionNotFoundException(message, e)
                        }
                        "USER_SUBSCRIPTION_EXPIRED" -> {
                            val message = apiError.message
                            UserSubscriptionExpiredException(message, e)
                        }
                        "PAYMENT_IN_PROCESS" -> {
                            val message = apiError.message
                            PaymentInProcessException(message, e)
                        }
                        "MAX_RIDES_COUNT" -> {
                            val message = apiError.message
                            MaxRidesCountException(message, e)
                        }
                        "NOT_PAID_RIDE_EXIST" -> {
                            val message = apiError.message
                            NotPaidRideExistException(message, e)
                        }
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                            val message = apiError.message
                            TooFrequentReservationSameBikeException(message, e)
                        }
                        "BIKE_NOT_FOUND" -> {
                            val message = apiError.message
                            BikeNotFoundError(message, e)
                        }
                        "BIKE_ALREADY_IN_USE" -> {
                            val message = apiError.message
                            // BikeInUseException is the import alias of
                            // app.exception.BikeAlreadyInUseError, so this is the same class the
                            // other methods throw for BIKE_ALREADY_IN_USE.
                            BikeInUseException(message, e)
                        }
                        "BIKE_NOT_RESERVED" -> {
                            val message = apiError.message
                            BikeNotReservedException(message, e)
                        }
                        "INCORRECT_RIDE_STATUS" -> {
                            val message = apiError.message
                            IncorrectRideStatusError(message, e)
                        }
                        "BANK_ERROR" -> {
                            val message = apiError.message
                            BankErrorException(message, e)
                        }
                        "CHARGE_ERROR" -> {
                            val message = apiError.message
                            ChargeErrorException(message, e)
                        }
                        "NO_BIND_CARD" -> {
                            NoBindCardException(apiError.message, e)
                        }
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiError.message, e)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message, e)
                        "COMPLAIN_ALREADY_EXIST" -> {
                            val message = apiError.message
                            ComplainExistsException(message, e)
                        }
                        "ACCOUNT_IS_BLOCKED" -> {
                            val message = apiError.message
                            // ACCOUNT_IS_BLOCKED becomes AccountIsBlockedException here, a
                            // different class from the AccountBlockedException that finishRide
                            // throws for the same code.
                            AccountIsBlockedException(message, e)
                        }
                        "RIDE_NOT_FOUND" -> {
                            val message = apiError.message
                            RideNotFoundException(message, e)
                        }
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> {
                            val message = apiError.message
                            NotAcceptableSubscriptionException(message, e)
                        }
                        "SUBSCRIPTION_NOT_FOUND" -> {
                            val message = apiError.message
                            SubscriptionNotFoundException(message, e)
                        }
                        "NOT_ONE_TIME_SUBSCRIPTION" -> {
                            val message = apiError.message
                            NotOneTimeSubscriptionException(message, e)
                        }
                        "CATEGORY_NOT_FOUND" -> {
                            val message = apiError.message
                            CategoryNotFoundException(message, e)
                        }
                        "CATEGORY_TYPE_NOT_FOUND" -> {
                            val message = apiError.message
                            CategoryTypeNotFoundException(message, e)
                        }
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "PAYMENT_METHOD_NOT_FOUND" -> {
                            val message = apiError.message
                            PaymentMethodNotFoundException(message, e)
                        }
                        "ADDRESS_MISSED" -> {
                            val message = apiError.message
                            AddressMissedException(message, e)
                        }
                        "EMPTY_FILE" -> EmptyFileException(apiError.message, e)
                        "PROFILE_NOT_FILLED" -> ProfileNotFilledException(apiError.message, e)
                        "INVALID_SMS_CODE" -> {
                            val message = apiError.message
                            InvalidSmsCodeException(message, e)
                        }
                        "TYPE_ID_MISSED" -> {
                            val message = apiError.message
                            TypeIdMissedException(message, e)
                        }
                        "BIKE_IN_PAUSE" -> {
                            val message = apiError.message
                            BikeInPauseException(message, e)
                        }
                        "PENALTY_NOT_FOUND" -> {
                            val message = apiError.message
                            PenaltyNotFoundException(message, e)
                        }
                        "NOT_OWN_PENALTY" -> {
                            val message = apiError.message
                            NotOwnPenaltyException(message, e)
                        }
                        "PENALTY_ALREADY_PAID" -> {
                            val message = apiError.message
                            PenaltyAlreadyPaidException(message, e)
                        }
                        "CHARGE_FAILED" -> {
                            val message = apiError.message
                            ChargeFailedException(message, e)
                        }
                        "PROMO_BONUS_ALREADY_RECEIVED" -> {
                            val message = apiError.message
                            PromoBonusAlreadyReceivedException(message, e)
                        }
                        "NO_MORE_BONUSES" -> {
                            val message = apiError.message
                            NoMoreBonusesException(message, e)
                        }
                        "PROMO_EXPIRED" -> {
                            val message = apiError.message
                            PromoExpiredException(message, e)
                        }
                        "NO_COMPLETED_RULES" -> {
                            val message = apiError.message
                            NoCompletedRulesException(message, e)
                        }
                        "BIKE_RESERVED_BY_OTHER_USER" -> {
                            val message = apiError.message
                            BikeReservedByOtherUserException(message, e)
                        }
                        "PENALTY_CANCELED" -> {
                            val message = apiError.message
                            PenaltyCanceledException(message, e)
                        }
                        "NOT_PAID_PENALTIES_EXIST" -> {
                            val message = apiError.message
                            // NOT_PAID_PENALTIES_EXIST becomes UnpaidPenaltiesExistException here,
                            // while finishRide uses NotPaidPenaltiesExistException for the same
                            // code.
                            UnpaidPenaltiesExistException(message, e)
                        }
                        "LOW_BATTERY" -> LowBatteryException(apiError.message, e)
                        "BIKE_OFFLINE" -> BikeOfflineException(apiError.message, e)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, e)
                        else -> CommonApiException(apiError.status, apiError.message, apiError.reasonCode, e)
                    }
                }
            } catch (e: JsonEncodingException) {
                // Here e is the JsonEncodingException, which shadows the HttpException. Malformed
                // JSON becomes HttpFailedResponseException with the parser's message.
                throw HttpFailedResponseException(e.message.toString(), e)
            }

        } catch (e: Throwable) {
            // Reached only by non-HTTP failures of ridesApi.turnOffLight. The else-if chain tests
            // UnknownHostException and both timeout types before IOException, because
            // SocketTimeoutException and UnknownHostException are IOExceptions. Timeouts become
            // TimeOutNetworkException.
            if (e is UnknownHostException) {
                throw NoNetworkException()
            } else if (e is TimeoutException || e is SocketTimeoutException) {
                throw TimeOutNetworkException(e.localizedMessage, e)
            } else if (e is IOException) {
                throw NetworkException()
            } else {
                throw e
            }
        }
        
    }

    // Calls the rides API and maps HTTP and network failures to the app's error types.
    override suspend fun changeGear(token: String, rideId: Int, json: ChangeGearJson): RideModelJson =
        try {
            // The try is the whole expression body, so on success the changed ride is the method's
            // result.
            ridesApi.changeGear(token, rideId, json)
        } catch (http: HttpException) {
            val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // Compared with HttpURLConnection's constants: HTTP_UNAUTHORIZED is 401 and
            // HTTP_INTERNAL_ERROR is 500.
            http.code().let {
                when (it) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // Logs out, then rethrows the unmapped HttpException.
                        App.instance.logout()
                        throw http
                    }

                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        // A 500 becomes BikeStatusException with kind 0 and the reason phrase. The
                        // body is not read.
                        throw BikeStatusException(message = http.message(), cause = http, kind = 0)
                    }

                    else -> run {
                        // The parse try sits inside run within the else branch, so it only applies
                        // to statuses other than 401 and 500.
                        try {
                            // A missing response or error body rethrows the original http
                            // exception.
                            val errorBody = http.response()?.errorBody() ?: throw http
                            // Reads the error body from a copy of its buffer
                            val buffer = errorBody.source().buffer.clone()
                            val contentType = errorBody.contentType()
                            errorBody.contentLength()
                            // The copy is decoded using a byte-order mark if present, else the
                            // content type's charset, else UTF-8. use closes the copy afterwards.
                            val errorString = buffer.use { source ->
                                source.readString(
                                    source.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                                )
                            }
                            // A JSON null skips the let, and the elvis below throws the original
                            // http exception. Otherwise the when's result is thrown. Example:
                            // BIKE_IN_PAUSE yields PenaltyException with kind 6. The named
                            // arguments list cause first, but every kind number equals
                            // resumeRide's for the same code.
                            throw errorAdapter.fromJson(errorString)?.let {
                                when (it.apierror.reasonCode) {
                                    "CHARGE_FAILED" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "EMPTY_FILE" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(cause = http, message = it.apierror.message)

                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BANK_ERROR" -> BankErrorException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "LOW_BATTERY" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "IMAGE_MISSED" -> ImageMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NO_BIND_CARD" -> NoBindCardError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()

                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    else -> StatusException(
                                        it.apierror.status,
                                        it.apierror.message,
                                        it.apierror.reasonCode,
                                        http
                                    )
                                }

                            } ?: throw http
                        } catch (e: JsonEncodingException) {
                            // Error body that could not be parsed
                            throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            // Reached only by non-HTTP failures of ridesApi.changeGear. These ifs run in order, so
            // the UnknownHostException and timeout checks must stay above the IOException check
            // that would also match them.
            if (ex is UnknownHostException) {
                throw NoNetworkException()
            }
            if (ex is TimeoutException || ex is SocketTimeoutException) {
                // Both timeout types become ErrorWithKind with kind 3 and keep the original
                // failure as cause.
                throw ErrorWithKind(message = ex.localizedMessage, cause = ex, kind = 3)
            }
            if (ex is IOException) {
                throw NetworkException()
            }
            throw ex
        }

    // Remote data source for rides. setRating sends the rating to the rides API and maps failures,
    // from HTTP error bodies or network errors, to the app's exceptions.
    override suspend fun rateRide(uid: String, rideId: Int, comment: RatingJson) {
        try {
            // The API result is not used. The method returns Unit on success and only throws on
            // failure.
            ridesApi.rateRide(uid, rideId, comment)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)

            // Compared with the ERROR_STATUS_ constants, which hold 401 and 500.
            when (e.code()) {
                ERROR_STATUS_UNAUTHORIZED -> {
                    // Logs out, then rethrows the original HttpException unmapped.
                    App.instance.logout()
                    throw e
                }
                // A 500 gives BikeStatusException with kind 0. In this method the constructors
                // take the cause under the parameter name original.
                ERROR_STATUS_INTERNAL -> throw BikeStatusException(message = e.message(), original = e, kind = 0)
                else -> {
                    try {
                        // A missing response or body rethrows e, which passes through the
                        // JsonEncodingException catch below.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Reads a copy of the body so the original stream stays unconsumed
                        val json = errorBody.source().buffer.clone()
                            .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                            .string()

                        // A JSON null skips the let, and the trailing elvis rethrows e. Otherwise
                        // the let throws from inside, so it never yields a value.
                        adapter.fromJson(json)?.let {
                            val apiError = it.apierror

                            // Exception classes shared by several reason codes take a kind that tells them apart
                            throw when (apiError.reasonCode) {
                                // Matching uses the ERROR_REASON_ constant values. Example: a body
                                // whose reasonCode is "BIKE_NOT_FOUND" throws BikeNotFoundError
                                // with the server message and the HttpException as original.
                                ERROR_REASON_BIKE_NOT_FOUND -> BikeNotFoundError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_CATEGORY_NOT_FOUND -> CategoryNotFoundException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_BIKE_RESERVED_BY_OTHER_USER -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                ERROR_REASON_BIKE_IN_PAUSE -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                ERROR_REASON_PROMO_EXPIRED -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 4
                                )

                                ERROR_REASON_LOW_BATTERY -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 1
                                )

                                ERROR_REASON_SUBSCRIPTION_NOT_FOUND -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 5
                                )

                                ERROR_REASON_ACCOUNT_IS_BLOCKED -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 0
                                )

                                ERROR_REASON_PENALTY_NOT_FOUND -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 3
                                )

                                ERROR_REASON_PAYMENT_METHOD_NOT_FOUND -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 3
                                )

                                ERROR_REASON_MAX_RIDES_COUNT -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 1
                                )

                                // ERROR_REASON_NOT_ENOUGH_MONEY holds
                                // "NOT_ENOUGH_MONEY_ON_BALANCE". That code builds
                                // MinimalRideAmountException with no message and no original.
                                ERROR_REASON_NOT_ENOUGH_MONEY -> MinimalRideAmountException()

                                ERROR_REASON_NOT_ACCEPTABLE_SUBSCRIPTION -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                ERROR_REASON_NO_MORE_BONUSES -> ErrorWithKind(
                                    message = apiError.message,
                                    original = e,
                                    kind = 4
                                )

                                ERROR_REASON_CHARGE_FAILED -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 0
                                )

                                ERROR_REASON_EMPTY_FILE -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 1
                                )

                                ERROR_REASON_NOT_OWN_PENALTY -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                ERROR_REASON_CATEGORY_TYPE_NOT_FOUND -> CategoryTypeNotFoundException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_COUPON_NOT_FOUND -> ErrorWithKind(
                                    message = apiError.message,
                                    original = e,
                                    kind = 0
                                )

                                ERROR_REASON_COUPON_CODE_ALREADY_USED -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 0
                                )

                                ERROR_REASON_INVALID_SMS_CODE -> InvalidSmsCodeError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_NOT_ONE_TIME_SUBSCRIPTION -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 5
                                )

                                ERROR_REASON_BIKE_IN_SERVICE_MODE -> BikeInServiceModeError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_COMPLAIN_ALREADY_EXIST -> ComplainExistsException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_PENALTY_ALREADY_PAID -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 3
                                )

                                ERROR_REASON_CHARGE_ERROR -> ChargeErrorException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_INCORRECT_RIDE_STATUS -> IncorrectRideStatusError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_USER_SUBSCRIPTION_NOT_FOUND -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                ERROR_REASON_PAYMENT_IN_PROCESS -> ErrorWithKind(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                ERROR_REASON_PROMO_NOT_FOUND -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 5
                                )

                                ERROR_REASON_BIKE_NUMBER_MISSED -> BikeNumberMissedException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_ADDRESS_MISSED -> AddressMissedException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_NO_COMPLETED_RULES -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 4
                                )

                                ERROR_REASON_TYPE_ID_MISSED -> TypeIdMissedException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_BIKE_ALREADY_IN_USE -> BikeAlreadyInUseError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_NOT_PAID_RIDE_EXIST -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                ERROR_REASON_IMAGE_MISSED -> ImageMissedException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_USER_SUBSCRIPTION_EXPIRED -> ErrorWithKind(
                                    message = apiError.message,
                                    original = e,
                                    kind = 5
                                )

                                ERROR_REASON_NOT_PAID_PENALTIES_EXIST -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                ERROR_REASON_MAX_UPLOAD_SIZE_EXCEEDED -> ErrorWithKind(
                                    message = apiError.message,
                                    original = e,
                                    kind = 1
                                )

                                ERROR_REASON_BIKE_OFFLINE -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                ERROR_REASON_PENALTY_CANCELED -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 3
                                )

                                ERROR_REASON_TOO_FREQUENT_RESERVATION_SAME_BIKE -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 5
                                )

                                ERROR_REASON_PROFILE_NOT_FILLED -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 4
                                )

                                ERROR_REASON_PROMO_BONUS_ALREADY_RECEIVED -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 4
                                )

                                ERROR_REASON_NO_BIND_CARD -> NoBindCardError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_BIKE_NOT_RESERVED -> BikeNotReservedError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_BANK_ERROR -> BankErrorException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_RIDE_NOT_FOUND -> RideNotFoundException(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_DESCRIPTION_MISSED -> DescriptionMissedException(
                                    message = apiError.message,
                                    original = e
                                )

                                // This constant holds the plain "NOT_ENOUGH_MONEY" code, which
                                // keeps the server message, unlike the balance case above.
                                ERROR_REASON_NOT_ENOUGH_MONEY_EXCEPTION -> NotEnoughMoneyError(
                                    message = apiError.message,
                                    original = e
                                )

                                else -> StatusException(
                                    status = apiError.status,
                                    message = apiError.message,
                                    reason = apiError.reasonCode,
                                    original = e
                                )
                            }
                        } ?: throw e
                    } catch (exception: JsonEncodingException) {
                        // The error body could not be parsed
                        throw PenaltyException(message = exception.message.toString(), original = exception, kind = 1)
                    }
                }
            }
        } catch (e: Throwable) {
            // Only failures of ridesApi.rateRide other than HttpException reach here.
            // UnknownHostException and SocketTimeoutException are tested before IOException
            // because both extend it. Timeouts become ErrorWithKind with kind 3.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                    message = e.localizedMessage,
                    original = e,
                    kind = 3
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }

    /**
     * Fetches a ride through executeNetworkCall, which applies handleHttpError to HTTP failures
     * and the shared network mapping to the rest. rideAmount is passed to the API unchanged.
     */
    override suspend fun getRide(rideId: String, rideAmount: Int): RideModelJson = executeNetworkCall {
        ridesApi.getRide(rideId, rideAmount)
    }

    /**
     * Pauses a ride and returns it. Its exception constructors take extra leading and trailing
     * numbers. The decoded container is read through its error and code fields rather than
     * apierror and reasonCode.
     */
    override suspend fun pauseRide(rideId: String, rideAmount: Int): RideModelJson = try {
        ridesApi.pauseRide(rideId, rideAmount)
    } catch (httpException: HttpException) {
        // Decoder for the error container. It is used only for statuses other than 401 and 500.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // Only 401 and 500 have branches here. Every other code continues to the decoding below.
        when (httpException.code()) {
            401 -> {
                // Logs out, then rethrows the original HttpException unmapped.
                App.instance.logout()
                throw httpException
            }
            // A 500 builds BikeStatusException from five positional arguments, with the reason
            // phrase second and the HttpException third.
            500 -> throw BikeStatusException(0, httpException.message(), httpException, 1, 0)
        }
        try {
            // A missing response or body rethrows the original HttpException, which passes through
            // the JsonEncodingException catch.
            val errorBody = httpException.response()?.errorBody() ?: throw httpException
            // Copy of the bytes already buffered by the body's source. Reading the copy leaves the
            // original body's bytes in place.
            val buffer = errorBody.source().buffer.clone()
            val contentType = errorBody.contentType()
            errorBody.contentLength()
            // use closes the copy once read. The charset comes from a byte-order mark, else the
            // content type, else UTF-8.
            val body = buffer.use {
                val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                it.readString(it.readBomAsCharset(charset))
            }
            // A body that decodes to JSON null rethrows the original HttpException.
            val container = adapter.fromJson(body) ?: throw httpException
            // In this method the parsed error lives in container.error, and its reason code is
            // error.code. status and message are read from the same object.
            val error = container.error
            // The last argument of the shared exception classes selects the error kind.
            throw when (error.code) {
                "BIKE_NOT_FOUND" -> BikeNotFoundError(0, error.message, httpException, 1)
                "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, error.message, httpException, 1)
                "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, error.message, httpException, 1, 6)
                "BIKE_IN_PAUSE" -> PenaltyException(0, error.message, httpException, 1, 6)
                "PROMO_EXPIRED" -> BikeStatusException(0, error.message, httpException, 1, 4)
                "LOW_BATTERY" -> BikeStatusException(0, error.message, httpException, 1, 1)
                "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, error.message, httpException, 1, 5)
                "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, error.message, httpException, 1, 0)
                "PENALTY_NOT_FOUND" -> RideLimitException(0, error.message, httpException, 1, 3)
                "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, error.message, httpException, 1, 3)
                "MAX_RIDES_COUNT" -> RideLimitException(0, error.message, httpException, 1, 1)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException(0.0F, null, 3)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, error.message, httpException, 1, 2)
                "NO_MORE_BONUSES" -> ErrorWithKind(0, error.message, httpException, 1, 4)
                "CHARGE_FAILED" -> PenaltyException(0, error.message, httpException, 1, 0)
                "EMPTY_FILE" -> ErrorCodeException(0, error.message, httpException, 1, 1)
                "NOT_OWN_PENALTY" -> PenaltyException(0, error.message, httpException, 1, 2)
                "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, error.message, httpException, 1)
                "COUPON_NOT_FOUND" -> ErrorWithKind(0, error.message, httpException, 1, 0)
                "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, error.message, httpException, 1, 0)
                "INVALID_SMS_CODE" -> InvalidSmsCodeException(0, error.message, httpException, 1)
                "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, error.message, httpException, 1, 5)
                "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, error.message, httpException, 1)
                "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, error.message, httpException, 1)
                "PENALTY_ALREADY_PAID" -> PenaltyException(0, error.message, httpException, 1, 3)
                "CHARGE_ERROR" -> ChargeErrorException(0, error.message, httpException, 1)
                "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, error.message, httpException, 1)
                "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, error.message, httpException, 1, 6)
                "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, error.message, httpException, 1, 2)
                "PROMO_NOT_FOUND" -> ErrorCodeException(0, error.message, httpException, 1, 5)
                "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, error.message, httpException, 1)
                "ADDRESS_MISSED" -> AddressMissedException(0, error.message, httpException, 1)
                "NO_COMPLETED_RULES" -> RideLimitException(0, error.message, httpException, 1, 4)
                "TYPE_ID_MISSED" -> TypeIdMissedException(0, error.message, httpException, 1)
                "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, error.message, httpException, 1)
                "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, error.message, httpException, 1, 2)
                "IMAGE_MISSED" -> ImageMissedException(0, error.message, httpException, 1)
                "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, error.message, httpException, 1, 5)
                "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, error.message, httpException, 1, 2)
                "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, error.message, httpException, 1, 1)
                "BIKE_OFFLINE" -> BikeStatusException(0, error.message, httpException, 1, 6)
                "PENALTY_CANCELED" -> BikeStatusException(0, error.message, httpException, 1, 3)
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, error.message, httpException, 1, 5)
                "PROFILE_NOT_FILLED" -> ErrorCodeException(0, error.message, httpException, 1, 4)
                "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, error.message, httpException, 1, 4)
                "NO_BIND_CARD" -> NoBindCardException(0, error.message, httpException, 1)
                "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, error.message, httpException, 1)
                "BANK_ERROR" -> BankErrorException(0, error.message, httpException, 1)
                "RIDE_NOT_FOUND" -> RideNotFoundException(0, error.message, httpException, 1)
                "DESCRIPTION_MISSED" -> DescriptionMissedException(0, error.message, httpException, 1)
                "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, error.message, httpException, 1)
                else -> StatusException(error.status, error.message, error.code, httpException)
            }
        } catch (jsonException: JsonEncodingException) {
            // Malformed error JSON becomes PenaltyException with the parser's message. The
            // five-argument form here matches the other constructors in this method.
            throw PenaltyException(0, jsonException.message.toString(), jsonException, 1, 1)
        }
    } catch (ex: Throwable) {
        // Reached only by non-HTTP failures of ridesApi.pauseRide. Timeouts become ErrorWithKind
        // through the five-argument form. UnknownHostException and SocketTimeoutException come
        // before IOException because both extend it.
        when (ex) {
            is UnknownHostException -> throw NoNetworkException()
            is TimeoutException, is SocketTimeoutException ->
                throw ErrorWithKind(0, ex.localizedMessage, ex, 1, 3)
            is IOException -> throw NetworkException()
            else -> throw ex
        }
    }

    /**
     * Starts a ride through executeNetworkCall, so HTTP failures go through handleHttpError and
     * network failures through the shared mapping. rideAmount is passed through unchanged.
     */
    override suspend fun startRide(rideId: String, rideAmount: Int): RideModelJson = executeNetworkCall {
        ridesApi.startRide(rideId, rideAmount)
    }

    /**
     * The socket the repository opened. Any errors reach the socket's listeners rather than being
     * mapped like the REST calls.
     */
    fun startConnection(): Socket {
        // Returns the socket held by socketIO. No connect call is made here.
        return socketIO.socket
    }

    fun subscribeOnNewRide(): LiveData<RideModelJson> {
        // Hands out socketIO.rideChanged. observeCurrentRide reads the same property typed as
        // nullable.
        return socketIO.rideChanged
    }

    /**
     * Turns the light on with the given onLight value and returns the ride. Every mapping branch
     * throws by itself instead of yielding a value to an outer throw.
     */
    override suspend fun turnOnLight(rideId: String, onLight: Int): RideModelJson {
        // The try is a return expression, so on success the API's ride is the method's result.
        return try {
            ridesApi.turnOnLight(rideId, onLight)
        } catch (exception: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // Compared with HttpURLConnection's constants: HTTP_UNAUTHORIZED is 401 and
            // HTTP_INTERNAL_ERROR is 500.
            when (exception.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // Logs out, then rethrows the unmapped HttpException.
                    App.instance.logout()
                    throw exception
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    // A 500 builds BikeStatusException from five positional arguments, with the
                    // reason phrase second and the cause third.
                    throw BikeStatusException(0, exception.message(), exception, 1, 0)
                }

                else -> {
                    try {
                        // A missing response or body rethrows the original exception. Because it
                        // is not a JsonEncodingException, the catch at the end lets it through.
                        val errorBody = exception.response()?.errorBody() ?: throw exception
                        // The error body is read from a copy of its buffered source
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        // The copy is decoded with a byte-order mark's charset, else the content
                        // type's, else UTF-8, and use closes it afterwards.
                        val str = buffer.use {
                            it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                        }
                        // A body that decodes to JSON null rethrows the original HttpException.
                        val apiErrorContainerJson = adapter.fromJson(str) ?: throw exception
                        val apiError = apiErrorContainerJson.apierror
                        // The three server fields are copied into locals so the branches,
                        // including the else branch, read them without repeating apiError.
                        val respMessage = apiError.message
                        val status = apiError.status
                        val reasonCode = apiError.reasonCode

                        // Example: reasonCode PAYMENT_IN_PROCESS throws ErrorWithKind with kind 2,
                        // and an unknown code throws StatusException with the server's status,
                        // message and reason code.
                        when (reasonCode) {
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(message = respMessage, cause = exception)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(message = respMessage, cause = exception, kind = 1)
                            "EMPTY_FILE" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 1)
                            "CHARGE_ERROR" -> throw ChargeErrorException(message = respMessage, cause = exception)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 4)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = respMessage, cause = exception)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = respMessage, cause = exception)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 0)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = respMessage, cause = exception)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(message = respMessage, cause = exception, kind = 4)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 2)
                            "BIKE_OFFLINE" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 6)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 2)
                            "PENALTY_CANCELED" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 3)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(message = respMessage, cause = exception, kind = 6)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(message = respMessage, cause = exception, kind = 6)
                            "PROMO_EXPIRED" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 4)
                            "LOW_BATTERY" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 1)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(message = respMessage, cause = exception, kind = 5)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(message = respMessage, cause = exception, kind = 3)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 3)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 2)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 4)
                            "CHARGE_FAILED" -> throw PenaltyException(message = respMessage, cause = exception, kind = 0)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(message = respMessage, cause = exception, kind = 2)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = respMessage, cause = exception)
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = respMessage, cause = exception)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(message = respMessage, cause = exception, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(message = respMessage, cause = exception, kind = 0)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(message = respMessage, cause = exception, kind = 2)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = respMessage, cause = exception)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = respMessage, cause = exception)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(message = respMessage, cause = exception, kind = 3)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(message = respMessage, cause = exception, kind = 4)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 6)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(message = respMessage, cause = exception, kind = 5)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = respMessage, cause = exception)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = respMessage, cause = exception)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message = respMessage, cause = exception)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = respMessage, cause = exception)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = respMessage, cause = exception)
                            "IMAGE_MISSED" -> throw ImageMissedException(message = respMessage, cause = exception)
                            "NO_BIND_CARD" -> throw NoBindCardError(message = respMessage, cause = exception)
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(message = respMessage, cause = exception)
                            "BANK_ERROR" -> throw BankErrorException(message = respMessage, cause = exception)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = respMessage, cause = exception)
                            else -> throw StatusException(status, respMessage, reasonCode, exception)
                        }
                    } catch (parseException: JsonEncodingException) {
                        // Malformed error JSON becomes PenaltyException with kind 1 and the
                        // parser's message.
                        throw PenaltyException(message = parseException.message.toString(), cause = parseException, kind = 1)
                    }
                }
            }
        } catch (throwable: Throwable) {

            // Reached only by non-HTTP failures of ridesApi.turnOnLight. UnknownHostException and
            // SocketTimeoutException are tested before IOException because both extend it.
            // Timeouts become ErrorWithKind with kind 3.
            when (throwable) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException,
                is SocketTimeoutException -> throw ErrorWithKind(message = throwable.localizedMessage, cause = throwable, kind = 3)
                is IOException -> throw NetworkException()
                else -> throw throwable
            }
        }
    }

    /**
     * Nullable view of socketIO.rideChanged. The REST error mapping above plays no part in what
     * this feed delivers.
     */
    override fun observeCurrentRide(): LiveData<RideModelJson?> = socketIO.rideChanged

    /**
     * Loads the ride history list. HTTP failures go to handleHttpError, whose return type is
     * Nothing, so it can stand where the list is expected. Other failures use this method's own
     * mapping.
     */
    override suspend fun getRideHistory(token: String): List<HistoryListModelJson> {
        return try {
            ridesApi.getRideHistory(token)
        } catch (httpEx: HttpException) {
            handleHttpError(httpEx)
        } catch (t: Throwable) {
            // Timeouts become ErrorWithKind with kind 3 passed by name. UnknownHostException and
            // SocketTimeoutException are tested before IOException because both extend it.
            when (t) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(t.localizedMessage, t, kind = 3)
                is IOException -> throw NetworkException()
                else -> throw t
            }
        }
    }

    /**
     * Cancels a ride through executeNetworkCall and returns the ride from the response, with the
     * same mapping as getRide and startRide.
     */
    override suspend fun cancelRide(token: String, rideId: Int): RideModelJson = executeNetworkCall {
        ridesApi.cancelRide(token, rideId)
    }

    /**
     * Runs one RidesApi call with the error mapping of the other ride calls: HTTP errors through
     * handleHttpError, then network failures.
     */
    private suspend fun <T> executeNetworkCall(call: suspend () -> T): T {
        return try {
            // call() is the only code inside the try. Exceptions thrown by handleHttpError leave
            // from the catch block and are not caught again by the Throwable clause below.
            call()
        } catch (httpEx: HttpException) {
            handleHttpError(httpEx)
        } catch (t: Throwable) {
            // Timeouts become ErrorWithKind built from five positional arguments, as in pauseRide.
            // UnknownHostException and SocketTimeoutException must stay above IOException, which
            // both extend.
            when (t) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(0, t.localizedMessage, t, 1, 3)
                is IOException -> throw NetworkException()
                else -> throw t
            }
        }
    }

    /**
     * Turns an HttpException into the matching app exception and throws it. Every path throws,
     * which the Nothing return type records, so callers can use it in expression position.
     */
    private fun handleHttpError(httpEx: HttpException): Nothing {
        val apiErrorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (httpEx.code()) {
            // For 401 the session is cleared, then the unmapped HttpException is rethrown.
            401 -> {
                App.instance.logout()
                throw httpEx
            }
            // A 500 becomes BikeStatusException with kind 0 and the HTTP reason phrase. The body
            // is not read.
            500 -> throw BikeStatusException(httpEx.message(), httpEx, kind = 0)
            else -> {
                try {
                    // A missing response or body rethrows the original HttpException, which passes
                    // through the JsonEncodingException catch.
                    val errorBody = httpEx.response()?.errorBody() ?: throw httpEx

                    // Read a copy of the buffered body, then release the body itself
                    val errorBuffer = errorBody.source().buffer.clone()
                    // Read before the body is closed. Its charset parameter, if present, is the
                    // fallback when the copy has no byte-order mark.
                    val contentType = errorBody.contentType()
                    // The original body is released once its bytes are copied. Only the copy is
                    // decoded below.
                    errorBody.close()
                    val string = errorBuffer.use {
                        it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                    }
                    // A body that decodes to JSON null rethrows the original HttpException instead
                    // of reaching the mapping.
                    val apiError = apiErrorAdapter.fromJson(string)?.apierror ?: throw httpEx

                    // The mapped exception is stored in a local of type Exception and thrown after
                    // the when. Example: SUBSCRIPTION_NOT_FOUND yields PenaltyException with kind
                    // 5, and LOW_BATTERY yields BikeStatusException with kind 1.
                    val errorException: Exception =
                        when (apiError.reasonCode) {
                            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiError.message, httpEx)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiError.message, httpEx, kind = 5)
                            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiError.message, httpEx, kind = 0)
                            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, httpEx)
                            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apiError.message, httpEx)
                            "BIKE_OFFLINE" -> BikeStatusException(apiError.message, httpEx, kind = 6)
                            "RIDE_NOT_FOUND" -> RideNotFoundException(apiError.message ?: null, httpEx)
                            "CHARGE_ERROR" -> ChargeErrorException(apiError.message ?: null, httpEx)
                            "BANK_ERROR" -> BankErrorException(apiError.message ?: null, httpEx)
                            "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiError.message, httpEx, kind = 2)
                            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiError.message ?: null, httpEx)
                            "COUPON_NOT_FOUND" -> ErrorWithKind(apiError.message, httpEx, kind = 0)
                            "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiError.message, httpEx, kind = 0)
                            "PROMO_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 5)
                            "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiError.message, httpEx, kind = 2)
                            "PROMO_EXPIRED" -> BikeStatusException(apiError.message, httpEx, kind = 4)
                            "IMAGE_MISSED" -> ImageMissedException(apiError.message ?: null, httpEx)
                            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apiError.message, httpEx)
                            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiError.message, httpEx, kind = 5)
                            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiError.message, httpEx, kind = 2)
                            "MAX_RIDES_COUNT" -> RideLimitException(apiError.message, httpEx, kind = 1)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiError.message, httpEx, kind = 1)
                            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 3)
                            "ADDRESS_MISSED" -> AddressMissedException(apiError.message ?: null, httpEx)
                            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiError.message, httpEx)
                            "BIKE_NOT_FOUND" -> BikeNotFoundError(apiError.message, httpEx)
                            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiError.message ?: null, httpEx)
                            "CHARGE_FAILED" -> PenaltyException(apiError.message, httpEx, kind = 0)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiError.message, httpEx, kind = 2)
                            "DESCRIPTION_MISSED" -> DescriptionMissedException(apiError.message ?: null, httpEx)
                            "TYPE_ID_MISSED" -> TypeIdMissedException(apiError.message ?: null, httpEx)
                            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiError.message, httpEx)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                            "PENALTY_NOT_FOUND" -> RideLimitException(apiError.message, httpEx, kind = 3)
                            "INVALID_SMS_CODE" -> InvalidSmsCodeException(apiError.message ?: null, httpEx)
                            "PENALTY_ALREADY_PAID" -> PenaltyException(apiError.message, httpEx, kind = 3)
                            "PROFILE_NOT_FILLED" -> ErrorCodeException(apiError.message, httpEx, kind = 4)
                            "BIKE_IN_PAUSE" -> PenaltyException(apiError.message, httpEx, kind = 6)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apiError.message, httpEx, kind = 5)
                            "NO_COMPLETED_RULES" -> RideLimitException(apiError.message, httpEx, kind = 4)
                            "NO_MORE_BONUSES" -> ErrorWithKind(apiError.message, httpEx, kind = 4)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiError.message, httpEx, kind = 6)
                            "PENALTY_CANCELED" -> BikeStatusException(apiError.message, httpEx, kind = 3)
                            "EMPTY_FILE" -> ErrorCodeException(apiError.message, httpEx, kind = 1)
                            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiError.message, httpEx, kind = 6)
                            "NOT_OWN_PENALTY" -> PenaltyException(apiError.message, httpEx, kind = 2)
                            "NO_BIND_CARD" -> NoBindCardException(apiError.message ?: null, httpEx)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiError.message, httpEx, kind = 4)
                            "LOW_BATTERY" -> BikeStatusException(apiError.message, httpEx, kind = 1)
                            "BIKE_NOT_RESERVED" -> BikeNotReservedException(apiError.message ?: null, httpEx)
                            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiError.message, httpEx, kind = 5)
                            else -> StatusException(apiError.status, apiError.message, apiError.reasonCode, httpEx)
                        }
                    // The throw happens inside the try, but the mapped exception is not a
                    // JsonEncodingException, so it leaves the method unchanged.
                    throw errorException
                } catch (e: JsonEncodingException) {
                    // The error body could not be parsed as JSON
                    throw PenaltyException(e.message.toString(), e, kind = 1)
                }
            }
        }
    }

    // Maps network and API failures to the app's error types.
    override suspend fun forceStopRide(
        token: String,
        rideId: Int,
        json: ForceStopJson
    ): RideModelJson = try {
        // The try is the expression body, so on success the ride returned by the forced stop is
        // the method's result.
        ridesApi.forceStopRide(token, rideId, json)
    } catch (httpException: HttpException) {
        // Decoder for the error container. It is used only for statuses other than 401 and 500.
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (httpException.code()) {
            401 -> {
                // Logs out, then rethrows the original HttpException unmapped.
                App.instance.logout()
                throw httpException
            }
            // A 500 builds BikeStatusException with only message and parent, without any kind.
            500 -> throw BikeStatusException(message = httpException.message(), parent = httpException)
            else -> {
                // A missing response or body rethrows the original HttpException. Reading the body
                // here is outside any try, so only the decoding step below has a parse-error
                // catch.
                val errorBody = httpException.response()?.errorBody() ?: throw httpException
                // Copy of the bytes already buffered by the body's source. Reading it does not
                // consume the original body.
                val source = errorBody.source().buffer.clone()
                val contentType = errorBody.contentType()
                errorBody.contentLength()
                // The copy is decoded with a byte-order mark's charset, else the content type's,
                // else UTF-8, and use closes it.
                val data = source.use {
                    it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                }

                // Only decoding sits in this try. A JSON null throws the original HttpException,
                // which is not a JsonEncodingException and so passes through the catch.
                val apiError = try {
                    (adapter.fromJson(data) ?: throw httpException).apierror
                } catch (e: JsonEncodingException) {
                    // Malformed error JSON becomes PenaltyException with kind 1 and the parser's
                    // message.
                    throw PenaltyException(e.message.toString(), e, 1)
                }

                // Kinds here are ErrorKind constants, and one constant can serve several codes
                // with different classes. ErrorKind.PROMO goes with PenaltyException for
                // PROMO_BONUS_ALREADY_RECEIVED, BikeStatusException for PROMO_EXPIRED and
                // ErrorCodeException for PROMO_NOT_FOUND, so callers need both the class and the
                // kind. ACCOUNT_IS_BLOCKED passes no kind.
                throw when (apiError.reasonCode) {
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(message = apiError.message, parent = httpException)
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, parent = httpException)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, parent = httpException)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, parent = httpException)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, parent = httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                        kind = ErrorKind.RESERVED,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_IN_PAUSE" -> PenaltyException(
                        kind = ErrorKind.PAUSE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                        message = apiError.message,
                        parent = httpException
                    )
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                        message = apiError.message,
                        parent = httpException
                    )
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, parent = httpException)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                        kind = ErrorKind.SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.USER_SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                        kind = ErrorKind.CANNOT_RIDE_BIKE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_NOT_FOUND" -> RideLimitException(
                        kind = ErrorKind.PENALTY,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_CANCELED" -> BikeStatusException(
                        kind = ErrorKind.PENALTY,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                        kind = ErrorKind.PAYED,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_OWN_PENALTY" -> PenaltyException(
                        kind = ErrorKind.OWN,
                        message = apiError.message,
                        parent = httpException
                    )
                    "MAX_RIDES_COUNT" -> RideLimitException(
                        kind = ErrorKind.MAXCOUNT,
                        message = apiError.message,
                        parent = httpException
                    )
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                        kind = ErrorKind.TOO_FREQUENT_RESERVATION_SAME_BIKE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_COMPLETED_RULES" -> RideLimitException(
                        kind = ErrorKind.NO_COMPLETED_RULES,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_EXPIRED" -> BikeStatusException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.PAYMENT_METHOD,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                        kind = ErrorKind.PAYMENT,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BANK_ERROR" -> BankErrorException(message = apiError.message, parent = httpException)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                        kind = ErrorKind.COUPON,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_MORE_BONUSES" -> ErrorWithKind(
                        kind = ErrorKind.NO_BONUS,
                        message = apiError.message,
                        parent = httpException
                    )
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                        kind = ErrorKind.CHARGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                        kind = ErrorKind.NO_PROFILE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, parent = httpException)
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                        kind = ErrorKind.NOT_ACCEPTABLE_SUBSCRIPTION,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CHARGE_FAILED" -> PenaltyException(
                        kind = ErrorKind.CHARGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "EMPTY_FILE" -> ErrorCodeException(
                        kind = ErrorKind.NO_IMAGE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                        kind = ErrorKind.NOT_PAID_EXIST,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                        kind = ErrorKind.NOT_PAID_EXIST,
                        message = apiError.message,
                        parent = httpException
                    )
                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                        kind = ErrorKind.PROMO,
                        message = apiError.message,
                        parent = httpException
                    )
                    "LOW_BATTERY" -> BikeStatusException(
                        kind = ErrorKind.UNAVAILABLE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "BIKE_OFFLINE" -> BikeStatusException(
                        kind = ErrorKind.UNAVAILABLE_OFFLINE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, parent = httpException)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, parent = httpException)
                    "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, parent = httpException)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                        kind = ErrorKind.MAX_SIZE,
                        message = apiError.message,
                        parent = httpException
                    )
                    "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, parent = httpException)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, parent = httpException)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                        kind = ErrorKind.NOT_ONE_TIME,
                        message = apiError.message,
                        parent = httpException
                    )
                    "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, parent = httpException)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, parent = httpException)
                    "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, parent = httpException)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, parent = httpException)
                    else -> StatusException(apiError.status, apiError.message, apiError.reasonCode, httpException)
                }
            }
        }
    } catch (ex: Throwable) {
        // Reached only by non-HTTP failures of ridesApi.forceStopRide. Timeouts become
        // ErrorWithKind with ErrorKind.SERVER_LOST. UnknownHostException and
        // SocketTimeoutException are tested before IOException because both extend it.
        throw when (ex) {
            is UnknownHostException -> NoNetworkException()
            is TimeoutException, is SocketTimeoutException -> ErrorWithKind(
                kind = ErrorKind.SERVER_LOST,
                message = ex.localizedMessage,
                parent = ex
            )
            is IOException -> NetworkException()
            else -> ex
        }
    }

    /**
     * Calls ridesApi.retryUnlock for the ride and returns the ride it sends back. Failures are
     * mapped with the same codes and numbers as resumeRide, except that ErrorWithKind takes its
     * number first.
     */
    override suspend fun retryUnlock(token: String, rideId: Int): RideModelJson {
        return try {
            ridesApi.retryUnlock(token, rideId)
        } catch (httpEx: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // This when has no subject, so conditions are tried in order, and 401 is checked
            // before 500.
            when {

                httpEx.code() == 401 -> {
                    App.instance.logout()
                    // Logs out, then rethrows the unmapped HttpException.
                    throw httpEx
                }
                httpEx.code() == 500 -> {
                    // body here is the HTTP reason phrase from message(), not the response body.
                    // It becomes the message of a BikeStatusException with kind 0.
                    val body = httpEx.message()
                    throw BikeStatusException(body, httpEx, 0)
                }
                else -> {
                    // The try yields the decoded container and covers only reading and decoding.
                    // The mapping after it is outside the parse-error catch.
                    val container = try {
                        // A missing response or body rethrows the original HttpException, which
                        // passes through the JsonEncodingException catch.
                        val rawResponse = httpEx.response()?.errorBody() ?: throw httpEx
                        // Read the error body from a copy of its buffer
                        val source = rawResponse.source().buffer.clone()
                        val contentType = rawResponse.contentType()
                        rawResponse.contentLength()
                        // The copy is decoded with a byte-order mark's charset, else the content
                        // type's charset, else UTF-8, and use closes it.
                        val json = source.use {
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            it.readString(it.readBomAsCharset(charset))
                        }
                        // A body that decodes to JSON null rethrows the original HttpException.
                        adapter.fromJson(json) ?: throw httpEx
                    } catch (w: JsonEncodingException) {
                        // Malformed error JSON becomes PenaltyException with kind 1 and the
                        // parser's message.
                        throw PenaltyException(w.message.toString(), w, 1)
                    }

                    // modeledEx is the decoded error object from the container, not an exception.
                    // Its message, status and reasonCode feed the mapping.
                    val modeledEx = container.apierror
                    // ErrorWithKind takes its number first in this method, while the other shared
                    // classes take it last. Example: NO_MORE_BONUSES gives ErrorWithKind(4,
                    // message, httpEx), and LOW_BATTERY gives BikeStatusException(message, httpEx,
                    // 1).
                    throw when (modeledEx.reasonCode) {
                        "BIKE_NOT_FOUND"                      -> BikeNotFoundError(modeledEx.message, httpEx)
                        "CATEGORY_NOT_FOUND"                  -> CategoryNotFoundException(modeledEx.message, httpEx)
                        "BIKE_RESERVED_BY_OTHER_USER"         -> RideLimitException(modeledEx.message, httpEx, 6)
                        "BIKE_IN_PAUSE"                       -> PenaltyException(modeledEx.message, httpEx, 6)
                        "PROMO_EXPIRED"                       -> BikeStatusException(modeledEx.message, httpEx, 4)
                        "LOW_BATTERY"                         -> BikeStatusException(modeledEx.message, httpEx, 1)
                        "SUBSCRIPTION_NOT_FOUND"              -> PenaltyException(modeledEx.message, httpEx, 5)
                        "ACCOUNT_IS_BLOCKED"                  -> ErrorCodeException(modeledEx.message, httpEx, 0)
                        "PENALTY_NOT_FOUND"                   -> RideLimitException(modeledEx.message, httpEx, 3)
                        "PAYMENT_METHOD_NOT_FOUND"            -> ErrorCodeException(modeledEx.message, httpEx, 3)
                        "MAX_RIDES_COUNT"                     -> RideLimitException(modeledEx.message, httpEx, 1)
                        "NOT_ENOUGH_MONEY_ON_BALANCE"         -> MinimalRideAmountException()
                        "NOT_ACCEPTABLE_SUBSCRIPTION"         -> ErrorCodeException(modeledEx.message, httpEx, 2)
                        "NO_MORE_BONUSES"                     -> ErrorWithKind(4, modeledEx.message, httpEx)
                        "CHARGE_FAILED"                       -> PenaltyException(modeledEx.message, httpEx, 0)
                        "EMPTY_FILE"                          -> ErrorCodeException(modeledEx.message, httpEx, 1)
                        "NOT_OWN_PENALTY"                     -> PenaltyException(modeledEx.message, httpEx, 2)
                        "CATEGORY_TYPE_NOT_FOUND"             -> CategoryTypeNotFoundException(modeledEx.message, httpEx)
                        "COUPON_NOT_FOUND"                    -> ErrorWithKind(0, modeledEx.message, httpEx)
                        "COUPON_CODE_ALREADY_USED"            -> RideLimitException(modeledEx.message, httpEx, 0)
                        "INVALID_SMS_CODE"                    -> InvalidSmsCodeError(modeledEx.message, httpEx)
                        "NOT_ONE_TIME_SUBSCRIPTION"           -> BikeStatusException(modeledEx.message, httpEx, 5)
                        "BIKE_IN_SERVICE_MODE"                -> BikeInServiceModeError(modeledEx.message, httpEx)
                        "COMPLAIN_ALREADY_EXIST"              -> ComplainExistsException(modeledEx.message, httpEx)
                        "PENALTY_ALREADY_PAID"                -> PenaltyException(modeledEx.message, httpEx, 3)
                        "CHARGE_ERROR"                        -> ChargeErrorException(modeledEx.message, httpEx)
                        "INCORRECT_RIDE_STATUS"               -> IncorrectRideStatusError(modeledEx.message, httpEx)
                        "USER_SUBSCRIPTION_NOT_FOUND"         -> ErrorCodeException(modeledEx.message, httpEx, 6)
                        "PAYMENT_IN_PROCESS"                  -> ErrorWithKind(2, modeledEx.message, httpEx)
                        "PROMO_NOT_FOUND"                     -> ErrorCodeException(modeledEx.message, httpEx, 5)
                        "BIKE_NUMBER_MISSED"                  -> BikeNumberMissedException(modeledEx.message, httpEx)
                        "ADDRESS_MISSED"                      -> AddressMissedException(modeledEx.message, httpEx)
                        "NO_COMPLETED_RULES"                  -> RideLimitException(modeledEx.message, httpEx, 4)
                        "TYPE_ID_MISSED"                      -> TypeIdMissedException(modeledEx.message, httpEx)
                        "BIKE_ALREADY_IN_USE"                 -> BikeAlreadyInUseError(modeledEx.message, httpEx)
                        "NOT_PAID_RIDE_EXIST"                 -> RideLimitException(modeledEx.message, httpEx, 2)
                        "IMAGE_MISSED"                        -> ImageMissedException(modeledEx.message, httpEx)
                        "USER_SUBSCRIPTION_EXPIRED"           -> ErrorWithKind(5, modeledEx.message, httpEx)
                        "NOT_PAID_PENALTIES_EXIST"            -> BikeStatusException(modeledEx.message, httpEx, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED"            -> ErrorWithKind(1, modeledEx.message, httpEx)
                        "BIKE_OFFLINE"                        -> BikeStatusException(modeledEx.message, httpEx, 6)
                        "PENALTY_CANCELED"                    -> BikeStatusException(modeledEx.message, httpEx, 3)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE"  -> RideLimitException(modeledEx.message, httpEx, 5)
                        "PROFILE_NOT_FILLED"                  -> ErrorCodeException(modeledEx.message, httpEx, 4)
                        "PROMO_BONUS_ALREADY_RECEIVED"        -> PenaltyException(modeledEx.message, httpEx, 4)
                        "NO_BIND_CARD"                        -> NoBindCardError(modeledEx.message, httpEx)
                        "BIKE_NOT_RESERVED"                   -> BikeNotReservedError(modeledEx.message, httpEx)
                        "BANK_ERROR"                          -> BankErrorException(modeledEx.message, httpEx)
                        "RIDE_NOT_FOUND"                      -> RideNotFoundException(modeledEx.message, httpEx)
                        "DESCRIPTION_MISSED"                  -> DescriptionMissedException(modeledEx.message, httpEx)
                        "NOT_ENOUGH_MONEY"                    -> NotEnoughMoneyError(modeledEx.message, httpEx)
                        else -> StatusException(
                            status = modeledEx.status,
                            message = modeledEx.message,
                            reasonCode = modeledEx.reasonCode,
                            cause = httpEx)
                    }
                }
            }
        } catch (e: Throwable) {
            // Reached only by non-HTTP failures of ridesApi.retryUnlock. The two timeout types
            // have separate branches with the same ErrorWithKind kind 3, and they stay above
            // IOException, which SocketTimeoutException extends.
            throw when (e) {
                is UnknownHostException  -> NoNetworkException()
                is TimeoutException      -> ErrorWithKind(3, e.localizedMessage, e)
                is SocketTimeoutException-> ErrorWithKind(3, e.localizedMessage, e)
                is IOException           -> NetworkException()
                else                     -> e
            }
        }
    }

    /**
     * Uploads a parking photo for the ride as a multipart JPEG and returns the ride. Unlike the
     * other methods, a single catch handles both HTTP and network failures, so the order of the
     * when branches decides the mapping.
     */
    override suspend fun uploadRidePhoto(token: String, rideId: Int, bytes: ByteArray): RideModelJson {
        try {
            // Building the request also sits inside the try, so a failure while preparing the part
            // goes through the same mapping as a failed call.
            val mediaType = "image/jpeg".toMediaType()
            // The whole byte array becomes the request body, typed image/jpeg. An empty array
            // still produces a part, with length zero.
            val fileBody = bytes.toRequestBody(mediaType)
            // The form field name "image" and the file name "parkingImage" are what the server
            // receives in the part's Content-Disposition header.
            val filePart = MultipartBody.Part.createFormData("image", "parkingImage", fileBody)
            return ridesApi.uploadParkingPhoto(token, rideId, filePart)
        } catch (e: Throwable) {
            // HttpException is not an IOException, so the IOException branch does not catch it.
            // UnknownHostException and SocketTimeoutException must stay above IOException.
            // Exceptions thrown inside the HttpException branch are not caught again.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()

                is TimeoutException,
                is SocketTimeoutException -> throw ErrorWithKind(
                    e.localizedMessage,
                    e,
                    3
                )

                is IOException -> throw NetworkException()
                is HttpException -> {
                    // Decoder for the error container. It is used only for statuses other than 401
                    // and 500.
                    val errorContainerAdapter: JsonAdapter<ApiErrorContainerJson> =
                        JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    // HTTP failures are split by status: 401 and 500 are decided without reading
                    // the body, and every other code is decoded.
                    when (e.code()) {
                        401 -> {
                            // Logs out, then rethrows the unmapped HttpException.
                            App.instance.logout()
                            throw e
                        }

                        500 -> {
                            // A 500 becomes BikeStatusException with kind 0 and the HTTP reason
                            // phrase.
                            throw BikeStatusException(e.message(), e, 0)
                        }

                        else -> {
                            try {
                                // A missing response or body rethrows the original HttpException,
                                // which passes through the JsonEncodingException catch.
                                val errorBody = e.response()?.errorBody() ?: throw e
                                // Copy of the bytes already buffered by the body's source. The
                                // copy stays readable after the body is closed below.
                                val source = errorBody.source().buffer.clone()
                                val contentType = errorBody.contentType()
                                // The original body is released after its bytes are copied and its
                                // content type is read. Only the copy is decoded.
                                errorBody.close()
                                // The copy is decoded with a byte-order mark's charset, else the
                                // content type's, else UTF-8, and use closes it.
                                val bodyString = source.use {
                                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                    it.readString(it.readBomAsCharset(charset))
                                }
                                // A body that decodes to JSON null rethrows the original
                                // HttpException instead of reaching the mapping.
                                val container = errorContainerAdapter.fromJson(bodyString) ?: throw e
                                // Map the API's reason code to an app exception.
                                throw when (container.apierror.reasonCode) {
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(container.apierror.message, e)
                                    "NO_COMPLETED_RULES" -> RideLimitException(container.apierror.message, e, 4)
                                    "MAX_RIDES_COUNT" -> RideLimitException(container.apierror.message, e, 1)
                                    "PENALTY_NOT_FOUND" -> RideLimitException(container.apierror.message, e, 3)
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(container.apierror.message, e)
                                    "ADDRESS_MISSED" -> AddressMissedException(container.apierror.message, e)
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(container.apierror.message, e)
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(container.apierror.message, e)
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(container.apierror.message, e)
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(container.apierror.message, e)
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(container.apierror.message, e)
                                    "NO_MORE_BONUSES" -> ErrorWithKind(container.apierror.message, e, 4)
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(container.apierror.message, e, 0)
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(container.apierror.message, e, 2)
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(container.apierror.message, e, 5)
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(container.apierror.message, e, 6)
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(container.apierror.message, e)
                                    "LOW_BATTERY" -> BikeStatusException(container.apierror.message, e, 1)
                                    "IMAGE_MISSED" -> ImageMissedException(container.apierror.message, e)
                                    "BIKE_OFFLINE" -> BikeStatusException(container.apierror.message, e, 6)
                                    "BIKE_IN_PAUSE" -> PenaltyException(container.apierror.message, e, 6)
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(container.apierror.message, e, 5)
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(container.apierror.message, e)
                                    "CHARGE_FAILED" -> PenaltyException(container.apierror.message, e, 0)
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(container.apierror.message, e, 2)
                                    "NO_BIND_CARD" -> NoBindCardError(container.apierror.message, e)
                                    "NOT_OWN_PENALTY" -> PenaltyException(container.apierror.message, e, 2)
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(container.apierror.message, e, 3)
                                    "PENALTY_CANCELED" -> BikeStatusException(container.apierror.message, e, 3)
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(container.apierror.message, e)
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(container.apierror.message, e, 2)
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(container.apierror.message, e)
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(container.apierror.message, e, 1)
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(container.apierror.message, e, 5)
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(container.apierror.message, e, 5)
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(container.apierror.message, e, 0)
                                    "PROMO_EXPIRED" -> BikeStatusException(container.apierror.message, e, 4)
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(container.apierror.message, e, 4)
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(container.apierror.message, e, 0)
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 3)
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 5)
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(container.apierror.message, e)
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(container.apierror.message, e)
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 6)
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(container.apierror.message, e, 2)
                                    "BANK_ERROR" -> BankErrorException(container.apierror.message, e)
                                    "EMPTY_FILE" -> ErrorCodeException(container.apierror.message, e, 1)
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(container.apierror.message, e, 4)
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(container.apierror.message, e)
                                    "CHARGE_ERROR" -> ChargeErrorException(container.apierror.message, e)
                                    else -> StatusException(container.apierror.status, container.apierror.message, container.apierror.reasonCode, e)
                                }
                            } catch (ex: JsonEncodingException) {
                                // Malformed error JSON becomes PenaltyException with kind 1 and
                                // the parser's message, or "null" when the parser gave none.
                                throw PenaltyException(ex.message.toString(), ex, 1)
                            }
                        }
                    }

                }

                else -> throw e
            }
        }
    }
}
