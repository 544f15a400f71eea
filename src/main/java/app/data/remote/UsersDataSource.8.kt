package app.data.remote

import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.AccountApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import exception.AccountBlockedException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import exception.BikeInPauseException
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import app.exception.BikeNotReservedError
import app.exception.BikeNumberMissedException
import exception.BikeOfflineException
import exception.BikeReservedByOtherUserException
import app.exception.BikeStatusException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.ChargeErrorException
import exception.ChargeFailedException
import app.exception.ComplainExistsException
import exception.CouponCodeAlreadyUsedException
import exception.CouponNotFoundException
import app.exception.DescriptionMissedException
import exception.EmptyFileException
import app.exception.ImageMissedException
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import exception.LowBatteryException
import exception.MaxUploadSizeExceededException
import app.exception.NoBindCardError
import exception.NoCompletedRulesException
import exception.NoMoreBonusesException
import exception.NotAcceptableSubscriptionException
import app.exception.NotEnoughMoneyError
import exception.NotOneTimeSubscriptionException
import exception.NotOwnPenaltyException
import exception.NotPaidPenaltiesExistException
import exception.NotPaidRideExistException
import exception.PaymentInProcessException
import exception.PaymentMethodNotFoundException
import exception.PenaltyAlreadyPaidException
import exception.PenaltyCanceledException
import app.exception.PenaltyException
import exception.PenaltyNotFoundException
import exception.ProfileNotFilledException
import exception.PromoBonusAlreadyReceivedException
import exception.PromoExpiredException
import exception.PromoNotFoundException
import exception.RequestTimeoutException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import exception.SubscriptionNotFoundException
import exception.TooFrequentReservationException
import app.exception.TypeIdMissedException
import exception.UserSubscriptionExpiredException
import exception.UserSubscriptionNotFoundException
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.readBomAsCharset
import qg.w_2
import app.net.call.HttpException

/**
 * Implements AccountApi on top of UserApi, turning transport failures and HTTP error responses
 * into the app's typed exceptions.
 */
class UsersDataSource(
    private val usersApi: UserApi
) : AccountApi {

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
    override suspend fun addAvatar(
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
                    throw RequestTimeoutException(
                        message = e.localizedMessage,
                        cause = e
                    )
                }
                is IOException -> throw NetworkException()
                else -> throw e
            }
        }
        // The converter is obtained before the status checks, so it is created even when a 401 or
        // 500 exits early.
        val responseBodyConverter = JsonAdapterProvider.converter(ApiErrorContainerJson::class.java)

        // A 401 notifies the app-wide unauthorized handler first, then rethrows the raw
        // HttpException without reading the error body.
        if (httpException.code() == 401) {
            App.get().onUnauthorized()
            throw httpException
        }

        // Every 500 becomes BikeStatusException, whatever the body says, and the body is never
        // parsed.
        if (httpException.code() == 500) {
            throw BikeStatusException(message = httpException.message(), cause = httpException)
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
                    responseBodyConverter.a(it)
                } ?: throw httpException

            // Each known reasonCode maps to one typed exception carrying the server message, with
            // the HttpException as its cause. Codes are matched exactly and are case-sensitive.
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
                    throw RideLimitException(message = responseBody.apierror.message, cause = httpException)
                }
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> {
                    // Unlike every other reason code, this one drops the server message and the
                    // HttpException cause. It is a separate code from NOT_ENOUGH_MONEY below,
                    // which keeps both.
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
        } catch (e: w_2) {
            // Any w_2 raised while reading or converting the error body is rewrapped here. A null
            // message becomes the text "null", because toString is called on a nullable String.
            throw PenaltyException(
                message = e.message.toString(),
                cause = e
            )
        }
    }
}
