package app.data.remote

import app.datasource.RideApi
import app.error.*
import app.exception.*
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.PayForRidesJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.net.call.ResponseBody.Companion.asResponseBody
import realtime.SocketRepository
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements RideApi over the REST client. The socket repository is held but not used by the code
 * here.
 */
class RidesDataSource constructor(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * Pays for rides. Every failure leaves as an app-level exception, except a 401, a missing or
     * null error body, and parse errors other than malformed JSON, which rethrow as they are.
     */
    override suspend fun payDebt(
        token: String,
        json: PayForRidesJson
    ): List<RideModelJson> {
        try {
            return ridesApi.payForRides(token, json)
        } catch (exception: app.net.call.HttpException) {
            when (exception.code()) {
                401 -> {
                    // Logs out before rethrowing, so the caller receives the original 401 after
                    // the session is already cleared.
                    App.getInstance().logout()
                    throw exception
                }

                // A 500 is mapped without reading the error body.
                500 -> {
                    throw BikeStatusException(message = exception.message(), cause = exception)
                }

                else -> {
                    // With no error body there is nothing to map, so the original HttpException is
                    // kept.
                    val body = exception.response()?.errorBody() ?: throw exception
                    // Reads a copy of the buffered error body, leaving the original body untouched
                    val bodyString = body.source().buffer.clone()
                        .asResponseBody(body.contentType(), body.contentLength())
                        .string()
                    // The reflective Kotlin adapter is added last, so Moshi's built-in adapters
                    // take precedence over it.
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(ApiErrorContainerJson::class.java)
                    // Only JsonEncodingException (malformed JSON) is caught. The mapped exceptions
                    // thrown by the when, and other Moshi failures such as JsonDataException, pass
                    // through.
                    try {
                        // fromJson yields null for a JSON null literal; that case also falls back
                        // to the original exception.
                        val errorModel = jsonAdapter.fromJson(bodyString) ?: throw exception
                        // reasonCode, message and status below are read from apierror.
                        with(errorModel.apierror) {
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
                                    // No flag is set, so callers that branch on RideLimitException
                                    // flags see none of them true.
                                    RideLimitException(message = message, cause = exception)
                                }

                                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> {
                                    RideLimitException(message = message, cause = exception, veryFrequentSameBikeReservation = true)
                                }

                                "NO_BIND_CARD" -> {
                                    NoBindCardError(message = message, cause = exception)
                                }

                                "NO_MORE_BONUSES" -> {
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
                                    // These codes share one type; codeError carries the reason
                                    // code so callers can tell them apart.
                                    ErrorCodeException(message = message, codeError = reasonCode, cause = exception)
                                }

                                "PENALTY_ALREADY_PAID",
                                "BIKE_IN_PAUSE",
                                "PROMO_BONUS_ALREADY_RECEIVED",
                                "SUBSCRIPTION_NOT_FOUND",
                                "CHARGE_FAILED",
                                "NOT_OWN_PENALTY" -> {
                                    // These codes share PenaltyException; code carries the reason
                                    // code for callers to distinguish them.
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
                                    // The server message and the HTTP cause are not passed on for
                                    // this code.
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
                                    // Unrecognised reason codes keep the HTTP status and the raw
                                    // code, so new server codes still reach callers.
                                    StatusException(
                                        networkStatusCode = status,
                                        userMessage = message,
                                        codeError = reasonCode,
                                        cause = exception
                                    )
                                }
                            }
                        }
                    } catch (e: JsonEncodingException) {
                        // A malformed error body becomes a PenaltyException whose cause is the
                        // parse error, not the HTTP exception.
                        throw PenaltyException(message = e.message.toString(), cause = e)
                    }
                }
            }
        } catch (exception: Throwable) {
            when {
                // UnknownHostException and SocketTimeoutException are both IOExceptions, so they
                // must be checked before the IOException branch or they would be reported as a
                // generic NetworkException.
                exception is UnknownHostException -> throw NoNetworkException()
                // java.util.concurrent.TimeoutException is not an IOException, so it needs its own
                // check.
                exception is TimeoutException || exception is SocketTimeoutException -> throw ErrorWithKind(
                    exception.localizedMessage,
                    ErrorWithKind.Kind.CancelledByTimeout,
                    cause = exception
                )

                // Anything else, including coroutine cancellation, is rethrown unchanged.
                exception is IOException -> throw NetworkException()
                else -> throw exception
            }
        }
    }

}
