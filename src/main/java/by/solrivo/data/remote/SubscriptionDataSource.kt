/*
 * Wraps the subscription endpoints of ApiServiceTwo so that callers receive the app's own
 * exception types instead of raw Retrofit or I/O errors. Each public suspend method makes one API
 * call and returns its result unchanged. An HttpException is passed to a private extension handler
 * that returns Nothing; any other Throwable is sorted into no-network, timeout or generic network
 * errors, or rethrown as is. The handlers log the user out on 401 and turn 500 into
 * ServerErrorException. For any other code they decode the JSON error body into
 * ApiErrorContainerJson and pick an exception by its reasonCode. The four handlers carry the same
 * code-to-exception table, so a new reason code must be added to each of them for all four calls
 * to behave alike.
 */
package by.solrivo.data.remote

import app.data.remote.JsonAdapterProvider
import app.datasource.SubscriptionApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AccountBlockedException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInPauseException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeNumberMissedException
import app.exception.BikeOfflineException
import app.exception.BikeReservedByOtherUserException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ChargeFailedException
import app.exception.ComplainExistsException
import app.exception.CouponCodeAlreadyUsedException
import app.exception.CouponNotFoundException
import app.exception.DescriptionMissedException
import app.exception.EmptyFileException
import app.exception.ErrorBodyParseException
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.LowBatteryException
import app.exception.MaxUploadSizeExceededException
import app.exception.NoBindCardError
import app.exception.NoCompletedRulesException
import app.exception.NoMoreBonusesException
import app.exception.NotAcceptableSubscriptionException
import app.exception.NotEnoughMoneyError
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
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.ServerErrorException
import app.exception.SubscriptionNotFoundException
import app.exception.TooFrequentReservationException
import app.exception.TypeIdMissedException
import app.exception.UserSubscriptionExpiredException
import app.exception.UserSubscriptionNotFoundException
import app.remote.api.ApiServiceTwo
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.BuySubscriptionJson
import by.solrivo.data.remote.json.models.response.SubscriptionModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Keeps no mutable state of its own. Apart from the exceptions it throws, its only side effect is
 * the call to App.instance.logout() when any of the four requests gets a 401.
 */
