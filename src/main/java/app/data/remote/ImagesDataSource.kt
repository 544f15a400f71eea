package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.UploadedImageJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import app.datasource.ImageUploadApi
import app.remote.api.ImagesApi
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import com.squareup.moshi.JsonEncodingException
import app.exception.BikeStatusException
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.ErrorCodeException
import app.exception.ErrorWithKind
import app.exception.BikeNotFoundError
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotReservedError
import app.exception.IncorrectRideStatusError
import app.exception.InvalidSmsCodeError
import app.exception.NoBindCardError
import app.exception.NotEnoughMoneyError
import app.exception.ChargeErrorException
import app.exception.ComplainExistsException
import app.exception.CategoryNotFoundException
import app.exception.CategoryTypeNotFoundException
import app.exception.BankErrorException
import app.exception.AddressMissedException
import app.exception.BikeNumberMissedException
import app.exception.DescriptionMissedException
import app.exception.ImageMissedException
import app.exception.TypeIdMissedException
import app.exception.RideNotFoundException
import app.error.StatusException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException

class ImagesDataSource(
    private val imagesApi: ImagesApi
) : ImageUploadApi {

    override suspend fun uploadImage(type: String, file: File): UploadedImageJson {
        try {
            // The part is always labelled image/jpeg, whatever the file's real format.
            val parsed = "image/jpeg".toMediaType()
            val fileAsRequestBody = file.asRequestBody(parsed)
            // Sent under the form field "image", with the file's own name as the file name.
            val filePart = MultipartBody.Part.createFormData("image", file.name, fileAsRequestBody)
            // HttpException is mapped to a domain exception, and transport failures are mapped by
            // kind in the next clause.
            return imagesApi.uploadImage(type, filePart)
        } catch (error: HttpException) {
            // Anything thrown while mapping, including the raw HttpException, escapes uploadImage.
            // The Throwable clause below covers only the try block, not this catch.
            throw mapHttpException(error)
        } catch (error: Throwable) {
            // Order matters: UnknownHostException and SocketTimeoutException are IOExceptions, so
            // they must be matched before the IOException branch. TimeoutException is not an
            // IOException and needs its own branch. Any other error, including coroutine
            // cancellation, is rethrown as is.
            throw when (error) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> ErrorWithKind(0, error.localizedMessage, error, 1, 3)
                is IOException -> NetworkException()
                else -> error
            }
        }
    }

    /**
     * Maps the HttpException to the exception to throw; a 401 also logs the user out.
     */
    private fun mapHttpException(httpException: HttpException): Throwable {
        val apiErrorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        return when (httpException.code()) {
            401 -> {
                // Mapping a 401 has a side effect. Every call logs the user out, and the original
                // exception is returned unchanged.
                App.instance.logout()
                httpException
            }
            // A 500 never reads the body. Its reason code is ignored, and every 500 becomes
            // BikeStatusException with kind 0.
            500 -> BikeStatusException(0, httpException.message(), httpException, 1, 0)
            else -> {
                val apiErrorJson: ApiErrorJson = try {
                    // With no response or no error body, the original HttpException is rethrown.
                    // Only JsonEncodingException is caught here, so it leaves this method, and
                    // uploadImage, unmapped.
                    val errorBody = httpException.response()?.errorBody() ?: throw httpException
                    // Reads the error text from a clone of the body's buffer, taken before the
                    // call on the body below, so that call cannot affect the bytes parsed here.
                    val buffer = errorBody.source().buffer.clone()
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    val errorText = buffer.use {
                        // Honours a byte order mark before the declared charset
                        it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                    }
                    // If the JSON parses to null or has no apierror, the raw HttpException is
                    // likewise thrown instead of being mapped.
                    apiErrorAdapter.fromJson(errorText)?.apierror ?: throw httpException
                } catch (err: JsonEncodingException) {
                    // Malformed JSON is thrown from here, not returned, as PenaltyException with
                    // kind 1. The caller propagates it unchanged.
                    throw PenaltyException(0, err.message.toString(), err, 1, 1)
                }
                // Several reason codes share an exception class and differ only by kind. Kind
                // numbers restart in each class, so a check must look at both class and kind. A
                // code not listed falls through to StatusException, which keeps the status and
                // reason code.
                when (apiErrorJson.reasonCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(0, apiErrorJson.message, httpException, 1)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(0, apiErrorJson.message, httpException, 1)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 6)
                    "PROMO_EXPIRED" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 4)
                    "LOW_BATTERY" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(0, apiErrorJson.message, httpException, 1, 4)
                    "CHARGE_FAILED" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 0)
                    "EMPTY_FILE" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(0, apiErrorJson.message, httpException, 1)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(0, apiErrorJson.message, httpException, 1, 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(0, apiErrorJson.message, httpException, 1)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(0, apiErrorJson.message, httpException, 1)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(0, apiErrorJson.message, httpException, 1)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 3)
                    "CHARGE_ERROR" -> ChargeErrorException(0, apiErrorJson.message, httpException, 1)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(0, apiErrorJson.message, httpException, 1)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(0, apiErrorJson.message, httpException, 1, 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(0, apiErrorJson.message, httpException, 1)
                    "ADDRESS_MISSED" -> AddressMissedException(0, apiErrorJson.message, httpException, 1)
                    "NO_COMPLETED_RULES" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(0, apiErrorJson.message, httpException, 1)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(0, apiErrorJson.message, httpException, 1)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 2)
                    "IMAGE_MISSED" -> ImageMissedException(0, apiErrorJson.message, httpException, 1)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(0, apiErrorJson.message, httpException, 1, 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(0, apiErrorJson.message, httpException, 1, 1)
                    "BIKE_OFFLINE" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 6)
                    "PENALTY_CANCELED" -> BikeStatusException(0, apiErrorJson.message, httpException, 1, 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiErrorJson.message, httpException, 1, 5)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(0, apiErrorJson.message, httpException, 1, 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(0, apiErrorJson.message, httpException, 1, 4)
                    "NO_BIND_CARD" -> NoBindCardError(0, apiErrorJson.message, httpException, 1)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(0, apiErrorJson.message, httpException, 1)
                    "BANK_ERROR" -> BankErrorException(0, apiErrorJson.message, httpException, 1)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(0, apiErrorJson.message, httpException, 1)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(0, apiErrorJson.message, httpException, 1)
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(0, apiErrorJson.message, httpException, 1)

                    else -> StatusException(apiErrorJson.status, apiErrorJson.message, apiErrorJson.reasonCode, httpException)
                }
            }
        }
    }

}
