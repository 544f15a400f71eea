package app.data.remote

import app.datasource.RideApi
import app.error.NetworkException
import app.error.MinimalRideAmountException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.*
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.readBomAsCharset
import realtime.SocketRepository
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository,
) : RideApi {

    /**
     * Sends the photo for the given ride and returns the updated ride. Failures are translated
     * into the app's exception types. Exceptions not matched below are rethrown as they are.
     */
    override suspend fun uploadParkingPhoto(token: String, rideId: Int, bytes: ByteArray): RideModelJson {
        try {
            // The bytes are labelled as JPEG without checking their content.
            val mediaType = "image/jpeg".toMediaType()
            val fileBody = bytes.toRequestBody(mediaType)
            // The server expects the form field "image". The file name sent is always
            // "parkingImage", whatever the upload.
            val filePart = MultipartBody.Part.createFormData("image", "parkingImage", fileBody)
            return ridesApi.uploadParkingPhoto(token, rideId, filePart)
        } catch (e: Throwable) {
            // UnknownHostException and SocketTimeoutException are both IOException subclasses, so
            // their branches must stay above the IOException branch or they would surface as a
            // generic NetworkException.
            when (e) {
                is UnknownHostException -> throw NoNetworkException()

                is TimeoutException,
                is SocketTimeoutException -> throw ErrorWithKind(
                    e.localizedMessage,
                    e,
                    3
                )

                is IOException -> throw NetworkException()
                is HttpException -> {
                    // The adapter is only needed for status codes other than 401 and 500, which
                    // are the ones whose body is parsed.
                    val errorContainerAdapter: JsonAdapter<ApiErrorContainerJson> =
                        JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
                    when (e.code()) {
                        // The app is told about the lost authorization first, then the original
                        // exception still reaches the caller.
                        401 -> {
                            App.getInstance().onUnauthorized()
                            throw e
                        }

                        // A 500 is mapped directly without reading the error body.
                        500 -> {
                            throw BikeStatusException(e.message(), e, 0)
                        }

                        else -> {
                            try {
                                // With no error body there is nothing to map, so the original
                                // HttpException is rethrown unchanged.
                                val errorBody = e.response()?.errorBody() ?: throw e
                                // The buffered bytes are cloned before the body is closed, so the
                                // text can still be read after the response is released.
                                val source = errorBody.source().buffer.clone()
                                val contentType = errorBody.contentType()
                                errorBody.close()
                                val bodyString = source.use {
                                    // The charset comes from the Content-Type header, or UTF-8
                                    // when the header is missing or names none.
                                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                                    // readBomAsCharset consumes a leading byte-order mark and uses
                                    // its charset; without a mark it falls back to the charset
                                    // passed in.
                                    it.readString(it.readBomAsCharset(charset))
                                }
                                // A JSON null body yields null and rethrows the HttpException.
                                // Otherwise every path below throws. Known reason codes map to
                                // specific app exceptions, and unknown codes become a
                                // StatusException that carries the status, message and code.
                                val container = errorContainerAdapter.fromJson(bodyString) ?: throw e
                                // Map the API's reason code to an app exception.
                                throw when (container.apierror.reasonCode) {
                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(container.apierror.message, e)
                                    "NO_COMPLETED_RULES" -> RideLimitException(container.apierror.message, e, 4)
                                    "MAX_RIDES_COUNT" -> RideLimitException(container.apierror.message, e, 1)
                                    "PENALTY_NOT_FOUND" -> RideLimitException(container.apierror.message, e, 3)
                                    "RIDE_NOT_FOUND" -> RideNotFoundException(container.apierror.message, e)
                                    "ADDRESS_MISSED" -> AddressMissedException(container.apierror.message, e)
                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(container.apierror.message, e)
                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(container.apierror.message, e)
                                    "TYPE_ID_MISSED" -> TypeIdMissedException(container.apierror.message, e)
                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(container.apierror.message, e)
                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(container.apierror.message, e)
                                    "NO_MORE_BONUSES" -> ErrorWithKind(container.apierror.message, e, 4)
                                    "COUPON_NOT_FOUND" -> ErrorWithKind(container.apierror.message, e, 0)
                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(container.apierror.message, e, 2)
                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(container.apierror.message, e, 5)
                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(container.apierror.message, e, 6)
                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(container.apierror.message, e)
                                    "LOW_BATTERY" -> BikeStatusException(container.apierror.message, e, 1)
                                    "IMAGE_MISSED" -> ImageMissedException(container.apierror.message, e)
                                    "BIKE_OFFLINE" -> BikeStatusException(container.apierror.message, e, 6)
                                    "BIKE_IN_PAUSE" -> PenaltyException(container.apierror.message, e, 6)
                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(container.apierror.message, e, 5)
                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(container.apierror.message, e)
                                    "CHARGE_FAILED" -> PenaltyException(container.apierror.message, e, 0)
                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(container.apierror.message, e, 2)
                                    "NO_BIND_CARD" -> NoBindCardError(container.apierror.message, e)
                                    "NOT_OWN_PENALTY" -> PenaltyException(container.apierror.message, e, 2)
                                    "PENALTY_ALREADY_PAID" -> PenaltyException(container.apierror.message, e, 3)
                                    "PENALTY_CANCELED" -> BikeStatusException(container.apierror.message, e, 3)
                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(container.apierror.message, e)
                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(container.apierror.message, e, 2)
                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(container.apierror.message, e)
                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(container.apierror.message, e, 1)
                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(container.apierror.message, e, 5)
                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(container.apierror.message, e, 5)
                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(container.apierror.message, e, 0)
                                    "PROMO_EXPIRED" -> BikeStatusException(container.apierror.message, e, 4)
                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(container.apierror.message, e, 4)
                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(container.apierror.message, e, 0)
                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 3)
                                    "PROMO_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 5)
                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(container.apierror.message, e)
                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()
                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(container.apierror.message, e)
                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(container.apierror.message, e, 6)
                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(container.apierror.message, e, 2)
                                    "BANK_ERROR" -> BankErrorException(container.apierror.message, e)
                                    "EMPTY_FILE" -> ErrorCodeException(container.apierror.message, e, 1)
                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(container.apierror.message, e, 4)
                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(container.apierror.message, e)
                                    "CHARGE_ERROR" -> ChargeErrorException(container.apierror.message, e)
                                    else -> StatusException(container.apierror.status, container.apierror.message, container.apierror.reasonCode, e)
                                }
                            } catch (ex: JsonEncodingException) {
                                // Only JsonEncodingException is caught here, so the mapped
                                // exceptions thrown above pass through this catch untouched.
                                // Malformed JSON becomes PenaltyException with kind 1.
                                throw PenaltyException(ex.message.toString(), ex, 1)
                            }
                        }
                    }

                }

                else -> throw e
            }
        }
    }
}
