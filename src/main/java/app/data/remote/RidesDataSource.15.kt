package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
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
import app.remote.api.RidesApi
import app.datasource.RideApi
import realtime.SocketRepository
import app.net.call.i_2
import qg.w_2

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * RideApi backed by ridesApi. HTTP errors and I/O failures are turned into the app's exception
 * types. Any other Throwable passes through unchanged.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * Returns the ride from a retried unlock. Every failure leaves as one of the mapped exceptions
     * below, or as the original throwable when nothing matches.
     */
    override suspend fun retryUnlock(token: String, rideId: Int): RideModelJson {
        return try {
            ridesApi.retryUnlock(token, rideId)
        } catch (httpEx: i_2) {
            // The adapter decodes the error body into ApiErrorContainerJson. Only the else branch
            // uses it.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when {

                // The app-wide unauthorized handler runs first. The original i_2 is then rethrown
                // as is, because the Throwable clause below does not see exceptions thrown from
                // this handler.
                httpEx.a() == 401 -> {
                    App.instance().onUnauthorized()
                    throw httpEx
                }
                // A 500 never reads the JSON error body. httpEx.b() becomes the message with kind
                // 0.
                httpEx.a() == 500 -> {
                    val body = httpEx.b()
                    throw BikeStatusException(body, httpEx, 0)
                }
                else -> {
                    // A missing error body, or a null result from the adapter, rethrows the
                    // original i_2 unchanged. A w_2 raised while decoding becomes PenaltyException
                    // kind 1.
                    val container = try {
                        val rawResponse = httpEx.c()?.a() ?: throw httpEx
                        // Read the error body from a copy of its buffer
                        val source = rawResponse.j().e().clone()
                        val contentType = rawResponse.i()
                        rawResponse.d()
                        val json = source.use {
                            // Without a content type the charset is bk.a_2.b, the same value
                            // passed as the default to contentType.a.
                            val charset = contentType?.a(bk.a_2.b) ?: bk.a_2.b
                            it.L0(kk.c_2.r(it, charset))
                        }
                        adapter.a(json) ?: throw httpEx
                    } catch (w: w_2) {
                        throw PenaltyException(w.message.toString(), w, 1)
                    }

                    val modeledEx = container.apierror
                    // Several reason codes share one exception class and differ only by the
                    // integer kind. Within each class every number is used once, so the class and
                    // the number together identify the code. For example, the 500 branch and
                    // decode failures take BikeStatusException 0 and PenaltyException 1.
                    // NOT_ENOUGH_MONEY_ON_BALANCE is the one mapping that drops the server message
                    // and the cause. An unlisted code becomes a StatusException that keeps the
                    // body's status and its raw reasonCode.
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
                            oldStatus = modeledEx.reasonCode,
                            cause = httpEx)
                    }
                }
            }
        } catch (e: Throwable) {
            // Only failures from the request itself reach this branch. Exceptions thrown inside
            // the i_2 handler above skip it, so they keep their mapped types. UnknownHostException
            // and SocketTimeoutException are both IOException subclasses, so they must stay above
            // the IOException case or they would become a plain NetworkException. Both timeout
            // kinds map to ErrorWithKind kind 3, which the reason-code table never uses.
            throw when (e) {
                is UnknownHostException  -> NoNetworkException()
                is TimeoutException      -> ErrorWithKind(3, e.localizedMessage, e)
                is SocketTimeoutException-> ErrorWithKind(3, e.localizedMessage, e)
                is IOException           -> NetworkException()
                else                     -> e
            }
        }
    }
}
