/*
 * Uploads an image file to the server as a multipart request through ImagesApi and turns any
 * failure into one of the app's own exception types. uploadImage builds the form part and makes
 * the call. HTTP failures go to mapHttpException, which reads the error body as JSON and picks an
 * exception by its reason code, while network failures are sorted by exception type inside
 * uploadImage. A 401 also has a side effect: it logs the user out through the app-wide
 * App.instance before the original HttpException is rethrown. The class holds no state of its own
 * beyond the injected ImagesApi.
 */
package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.UploadedImageJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import app.datasource.ImageUploadApi
import app.remote.api.ImagesApi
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
import app.exception.BikeAlreadyInUseException
import app.exception.BikeNotReservedException
import app.exception.InvalidSmsCodeException
import app.exception.NoBindCardException
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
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

/**
 * Adapts the Retrofit ImagesApi to the ImageUploadApi interface, so callers see domain exceptions
 * instead of Retrofit or socket errors.
 */
class ImagesDataSource(
    private val imagesApi: ImagesApi
) : ImageUploadApi {

    /**
     * Returns the parsed upload response on success; on failure it always throws, never returns
     * null.
     */
    override suspend fun uploadImage(type: String, file: File): UploadedImageJson {
        try {
            // The media type is fixed to JPEG whatever the file's real format or extension.
            val parsed = "image/jpeg".toMediaType()
            val fileAsRequestBody = file.asRequestBody(parsed)
            // The server receives the file under the form field "image", with the local file name
            // as the part's filename.
            val filePart = MultipartBody.Part.createFormData("image", file.name, fileAsRequestBody)
            // For a suspend Retrofit call, a non-2xx response surfaces as HttpException, which the
            // first catch handles.
            return imagesApi.uploadImage(type, filePart)
        } catch (error: HttpException) {
            // Whatever the mapper returns is thrown. Exceptions the mapper throws itself leave
            // directly, because a sibling catch does not catch exceptions thrown inside another
            // catch block.
            throw mapHttpException(error)
        } catch (error: Throwable) {
            // Branch order matters: UnknownHostException and SocketTimeoutException are both
            // IOExceptions, so they must be tested before the general IOException branch. For
            // example, a SocketTimeoutException becomes ErrorWithKind with kind 3, while a refused
            // connection becomes NetworkException. Anything else, including coroutine
            // cancellation, is rethrown unchanged.
            throw when (error) {
                is UnknownHostException -> NoNetworkException()
                is TimeoutException, is SocketTimeoutException -> ErrorWithKind(error.localizedMessage, error, kind = 3)
                is IOException -> NetworkException()
                else -> error
            }
        }
    }

    /**
     * Maps the HttpException to the exception to throw; a 401 also logs the user out.
     */
    private fun mapHttpException(httpException: HttpException): Throwable {
        // The adapter parses the whole error body as a container whose apierror field holds the
        // actual error.
        val apiErrorAdapter = JsonAdapterProvider
            .adapterFor(ApiErrorContainerJson::class.java)
        // Status codes 401 and 500 are decided without reading the error body; every other code
        // depends on the JSON body.
        return when (httpException.code()) {
            401 -> {
                // Logout runs as a side effect of mapping, before the exception reaches the
                // caller.
                App.instance.logout()
                // The original HttpException is returned as is, so callers can still read the 401
                // status from it.
                httpException
            }
            // The message here comes from the HTTP status line, not from the response body.
            500 -> BikeStatusException(httpException.message(), httpException, kind = 0)
            else -> {
                val apiErrorJson: ApiErrorJson = try {
                    // With no response or no error body, the HttpException itself is thrown out of
                    // this method, bypassing the reason-code mapping.
                    val errorBody = httpException.response()?.errorBody() ?: throw httpException
                    // A clone of the source's buffer is read, so the response body's own buffer is
                    // left unconsumed.
                    val buffer = errorBody.source().buffer.clone()
                    val contentType = errorBody.contentType()
                    errorBody.contentLength()
                    // buffer.use closes the cloned buffer once the text has been read.
                    val errorText = buffer.use {
                        // Honours a byte order mark before the declared charset
                        it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                    }
                    // If parsing yields null or the container has no apierror, the raw
                    // HttpException is thrown instead.
                    apiErrorAdapter.fromJson(errorText)?.apierror ?: throw httpException
                } catch (err: JsonEncodingException) {
                    // Malformed JSON is thrown as PenaltyException with kind 1 rather than
                    // returned, so the reason-code mapping below never runs.
                    throw PenaltyException(err.message.toString(), err, kind = 1)
                }
                // Matching is by exact, case-sensitive string. Codes that share one class are told
                // apart by kind, for example RideLimitException with kind 0 for
                // COUPON_CODE_ALREADY_USED and kind 1 for MAX_RIDES_COUNT.
                // NOT_ENOUGH_MONEY_ON_BALANCE maps to MinimalRideAmountException with neither the
                // server message nor the cause. Any unlisted code falls through to
                // StatusException, which keeps the status, message and reason code.
                when (apiErrorJson.reasonCode) {
                    "BIKE_NOT_FOUND" -> BikeNotFoundError(apiErrorJson.message, httpException)
                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apiErrorJson.message, httpException)
                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apiErrorJson.message, httpException, kind = 6)
                    "BIKE_IN_PAUSE" -> PenaltyException(apiErrorJson.message, httpException, kind = 6)
                    "PROMO_EXPIRED" -> BikeStatusException(apiErrorJson.message, httpException, kind = 4)
                    "LOW_BATTERY" -> BikeStatusException(apiErrorJson.message, httpException, kind = 1)
                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apiErrorJson.message, httpException, kind = 5)
                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 0)
                    "PENALTY_NOT_FOUND" -> RideLimitException(apiErrorJson.message, httpException, kind = 3)
                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 3)
                    "MAX_RIDES_COUNT" -> RideLimitException(apiErrorJson.message, httpException, kind = 1)
                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 2)
                    "NO_MORE_BONUSES" -> ErrorWithKind(apiErrorJson.message, httpException, kind = 4)
                    "CHARGE_FAILED" -> PenaltyException(apiErrorJson.message, httpException, kind = 0)
                    "EMPTY_FILE" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 1)
                    "NOT_OWN_PENALTY" -> PenaltyException(apiErrorJson.message, httpException, kind = 2)
                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apiErrorJson.message, httpException)
                    "COUPON_NOT_FOUND" -> ErrorWithKind(apiErrorJson.message, httpException, kind = 0)
                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(apiErrorJson.message, httpException, kind = 0)
                    "INVALID_SMS_CODE" -> InvalidSmsCodeException(apiErrorJson.message, httpException)
                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apiErrorJson.message, httpException, kind = 5)
                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apiErrorJson.message, httpException)
                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apiErrorJson.message, httpException)
                    "PENALTY_ALREADY_PAID" -> PenaltyException(apiErrorJson.message, httpException, kind = 3)
                    "CHARGE_ERROR" -> ChargeErrorException(apiErrorJson.message, httpException)
                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apiErrorJson.message, httpException)
                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 6)
                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(apiErrorJson.message, httpException, kind = 2)
                    "PROMO_NOT_FOUND" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 5)
                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apiErrorJson.message, httpException)
                    "ADDRESS_MISSED" -> AddressMissedException(apiErrorJson.message, httpException)
                    "NO_COMPLETED_RULES" -> RideLimitException(apiErrorJson.message, httpException, kind = 4)
                    "TYPE_ID_MISSED" -> TypeIdMissedException(apiErrorJson.message, httpException)
                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseException(apiErrorJson.message, httpException)
                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(apiErrorJson.message, httpException, kind = 2)
                    "IMAGE_MISSED" -> ImageMissedException(apiErrorJson.message, httpException)
                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apiErrorJson.message, httpException, kind = 5)
                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apiErrorJson.message, httpException, kind = 2)
                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apiErrorJson.message, httpException, kind = 1)
                    "BIKE_OFFLINE" -> BikeStatusException(apiErrorJson.message, httpException, kind = 6)
                    "PENALTY_CANCELED" -> BikeStatusException(apiErrorJson.message, httpException, kind = 3)
                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apiErrorJson.message, httpException, kind = 5)
                    "PROFILE_NOT_FILLED" -> ErrorCodeException(apiErrorJson.message, httpException, kind = 4)
                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apiErrorJson.message, httpException, kind = 4)
                    "NO_BIND_CARD" -> NoBindCardException(apiErrorJson.message, httpException)
                    "BIKE_NOT_RESERVED" -> BikeNotReservedException(apiErrorJson.message, httpException)
                    "BANK_ERROR" -> BankErrorException(apiErrorJson.message, httpException)
                    "RIDE_NOT_FOUND" -> RideNotFoundException(apiErrorJson.message, httpException)
                    "DESCRIPTION_MISSED" -> DescriptionMissedException(apiErrorJson.message, httpException)
                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apiErrorJson.message, httpException)

                    else -> StatusException(
                        status = apiErrorJson.status,
                        message = apiErrorJson.message,
                        reasonCode = apiErrorJson.reasonCode,
                        cause = httpException
                    )
                }
            }
        }
    }

}
