package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AccountBlockedException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseException
import app.exception.BikeInPauseException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedException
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
import app.exception.InvalidSmsCodeException
import app.exception.LowBatteryException
import app.exception.MaxRidesCountException
import app.exception.MaxUploadSizeExceededException
import app.exception.NoBindCardException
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
import app.exception.RideNotFoundException
import app.exception.ServerErrorException
import app.exception.SubscriptionNotFoundException
import app.exception.TooFrequentReservationException
import app.exception.TypeIdMissedException
import app.exception.UserSubscriptionExpiredException
import app.exception.UserSubscriptionNotFoundException
import realtime.SocketRepository
import app.remote.api.RidesApi
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements RideApi on top of RidesApi. Failures of the call become the app's own exception
 * types. Callers see either a RideModelJson or one of those exceptions.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    override suspend fun finishRide(rideKey: String, bikeId: Int): RideModelJson {
        // Anything thrown from inside the HttpException handler leaves the method directly. The
        // Throwable clause below only covers the call itself, because sibling catch clauses never
        // catch each other's throws.
        try {
            return ridesApi.finishRide(rideKey, bikeId)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            val errorCode = e.code()
            // On 401 the app-wide unauthorized hook runs first. Then the original HttpException is
            // rethrown untouched, so callers can still read its status code.
            if (errorCode == HTTP_UNAUTHORIZED) {
                App.instance().onUnauthorized()
                throw e
            }
            // A 500 is mapped without reading the body, so a malformed or empty body on a 500
            // never reaches the JSON parser.
            if (errorCode == HTTP_SERVER_ERROR) {
                throw ServerErrorException(message = e.message(), cause = e)
            }
            try {
                // With no error body there is nothing to map, so the original HttpException
                // propagates as is.
                val body = e.response()?.errorBody() ?: throw e
                // The error body is read from a copy of the source's buffer.
                val buffer = body.source().buffer.clone()
                val contentType = body.contentType()
                body.contentLength()
                // If the bytes start with a byte-order mark, readBomAsCharset consumes it and
                // returns the charset it marks. Otherwise it falls back to the declared
                // content-type charset, or UTF-8 when none is declared. For example, a body
                // starting with EF BB BF is decoded as UTF-8 without those three bytes. The use
                // block closes the copied buffer afterwards.
                val jsonString = buffer.use {
                    it.readString(
                        it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                    )
                }
                // fromJson yields null for a body that is the JSON literal null. That case also
                // falls back to the original HttpException.
                val container = adapter.fromJson(jsonString)
                    ?: throw e
                // A reason code not listed in the when below becomes a StatusException carrying
                // the server's status, message and reason code. Matching is exact and
                // case-sensitive.
                val apiError = container.apierror
                // Maps the server's reason code to the matching app exception.
                when (apiError.reasonCode) {
                    // This is the only mapping built with no message and no cause. It is a
                    // different code from NOT_ENOUGH_MONEY, which maps to NotEnoughMoneyError.
                    REASON_NOT_ENOUGH_MONEY_ON_BALANCE -> MinimalRideAmountException()
                    REASON_ACCOUNT_IS_BLOCKED ->
                        AccountBlockedException(message = apiError.message, cause = e)

                    REASON_LOW_BATTERY -> LowBatteryException(message = apiError.message, cause = e)
                    REASON_IN_SERVICE_MODE ->
                        BikeInServiceModeError(message = apiError.message, cause = e)
                    REASON_OFFLINE_MODE -> BikeOfflineException(message = apiError.message, cause = e)

                    REASON_BIKE_NOT_FOUND -> BikeNotFoundError(message = apiError.message, cause = e)
                    REASON_BIKE_NUMBER_MISSED ->
                        BikeNumberMissedException(message = apiError.message, cause = e)
                    REASON_BIKE_RESERVED_BY_OTHER_USER ->
                        BikeReservedByOtherUserException(message = apiError.message, cause = e)
                    REASON_BIKE_IN_PAUSE -> BikeInPauseException(message = apiError.message, cause = e)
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

                    // The constant's name differs from its value. The server string matched here
                    // is TOO_FREQUENT_RESERVATION_SAME_BIKE.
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
                    // The value matched is MAX_UPLOAD_SIZE_EXCEEDED, despite the constant's name.
                    REASON_INCORRECT_SIZE_COMPLAIN_PHOTO ->
                        MaxUploadSizeExceededException(message = apiError.message, cause = e)
                    // The value matched is NOT_PAID_RIDE_EXIST, in the singular, unlike the
                    // constant's name.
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
                // Only malformed JSON is wrapped here. The mapped exceptions thrown by the when
                // above are not JsonEncodingException, so they pass through. If the parse error
                // has no message, the wrapped message is the text "null".
                throw ErrorBodyParseException(message = e1.message.toString(), cause = e1)
            }
        } catch (throwable: Throwable) {
            // UnknownHostException and SocketTimeoutException are both IOException subtypes. They
            // must stay above the IOException branch, or they would be reported as a generic
            // NetworkException. Anything else, including coroutine cancellation, is rethrown
            // unchanged.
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
     * Each REASON value must equal the server's reason code exactly, and all values must stay
     * distinct. With a duplicate, only the first matching branch in the when would ever fire.
     */
    companion object {

        /**
         * Only these two statuses get special handling. Every other error status goes through the
         * reason-code mapping.
         */
        private const val HTTP_SERVER_ERROR = 500
        private const val HTTP_UNAUTHORIZED = 401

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
         * The value, not the name, is what the server sends.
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
        private const val REASON_NOT_PAID_RIDE_EXISTS = "NOT_PAID_RIDE_EXIST"
        private const val REASON_PAYMENT_IN_PROCESS = "PAYMENT_IN_PROCESS"
        private const val REASON_NOT_PAID_PENALTIES_EXISTS = "NOT_PAID_PENALTIES_EXIST"
        private const val REASON_NOT_ONE_TIME_SUBSCRIPTION = "NOT_ONE_TIME_SUBSCRIPTION"
        private const val REASON_NOT_ACCEPTABLE_SUBSCRIPTION = "NOT_ACCEPTABLE_SUBSCRIPTION"
        /**
         * The value, not the name, is what the server sends. It is the code mapped to
         * MaxUploadSizeExceededException.
         */
        private const val REASON_INCORRECT_SIZE_COMPLAIN_PHOTO = "MAX_UPLOAD_SIZE_EXCEEDED"
    }
}
