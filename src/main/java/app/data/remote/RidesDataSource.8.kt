package app.data.remote

import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedException
import app.exception.BikeNumberMissedException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.DescriptionMissedException
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.exception.NotEnoughMoneyError
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import app.net.call.HttpException
import app.remote.api.RidesApi
import app.exception.BikeAlreadyInUseException as BikeInUseException
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource
import realtime.SocketRepository

/**
 * Implements RideApi over RidesApi and turns transport and server failures into the app's own
 * exception types.
 */
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {

    /**
     * The nested catch blocks reuse the name e, so the inner exception shadows the outer one on
     * purpose.
     */
    @Suppress("NAME_SHADOWING")
    override suspend fun turnOffLight(token: String, rideId: Int): RideModelJson {
        // Exceptions thrown from inside the HttpException handler are not caught by the sibling
        // Throwable handler below. Mapped API errors therefore reach the caller as they are.
        try {
            return ridesApi.turnOffLight(token, rideId)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            val code = e.code()
            // A 401 ends the session first and then rethrows the original HttpException unchanged,
            // without reading the body.
            if (code == 401) {
                App.instance.logout()
                throw e
            }
            // A 500 is mapped before any body parsing, so a non-JSON server error page never
            // reaches the JSON adapter.
            if (code == 500) {
                throw InternalServerErrorException(e.message(), e)
            }
            try {
                val errorResponse = e.response()?.errorBody()
                // With no error body there is nothing to map, so the original HttpException is
                // rethrown.
                if (errorResponse == null) {
                    throw e
                } else {
                    // Read a copy of the buffered error body so the original stays untouched
                    val errorBodySource: BufferedSource = errorResponse.source().buffer.clone()
                    val contentType = errorResponse.contentType()
                    // The body is closed only after the buffer has been cloned, so the copy can
                    // still be read.
                    errorResponse.close()
                    // Falls back to UTF-8 when the body has no content type or the content type
                    // has no charset parameter.
                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    // A byte order mark, if present, is consumed and overrides the declared
                    // charset.
                    val bodyString = errorBodySource.use { src ->
                        src.readString(src.readBomAsCharset(charset))
                    }
                    // A body that parses to JSON null rethrows the original HttpException rather
                    // than failing on a missing container.
                    val errorContainer =
                        adapter.fromJson(bodyString) as ApiErrorContainerJson? ?: throw e
            
                    val apiError = errorContainer.apierror
                    // Every branch yields an exception, so this always throws. Each reason code
                    // maps to exactly one type, and the server message is passed on with the
                    // HttpException as the cause.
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
                            UnpaidPenaltiesExistException(message, e)
                        }
                        "LOW_BATTERY" -> LowBatteryException(apiError.message, e)
                        "BIKE_OFFLINE" -> BikeOfflineException(apiError.message, e)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiError.message, e)
                        else -> CommonApiException(apiError.status, apiError.message, apiError.reasonCode, e)
                    }
                }
            } catch (e: JsonEncodingException) {
                // Only malformed JSON lands here. If the parser gave no message, toString() yields
                // the text "null".
                throw HttpFailedResponseException(e.message.toString(), e)
            }

        } catch (e: Throwable) {
            // Handles failures of the call itself: no DNS resolution becomes NoNetworkException.
            if (e is UnknownHostException) {
                throw NoNetworkException()
            } else if (e is TimeoutException || e is SocketTimeoutException) {
                throw TimeOutNetworkException(e.localizedMessage, e)
            } else if (e is IOException) {
                throw NetworkException()
            } else {
                // Anything that is not network related, including cancellation, is rethrown
                // unchanged.
                throw e
            }
        }
        
    }

}
