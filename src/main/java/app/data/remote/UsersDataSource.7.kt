package app.data.remote

import app.remote.api.UserApi
import app.datasource.AccountApi
import exceptions.AccountBlockedException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import exceptions.BikeInPauseException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeNumberMissedException
import exceptions.BikeOfflineException
import exceptions.BikeReservedByOtherUserException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import exceptions.ChargeFailedException
import app.exception.ComplainExistsException
import exceptions.ConnectionTimeoutException
import exceptions.CouponCodeAlreadyUsedException
import exceptions.CouponNotFoundException
import app.exception.DescriptionMissedException
import exceptions.EmptyFileException
import exceptions.ErrorResponseParseException
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import exceptions.InternalServerErrorException
import app.exception.InvalidSmsCodeError
import exceptions.LowBatteryException
import exceptions.MaxRidesCountException
import exceptions.MaxUploadSizeExceededException
import app.exception.NoBindCardError
import exceptions.NoCompletedRulesException
import exceptions.NoMoreBonusesException
import exceptions.NotAcceptableSubscriptionException
import app.exception.NotEnoughMoneyError
import exceptions.NotOneTimeSubscriptionException
import exceptions.NotOwnPenaltyException
import exceptions.NotPaidPenaltiesExistException
import exceptions.NotPaidRideExistException
import exceptions.PaymentInProcessException
import exceptions.PaymentMethodNotFoundException
import exceptions.PenaltyAlreadyPaidException
import exceptions.PenaltyCanceledException
import exceptions.PenaltyNotFoundException
import exceptions.ProfileNotFilledException
import exceptions.PromoBonusAlreadyReceivedException
import exceptions.PromoExpiredException
import exceptions.PromoNotFoundException
import app.exception.RideNotFoundException
import exceptions.SubscriptionNotFoundException
import exceptions.TooFrequentReservationException
import app.exception.TypeIdMissedException
import exceptions.UserSubscriptionExpiredException
import exceptions.UserSubscriptionNotFoundException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import by.solrivo.App
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import app.net.call.ResponseBody.Companion.asResponseBody
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Adapts UserApi to AccountApi. Transport and HTTP failures become the app's own exception types,
 * so callers never handle raw status codes or error bodies.
 */
class UsersDataSource(private val usersApi: UserApi) : AccountApi {

    /**
     * Asks the server to resend the verification email. It returns normally only when the call
     * succeeds and throws in every other case.
     */
    override suspend fun resendVerificationEmail(authToken: String, userId: String) {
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
                    App.instance().logout()
                    throw httpException
                }
                // A 500 is mapped without reading the body, so any reason code the server sends
                // with it is ignored.
                500 -> throw InternalServerErrorException(message = httpException.message(), cause = httpException)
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
                // Only JsonDataException, meaning JSON of the wrong shape, is wrapped here. If it
                // has no message, toString() yields the literal text "null".
                throw ErrorResponseParseException(message = e.message.toString(), cause = e)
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
                throw ConnectionTimeoutException(message = ex.localizedMessage, cause = ex)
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
}
