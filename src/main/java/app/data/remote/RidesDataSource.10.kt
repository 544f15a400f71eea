package app.data.remote

import app.datasource.RideApi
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
import app.exception.AddressMissedException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.RatingJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.net.call.ResponseBody.Companion.asResponseBody
import qg.w_2
import realtime.SocketRepository
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

// Remote data source for rides. setRating sends the rating to the rides API and maps failures,
// from HTTP error bodies or network errors, to the app's exceptions.
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * The reason strings are compared for exact equality with the server's reasonCode. Changing
     * one without a matching server change sends that error to the StatusException fallback and
     * loses its specific exception.
     */
    companion object {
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
        private const val ERROR_REASON_NOT_ENOUGH_MONEY_EXCEPTION = "NOT_ENOUGH_MONEY"
    }

    /**
     * Returns normally only when the API call succeeds. Every failure leaves as an exception. HTTP
     * errors are mapped by status and then by reasonCode. Network failures are mapped by exception
     * type. Anything else is rethrown as is.
     */
    override suspend fun setRating(uid: String, rideId: Int, comment: RatingJson) {
        try {
            // This is the only step that talks to the network. Connection errors raised here skip
            // the HttpException branch and go straight to the outer handler.
            ridesApi.setRating(uid, rideId, comment)
        } catch (e: HttpException) {
            // The adapter parses the error envelope. Its apierror field carries status, message
            // and reasonCode, which feed the mapping below.
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)

            // 401 and 500 are decided by status alone and never read the body. A 500 whose body
            // says LOW_BATTERY still yields BikeStatusException kind 0, not kind 1.
            when (e.code()) {
                // The app-wide unauthorized handling runs first. The original exception is then
                // rethrown, so the caller still sees the call fail.
                ERROR_STATUS_UNAUTHORIZED -> {
                    App.instance().onUnauthorized()
                    throw e
                }
                ERROR_STATUS_INTERNAL -> throw BikeStatusException(message = e.message(), original = e, kind = 0)
                else -> {
                    // Only w_2 is converted in this catch. The original HttpException, rethrown
                    // when the body is missing or parses to null, and every mapped exception pass
                    // through to the outer handler.
                    try {
                        // With no error body there is nothing to map, so the original
                        // HttpException is rethrown with its status intact.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Reads a copy of the body so the original stream stays unconsumed
                        val json = errorBody.source().buffer.clone()
                            .asResponseBody(errorBody.contentType(), errorBody.contentLength())
                            .string()

                        // A null parse result rethrows the original HttpException rather than
                        // inventing a reason. A body that parses but carries an unlisted
                        // reasonCode ends in the StatusException branch.
                        adapter.a(json)?.let {
                            // The (class, kind) pairs used here must stay distinct, and so must
                            // those used outside this when. The 500 branch uses
                            // BikeStatusException kind 0, a parse failure uses PenaltyException
                            // kind 1, and a timeout uses ErrorWithKind kind 3. RideLimitException,
                            // PenaltyException, BikeStatusException and ErrorCodeException each
                            // use every kind from 0 to 6, and ErrorWithKind uses 0 to 5. A new
                            // reason code therefore needs a new kind or its own exception class.
                            val apiError = it.apierror

                            // Exception classes shared by several reason codes take a kind that tells them apart
                            throw when (apiError.reasonCode) {
                                ERROR_REASON_BIKE_NOT_FOUND -> BikeNotFoundError(
                                    message = apiError.message,
                                    original = e
                                )

                                ERROR_REASON_CATEGORY_NOT_FOUND -> CategoryNotFoundException(
                                    message = apiError.message,
                                    original = e
                                )

                                // The same class also covers PENALTY_NOT_FOUND, MAX_RIDES_COUNT
                                // and others, so handlers must check kind 6 and not the class
                                // alone.
                                ERROR_REASON_BIKE_RESERVED_BY_OTHER_USER -> RideLimitException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                // PenaltyException kind 6 is reserved for this code. Kind 1 of the
                                // same class means an unparseable body.
                                ERROR_REASON_BIKE_IN_PAUSE -> PenaltyException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 6
                                )

                                // BikeStatusException kind 4. Kind 0 of this class comes from any
                                // HTTP 500, regardless of body.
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

                                // ErrorCodeException kind 0. Kinds 1 to 6 of this class belong to
                                // other reason codes below.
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

                                // Unlike the other branches, this one attaches neither the server
                                // message nor the HttpException as the cause.
                                ERROR_REASON_NOT_ENOUGH_MONEY -> MinimalRideAmountException()

                                ERROR_REASON_NOT_ACCEPTABLE_SUBSCRIPTION -> ErrorCodeException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 2
                                )

                                // ErrorWithKind kind 4. Kind 3 of this class is taken by timeouts
                                // in the outer handler, so no reason code may use it.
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

                                // ErrorWithKind kind 0, distinct from RideLimitException kind 0
                                // used for COUPON_CODE_ALREADY_USED.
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

                                // ErrorCodeException kind 5. Kinds 0 to 6 of this class are all
                                // assigned.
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

                                // ErrorWithKind kind 5 is the highest kind used for this class.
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

                                // BikeStatusException kind 3. Kinds 0 to 6 of this class are all
                                // assigned.
                                ERROR_REASON_PENALTY_CANCELED -> BikeStatusException(
                                    message = apiError.message,
                                    original = e,
                                    kind = 3
                                )

                                // RideLimitException kind 5. With this, kinds 0 to 6 of the class
                                // are all assigned.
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

                                // PenaltyException kind 4. Kinds 0 to 6 of this class are all
                                // assigned.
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

                                // Matching is exact, so NOT_ENOUGH_MONEY and
                                // NOT_ENOUGH_MONEY_ON_BALANCE stay separate codes with separate
                                // exceptions.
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
                    } catch (exception: w_2) {
                        // The error body could not be parsed
                        throw PenaltyException(message = exception.message.toString(), original = exception, kind = 1)
                    }
                }
            }
        } catch (e: Throwable) {
            // The outer handler also receives every exception thrown inside the try, including the
            // mapped ones above, which leave unchanged through the last branch. Order matters
            // here: UnknownHostException and SocketTimeoutException are both IOException
            // subclasses, so they must be tested before the IOException branch or they would
            // become a plain NetworkException. TimeoutException from java.util.concurrent is not
            // an IOException and needs its own test.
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

}