class SubscriptionDataSource constructor(
    private val subscriptionApi: ApiServiceTwo
) : SubscriptionApi {
    /**
     * Returns the list from getMySubscriptions as is. No return statement follows the try, because
     * every catch branch ends in a throw; the HTTP branch throws through a handler whose return
     * type is Nothing.
     */
    override suspend fun getSubscriptions(
        authorization: String,
    ): List<SubscriptionModelJson> {
        try {
            return subscriptionApi.getMySubscriptions(authorization)
        } catch (exp: HttpException) {
            // Whatever the handler throws leaves this try statement directly. A catch clause never
            // catches what a sibling clause throws, so a mapped exception is not sorted again by
            // the Throwable branch below.
            exp.handleHttpErrorGetSubs()
        } catch (e: Throwable) {
            // The order of branches matters. UnknownHostException and SocketTimeoutException are
            // both IOException subclasses, so testing IOException first would turn them into a
            // plain NetworkException. TimeoutException from java.util.concurrent is not an
            // IOException and is caught only by its own branch. Anything else, including a
            // coroutine CancellationException, is rethrown unchanged.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw RequestTimeoutException(
                    message = e.localizedMessage,
                    cause = e
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }

    /**
     * Turns a failed HTTP response from getMySubscriptions into an app exception. The Nothing
     * return type tells the compiler that control never comes back. Every branch throws, including
     * the fallbacks that rethrow this same HttpException when there is no body or the body decodes
     * to null.
     */
    private fun HttpException.handleHttpErrorGetSubs(): Nothing {
        // Moshi adapter for the server's error envelope. Its apierror field supplies the status,
        // message and reasonCode used below.
        val errorJsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // Logout happens first, and then the original HttpException is rethrown unmapped.
                // Callers therefore still see code 401 and can tell this case apart from the
                // mapped ones.
                App.instance.logout()
                throw this
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                // The body is never read for a 500. message() is the HTTP status message from the
                // response line, not the message inside the server's JSON.
                throw ServerErrorException(message = message(), cause = this)
            }
            else -> {
                val errorResponse = response()
                // Without a response or an error body there is nothing to map, so the
                // HttpException itself propagates. For example, a 404 with no body reaches the
                // caller as a plain HttpException.
                val errorBody = errorResponse?.errorBody() ?: throw this
                // Only JsonEncodingException is caught here. The mapped exceptions thrown inside
                // this try pass through untouched. So do other Moshi failures, such as
                // JsonDataException for well-formed JSON of the wrong shape.
                try {
                    // Reads the error body from a copy of its buffer
                    val bodyBuffer = errorBody.source().buffer.clone()
                    // contentType may be null when the response has no Content-Type header; the
                    // charset chain below then falls back to UTF-8.
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    // readBomAsCharset consumes a leading byte order mark if one is present and
                    // returns the charset it names. Otherwise it returns the default given, which
                    // is the Content-Type charset, or UTF-8 when the header is missing or names no
                    // charset. use closes the copied buffer once the whole text has been read.
                    val responseBodyText = bodyBuffer.use { buffer ->
                        buffer.readString(
                            buffer.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                        )
                    }
                    // fromJson returns null when the body is the JSON literal null, and that case
                    // falls back to rethrowing the HttpException. Malformed text throws
                    // JsonEncodingException instead, which the catch below handles.
                    val container = errorJsonAdapter.fromJson(responseBodyText) ?: throw this
                    val apiError = container.apierror
                    // Matches the exact, case-sensitive reasonCode string. Each known code gets
                    // its own exception, carrying the server message and this HttpException as
                    // cause. Two branches differ: MAX_RIDES_COUNT also passes kind = 1, and
                    // NOT_ENOUGH_MONEY_ON_BALANCE builds MinimalRideAmountException with no
                    // arguments, dropping the server message and cause. An unlisted code, for
                    // example "bike_not_found" in lower case, lands in the else branch. There it
                    // becomes a StatusException that keeps status, message and reasonCode for the
                    // caller to inspect.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = this)
                        "BIKE_OFFLINE" -> BikeOfflineException(message = apiError.message, cause = this)
                        "ACCOUNT_IS_BLOCKED" -> AccountBlockedException(message = apiError.message, cause = this)
                        "PROFILE_NOT_FILLED" -> ProfileNotFilledException(message = apiError.message, cause = this)
                        "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = this)
                        "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = this)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = this)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = this)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> MaxUploadSizeExceededException(message = apiError.message, cause = this)
                        "EMPTY_FILE" -> EmptyFileException(message = apiError.message, cause = this)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = this)
                        "CHARGE_FAILED" -> ChargeFailedException(message = apiError.message, cause = this)
                        "PENALTY_ALREADY_PAID" -> PenaltyAlreadyPaidException(message = apiError.message, cause = this)
                        "BIKE_IN_PAUSE" -> BikeInPauseException(message = apiError.message, cause = this)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = this)
                        "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = this)
                        "COUPON_CODE_ALREADY_USED" -> CouponCodeAlreadyUsedException(message = apiError.message, cause = this)
                        "NOT_PAID_RIDE_EXIST" -> NotPaidRideExistException(message = apiError.message, cause = this)
                        "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = this)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> UserSubscriptionNotFoundException(message = apiError.message, cause = this)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PromoBonusAlreadyReceivedException(message = apiError.message, cause = this)
                        "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = this)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = this)
                        "NO_COMPLETED_RULES" -> NoCompletedRulesException(message = apiError.message, cause = this)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = this)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = this)
                        "NO_MORE_BONUSES" -> NoMoreBonusesException(message = apiError.message, cause = this)
                        "LOW_BATTERY" -> LowBatteryException(message = apiError.message, cause = this)
                        "PENALTY_NOT_FOUND" -> PenaltyNotFoundException(message = apiError.message, cause = this)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = this)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = this)
                        "PAYMENT_IN_PROCESS" -> PaymentInProcessException(message = apiError.message, cause = this)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> TooFrequentReservationException(message = apiError.message, cause = this)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = this)
                        "PROMO_NOT_FOUND" -> PromoNotFoundException(message = apiError.message, cause = this)
                        "PENALTY_CANCELED" -> PenaltyCanceledException(message = apiError.message, cause = this)
                        "PROMO_EXPIRED" -> PromoExpiredException(message = apiError.message, cause = this)
                        "COUPON_NOT_FOUND" -> CouponNotFoundException(message = apiError.message, cause = this)
                        "NOT_OWN_PENALTY" -> NotOwnPenaltyException(message = apiError.message, cause = this)
                        "SUBSCRIPTION_NOT_FOUND" -> SubscriptionNotFoundException(message = apiError.message, cause = this)
                        "BIKE_RESERVED_BY_OTHER_USER" -> BikeReservedByOtherUserException(message = apiError.message, cause = this)
                        "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = this, kind = 1)
                        "USER_SUBSCRIPTION_EXPIRED" -> UserSubscriptionExpiredException(message = apiError.message, cause = this)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> NotOneTimeSubscriptionException(message = apiError.message, cause = this)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = this)
                        "NOT_PAID_PENALTIES_EXIST" -> NotPaidPenaltiesExistException(message = apiError.message, cause = this)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> NotAcceptableSubscriptionException(message = apiError.message, cause = this)
                        "PAYMENT_METHOD_NOT_FOUND" -> PaymentMethodNotFoundException(message = apiError.message, cause = this)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = this)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = this)
                        else -> StatusException(
                            status = apiError.status,
                            message = apiError.message,
                            reasonCode = apiError.reasonCode,
                            cause = this
                        )
                    }
                } catch (jsonException: JsonEncodingException) {
                    // Malformed error JSON becomes ErrorBodyParseException with the Moshi
                    // exception as cause. If that exception has no message, toString() on null
                    // yields the text "null".
                    throw ErrorBodyParseException(
                        message = jsonException.message.toString(),
                        cause = jsonException
                    )
                }
            }
        }
    }

    /**
     * Returns the list from getAllSubscriptions unchanged. Failures are sorted the same way as in
     * getSubscriptions, except that HTTP errors go to handleHttpErrorActiveSubs.
     */
    override suspend fun getActiveSubscriptions(
        authorization: String
    ): List<SubscriptionModelJson> {
        try {
            return subscriptionApi.getAllSubscriptions(authorization)
        } catch (exp: HttpException) {
            // As in getSubscriptions, whatever this handler throws is not seen by the Throwable
            // clause below and reaches the caller as thrown.
            exp.handleHttpErrorActiveSubs()
        } catch (e: Throwable) {
            // Same order as in getSubscriptions: the host and timeout cases must stay ahead of the
            // IOException branch, or they would be reported as NetworkException.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw RequestTimeoutException(
                    message = e.localizedMessage,
                    cause = e
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }

    /**
     * Error mapping for getActiveSubscriptions. Its branches and reason codes match
     * handleHttpErrorGetSubs exactly, so an edit to either table has to be repeated here and in
     * the other two handlers.
     */
    private fun HttpException.handleHttpErrorActiveSubs(): Nothing {
        val errorJsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // A 401 from this call also runs App.instance.logout() before the untouched
                // HttpException is rethrown.
                App.instance.logout()
                throw this
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                // ServerErrorException carries only the HTTP status message; the body of a 500 is
                // never parsed.
                throw ServerErrorException(message = message(), cause = this)
            }
            else -> {
                val errorResponse = response()
                // A missing response or error body means the raw HttpException is rethrown.
                val errorBody = errorResponse?.errorBody() ?: throw this
                try {
                    // Reads the error body from a copy of its buffer
                    val bodyBuffer = errorBody.source().buffer.clone()
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    // Decodes the copied bytes to text. A byte order mark, if present, overrides
                    // the charset declared in Content-Type.
                    val responseBodyText = bodyBuffer.use { buffer ->
                        buffer.readString(
                            buffer.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                        )
                    }
                    // If the body is literally null, the adapter returns null and the
                    // HttpException is rethrown.
                    val container = errorJsonAdapter.fromJson(responseBodyText) ?: throw this
                    val apiError = container.apierror
                    // Any reasonCode outside the listed strings falls back to StatusException.
                    // NOT_ENOUGH_MONEY_ON_BALANCE is the one case that keeps neither the server
                    // message nor the cause.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = this)
                        "BIKE_OFFLINE" -> BikeOfflineException(message = apiError.message, cause = this)
                        "ACCOUNT_IS_BLOCKED" -> AccountBlockedException(message = apiError.message, cause = this)
                        "PROFILE_NOT_FILLED" -> ProfileNotFilledException(message = apiError.message, cause = this)
                        "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = this)
                        "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = this)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = this)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = this)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> MaxUploadSizeExceededException(message = apiError.message, cause = this)
                        "EMPTY_FILE" -> EmptyFileException(message = apiError.message, cause = this)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = this)
                        "CHARGE_FAILED" -> ChargeFailedException(message = apiError.message, cause = this)
                        "PENALTY_ALREADY_PAID" -> PenaltyAlreadyPaidException(message = apiError.message, cause = this)
                        "BIKE_IN_PAUSE" -> BikeInPauseException(message = apiError.message, cause = this)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = this)
                        "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = this)
                        "COUPON_CODE_ALREADY_USED" -> CouponCodeAlreadyUsedException(message = apiError.message, cause = this)
                        "NOT_PAID_RIDE_EXIST" -> NotPaidRideExistException(message = apiError.message, cause = this)
                        "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = this)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> UserSubscriptionNotFoundException(message = apiError.message, cause = this)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PromoBonusAlreadyReceivedException(message = apiError.message, cause = this)
                        "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = this)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = this)
                        "NO_COMPLETED_RULES" -> NoCompletedRulesException(message = apiError.message, cause = this)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = this)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = this)
                        "NO_MORE_BONUSES" -> NoMoreBonusesException(message = apiError.message, cause = this)
                        "LOW_BATTERY" -> LowBatteryException(message = apiError.message, cause = this)
                        "PENALTY_NOT_FOUND" -> PenaltyNotFoundException(message = apiError.message, cause = this)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = this)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = this)
                        "PAYMENT_IN_PROCESS" -> PaymentInProcessException(message = apiError.message, cause = this)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> TooFrequentReservationException(message = apiError.message, cause = this)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = this)
                        "PROMO_NOT_FOUND" -> PromoNotFoundException(message = apiError.message, cause = this)
                        "PENALTY_CANCELED" -> PenaltyCanceledException(message = apiError.message, cause = this)
                        "PROMO_EXPIRED" -> PromoExpiredException(message = apiError.message, cause = this)
                        "COUPON_NOT_FOUND" -> CouponNotFoundException(message = apiError.message, cause = this)
                        "NOT_OWN_PENALTY" -> NotOwnPenaltyException(message = apiError.message, cause = this)
                        "SUBSCRIPTION_NOT_FOUND" -> SubscriptionNotFoundException(message = apiError.message, cause = this)
                        "BIKE_RESERVED_BY_OTHER_USER" -> BikeReservedByOtherUserException(message = apiError.message, cause = this)
                        "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = this, kind = 1)
                        "USER_SUBSCRIPTION_EXPIRED" -> UserSubscriptionExpiredException(message = apiError.message, cause = this)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> NotOneTimeSubscriptionException(message = apiError.message, cause = this)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = this)
                        "NOT_PAID_PENALTIES_EXIST" -> NotPaidPenaltiesExistException(message = apiError.message, cause = this)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> NotAcceptableSubscriptionException(message = apiError.message, cause = this)
                        "PAYMENT_METHOD_NOT_FOUND" -> PaymentMethodNotFoundException(message = apiError.message, cause = this)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = this)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = this)
                        else -> StatusException(
                            status = apiError.status,
                            message = apiError.message,
                            reasonCode = apiError.reasonCode,
                            cause = this
                        )
                    }
                } catch (jsonException: JsonEncodingException) {
                    // A parse failure of the error text ends here. The catch covers
                    // JsonEncodingException only, so other Moshi exceptions propagate unwrapped.
                    throw ErrorBodyParseException(
                        message = jsonException.message.toString(),
                        cause = jsonException
                    )
                }
            }
        }
    }

    /**
     * Sends the purchase request for subscriptionId with the given body and returns the API result
     * without checking it. A null result reaches the caller as null rather than as an exception.
     */
    override suspend fun buySubscription(
        authorization: String,
        subscriptionId: String,
        json: BuySubscriptionJson
    ): SubscriptionModelJson? {
        try {
            return subscriptionApi.buySubscription(authorization, subscriptionId, json)
        } catch (exp: HttpException) {
            // HTTP failures during a purchase are mapped by handleHttpErrorWhileBuySubs, which is
            // declared further down.
            exp.handleHttpErrorWhileBuySubs()
        } catch (e: Throwable) {
            // Network failures on a purchase are reported the same way as on reads. A timeout
            // surfaces as RequestTimeoutException, which keeps the original exception as cause. An
            // UnknownHostException becomes NoNetworkException with no cause attached.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw RequestTimeoutException(
                    message = e.localizedMessage,
                    cause = e
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }

    /**
     * The authorization value (named cityId here) and the vehicle's number (type) are passed
     * through as given.
     */
    override suspend fun getSubscriptionOptions(
        cityId: String,
        type: String
    ): List<SubscriptionModelJson> {
        try {
            // cityId and type are forwarded to getVehicleSubscriptions in that order, without
            // validation or trimming.
            return subscriptionApi.getVehicleSubscriptions(cityId, type)
        } catch (exp: HttpException) {
            // HTTP failures go to handleHttpGetVehicleSubs; other failures follow the shared
            // sorting below.
            exp.handleHttpGetVehicleSubs()
        } catch (e: Throwable) {
            // IOException is checked last so that the more specific host and timeout cases take
            // precedence over the generic NetworkException.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> throw RequestTimeoutException(
                    message = e.localizedMessage,
                    cause = e
                )
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
    }

    /**
     * Mapping used only for getVehicleSubscriptions. A 401 here triggers logout.
     */
    private fun HttpException.handleHttpGetVehicleSubs(): Nothing {
        // The adapter is fetched on every call, before the status code is known.
        val errorJsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // The branch order mirrors the other handlers: 401, then 500, then body-based mapping for
        // every other code. That includes 4xx codes and 5xx codes other than 500; a 503, for
        // example, has its body parsed for a reasonCode.
        when (code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                App.instance.logout()
                throw this
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                throw ServerErrorException(message = message(), cause = this)
            }
            else -> {
                val errorResponse = response()
                // A missing body short-circuits to rethrowing the HttpException.
                val errorBody = errorResponse?.errorBody() ?: throw this
                try {
                    // Reads the error body from a copy of its buffer
                    val bodyBuffer = errorBody.source().buffer.clone()
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    // Reading from the copy leaves the original errorBody unconsumed, so the
                    // HttpException stored as cause in the mapped exception still holds its body.
                    val responseBodyText = bodyBuffer.use { buffer ->
                        buffer.readString(
                            buffer.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                        )
                    }
                    // A body text of JSON null gives a null container, and the HttpException is
                    // rethrown.
                    val container = errorJsonAdapter.fromJson(responseBodyText) ?: throw this
                    val apiError = container.apierror
                    // Same code-to-exception table as the other three handlers. RideLimitException
                    // for MAX_RIDES_COUNT is the only branch with an extra kind argument.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = this)
                        "BIKE_OFFLINE" -> BikeOfflineException(message = apiError.message, cause = this)
                        "ACCOUNT_IS_BLOCKED" -> AccountBlockedException(message = apiError.message, cause = this)
                        "PROFILE_NOT_FILLED" -> ProfileNotFilledException(message = apiError.message, cause = this)
                        "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = this)
                        "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = this)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = this)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = this)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> MaxUploadSizeExceededException(message = apiError.message, cause = this)
                        "EMPTY_FILE" -> EmptyFileException(message = apiError.message, cause = this)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = this)
                        "CHARGE_FAILED" -> ChargeFailedException(message = apiError.message, cause = this)
                        "PENALTY_ALREADY_PAID" -> PenaltyAlreadyPaidException(message = apiError.message, cause = this)
                        "BIKE_IN_PAUSE" -> BikeInPauseException(message = apiError.message, cause = this)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = this)
                        "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = this)
                        "COUPON_CODE_ALREADY_USED" -> CouponCodeAlreadyUsedException(message = apiError.message, cause = this)
                        "NOT_PAID_RIDE_EXIST" -> NotPaidRideExistException(message = apiError.message, cause = this)
                        "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = this)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> UserSubscriptionNotFoundException(message = apiError.message, cause = this)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PromoBonusAlreadyReceivedException(message = apiError.message, cause = this)
                        "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = this)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = this)
                        "NO_COMPLETED_RULES" -> NoCompletedRulesException(message = apiError.message, cause = this)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = this)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = this)
                        "NO_MORE_BONUSES" -> NoMoreBonusesException(message = apiError.message, cause = this)
                        "LOW_BATTERY" -> LowBatteryException(message = apiError.message, cause = this)
                        "PENALTY_NOT_FOUND" -> PenaltyNotFoundException(message = apiError.message, cause = this)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = this)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = this)
                        "PAYMENT_IN_PROCESS" -> PaymentInProcessException(message = apiError.message, cause = this)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> TooFrequentReservationException(message = apiError.message, cause = this)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = this)
                        "PROMO_NOT_FOUND" -> PromoNotFoundException(message = apiError.message, cause = this)
                        "PENALTY_CANCELED" -> PenaltyCanceledException(message = apiError.message, cause = this)
                        "PROMO_EXPIRED" -> PromoExpiredException(message = apiError.message, cause = this)
                        "COUPON_NOT_FOUND" -> CouponNotFoundException(message = apiError.message, cause = this)
                        "NOT_OWN_PENALTY" -> NotOwnPenaltyException(message = apiError.message, cause = this)
                        "SUBSCRIPTION_NOT_FOUND" -> SubscriptionNotFoundException(message = apiError.message, cause = this)
                        "BIKE_RESERVED_BY_OTHER_USER" -> BikeReservedByOtherUserException(message = apiError.message, cause = this)
                        "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = this, kind = 1)
                        "USER_SUBSCRIPTION_EXPIRED" -> UserSubscriptionExpiredException(message = apiError.message, cause = this)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> NotOneTimeSubscriptionException(message = apiError.message, cause = this)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = this)
                        "NOT_PAID_PENALTIES_EXIST" -> NotPaidPenaltiesExistException(message = apiError.message, cause = this)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> NotAcceptableSubscriptionException(message = apiError.message, cause = this)
                        "PAYMENT_METHOD_NOT_FOUND" -> PaymentMethodNotFoundException(message = apiError.message, cause = this)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = this)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = this)
                        else -> StatusException(
                            status = apiError.status,
                            message = apiError.message,
                            reasonCode = apiError.reasonCode,
                            cause = this
                        )
                    }
                } catch (jsonException: JsonEncodingException) {
                    // Wraps the Moshi JsonEncodingException. A JsonDataException from a
                    // well-formed body of the wrong shape is not caught here.
                    throw ErrorBodyParseException(
                        message = jsonException.message.toString(),
                        cause = jsonException
                    )
                }
            }
        }
    }


    /**
     * Maps purchase errors from buySubscription with the same table as the other handlers. Reason
     * codes such as NO_BIND_CARD or PAYMENT_IN_PROCESS reach the caller as their own exception
     * types, each keeping the server message.
     */
    private fun HttpException.handleHttpErrorWhileBuySubs(): Nothing {
        val errorJsonAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        when (code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // A 401 on a purchase also triggers logout before the original HttpException is
                // rethrown.
                App.instance.logout()
                throw this
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                // A 500 on a purchase gives ServerErrorException with the HTTP status message
                // only.
                throw ServerErrorException(message = message(), cause = this)
            }
            else -> {
                val errorResponse = response()
                // A response without an error body is rethrown as the raw HttpException.
                val errorBody = errorResponse?.errorBody() ?: throw this
                try {
                    // Reads the error body from a copy of its buffer
                    val bodyBuffer = errorBody.source().buffer.clone()
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    // The text is decoded with the charset named by a byte order mark if present,
                    // otherwise the Content-Type charset, otherwise UTF-8.
                    val responseBodyText = bodyBuffer.use { buffer ->
                        buffer.readString(
                            buffer.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                        )
                    }
                    // A null container leads to rethrowing this HttpException unchanged.
                    val container = errorJsonAdapter.fromJson(responseBodyText) ?: throw this
                    val apiError = container.apierror
                    // For example, reasonCode NOT_ENOUGH_MONEY yields NotEnoughMoneyError with the
                    // server's message and this exception as cause. NOT_ENOUGH_MONEY_ON_BALANCE
                    // yields a bare MinimalRideAmountException. A code such as "UNKNOWN_CODE"
                    // becomes StatusException carrying that code.
                    throw when (apiError.reasonCode) {
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(message = apiError.message, cause = this)
                        "BIKE_OFFLINE" -> BikeOfflineException(message = apiError.message, cause = this)
                        "ACCOUNT_IS_BLOCKED" -> AccountBlockedException(message = apiError.message, cause = this)
                        "PROFILE_NOT_FILLED" -> ProfileNotFilledException(message = apiError.message, cause = this)
                        "BANK_ERROR" -> BankErrorException(message = apiError.message, cause = this)
                        "ADDRESS_MISSED" -> AddressMissedException(message = apiError.message, cause = this)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(message = apiError.message, cause = this)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(message = apiError.message, cause = this)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> MaxUploadSizeExceededException(message = apiError.message, cause = this)
                        "EMPTY_FILE" -> EmptyFileException(message = apiError.message, cause = this)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(message = apiError.message, cause = this)
                        "CHARGE_FAILED" -> ChargeFailedException(message = apiError.message, cause = this)
                        "PENALTY_ALREADY_PAID" -> PenaltyAlreadyPaidException(message = apiError.message, cause = this)
                        "BIKE_IN_PAUSE" -> BikeInPauseException(message = apiError.message, cause = this)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(message = apiError.message, cause = this)
                        "NO_BIND_CARD" -> NoBindCardError(message = apiError.message, cause = this)
                        "COUPON_CODE_ALREADY_USED" -> CouponCodeAlreadyUsedException(message = apiError.message, cause = this)
                        "NOT_PAID_RIDE_EXIST" -> NotPaidRideExistException(message = apiError.message, cause = this)
                        "IMAGE_MISSED" -> ImageMissedException(message = apiError.message, cause = this)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> UserSubscriptionNotFoundException(message = apiError.message, cause = this)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PromoBonusAlreadyReceivedException(message = apiError.message, cause = this)
                        "CHARGE_ERROR" -> ChargeErrorException(message = apiError.message, cause = this)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(message = apiError.message, cause = this)
                        "NO_COMPLETED_RULES" -> NoCompletedRulesException(message = apiError.message, cause = this)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(message = apiError.message, cause = this)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(message = apiError.message, cause = this)
                        "NO_MORE_BONUSES" -> NoMoreBonusesException(message = apiError.message, cause = this)
                        "LOW_BATTERY" -> LowBatteryException(message = apiError.message, cause = this)
                        "PENALTY_NOT_FOUND" -> PenaltyNotFoundException(message = apiError.message, cause = this)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(message = apiError.message, cause = this)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(message = apiError.message, cause = this)
                        "PAYMENT_IN_PROCESS" -> PaymentInProcessException(message = apiError.message, cause = this)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> TooFrequentReservationException(message = apiError.message, cause = this)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(message = apiError.message, cause = this)
                        "PROMO_NOT_FOUND" -> PromoNotFoundException(message = apiError.message, cause = this)
                        "PENALTY_CANCELED" -> PenaltyCanceledException(message = apiError.message, cause = this)
                        "PROMO_EXPIRED" -> PromoExpiredException(message = apiError.message, cause = this)
                        "COUPON_NOT_FOUND" -> CouponNotFoundException(message = apiError.message, cause = this)
                        "NOT_OWN_PENALTY" -> NotOwnPenaltyException(message = apiError.message, cause = this)
                        "SUBSCRIPTION_NOT_FOUND" -> SubscriptionNotFoundException(message = apiError.message, cause = this)
                        "BIKE_RESERVED_BY_OTHER_USER" -> BikeReservedByOtherUserException(message = apiError.message, cause = this)
                        "MAX_RIDES_COUNT" -> RideLimitException(message = apiError.message, cause = this, kind = 1)
                        "USER_SUBSCRIPTION_EXPIRED" -> UserSubscriptionExpiredException(message = apiError.message, cause = this)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> NotOneTimeSubscriptionException(message = apiError.message, cause = this)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(message = apiError.message, cause = this)
                        "NOT_PAID_PENALTIES_EXIST" -> NotPaidPenaltiesExistException(message = apiError.message, cause = this)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> NotAcceptableSubscriptionException(message = apiError.message, cause = this)
                        "PAYMENT_METHOD_NOT_FOUND" -> PaymentMethodNotFoundException(message = apiError.message, cause = this)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(message = apiError.message, cause = this)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(message = apiError.message, cause = this)
                        else -> StatusException(
                            status = apiError.status,
                            message = apiError.message,
                            reasonCode = apiError.reasonCode,
                            cause = this
                        )
                    }
                } catch (jsonException: JsonEncodingException) {
                    // Malformed JSON in a purchase error ends as ErrorBodyParseException with the
                    // Moshi exception as cause.
                    throw ErrorBodyParseException(
                        message = jsonException.message.toString(),
                        cause = jsonException
                    )
                }
            }
        }
    }
}
