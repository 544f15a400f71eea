package app.data.remote

import app.remote.api.UserApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ChangeProfileJson
import by.solrivo.data.remote.json.models.response.ProfileJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import app.datasource.AccountApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AddressMissedException
import app.exception.BankErrorException
import app.exception.BikeAlreadyInUseError
import app.exception.BikeInServiceModeError
import app.exception.BikeNotFoundError
import exception.BikeNotReservedException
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
import exception.InvalidSmsCodeException
import exception.NoBindCardException
import app.exception.NotEnoughMoneyError
import app.exception.PenaltyException
import app.exception.RideLimitException
import app.exception.RideNotFoundException
import app.exception.TypeIdMissedException
import okhttp3.internal.readBomAsCharset
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Implements AccountApi on top of UserApi and turns transport and server failures into the app's
 * own exception types. Callers therefore catch those types, not raw HTTP errors.
 */
class UsersDataSource(
    private val usersApi: UserApi,
) : AccountApi {

    /**
     * Sends the profile change and returns the server's profile. On failure it always throws:
     * either a mapped app exception or the original error.
     */
    override suspend fun changeProfile(
        authToken: String,
        clientId: String,
        request: ChangeProfileJson,
    ): ProfileJson {
        try {
            return usersApi.updateProfile(authToken, clientId, request)
        } catch (e: HttpException) {
            val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            when (e.code()) {
                401 -> {
                    // The original HttpException is rethrown after api__terminate, so callers
                    // still see the 401.
                    App.getInstance().api__terminate()
                    throw e
                }
                // A 500 is mapped without reading the error body, so any reasonCode it holds is
                // ignored. The HTTP message is used instead.
                500 -> {
                    throw BikeStatusException(bikeStatusErrorCode = 0, message = e.message(), cause = e)
                }
                else -> {
                    val apiErrorResponse = try {
                        // With no response or no error body there is nothing to map, so the
                        // original HttpException is rethrown.
                        val errorBody = e.response()?.errorBody() ?: throw e
                        // Read the error body from a copy of its buffered source
                        val buffer = errorBody.source().buffer.clone()
                        val contentType = errorBody.contentType()
                        errorBody.contentLength()
                        val body = buffer.use { source ->
                            val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                            // readBomAsCharset consumes a leading byte order mark if there is one
                            // and uses the charset it names. Otherwise it keeps the declared
                            // charset, or UTF-8 when none is declared.
                            source.readString(source.readBomAsCharset(charset))
                        }
                        // The adapter returns null for a JSON null body. In that case the original
                        // HttpException is rethrown.
                        adapter.fromJson(body) ?: throw e
                    } catch (parseError: JsonEncodingException) {
                        throw PenaltyException(penaltyErrorCode = 1, message = parseError.message.toString(), cause = parseError)
                    }
                    // Every branch below throws on its own, so the outer throw never receives a
                    // value.
                    throw apiErrorResponse.apierror.let {
                        // Several reason codes share one exception type and differ only by the
                        // numeric code passed in. Changing a number changes how callers tell the
                        // cases apart. An unlisted reason code becomes a StatusException carrying
                        // the server's status and reasonCode. NOT_ENOUGH_MONEY_ON_BALANCE is the
                        // one case thrown without the server message or cause.
                        when (it.reasonCode) {
                            "BANK_ERROR" -> throw BankErrorException(message = it.message, cause = e)
                            "NO_BIND_CARD" -> throw NoBindCardException(message = it.message, cause = e)
                            "NO_COMPLETED_RULES" -> throw RideLimitException(rideLimitErrorCode = 4, message = it.message, cause = e)
                            "ADDRESS_MISSED" -> throw AddressMissedException(message = it.message, cause = e)
                            "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(message = it.message, cause = e)
                            "TYPE_ID_MISSED" -> throw TypeIdMissedException(message = it.message, cause = e)
                            "IMAGE_MISSED" -> throw ImageMissedException(message = it.message, cause = e)
                            "DESCRIPTION_MISSED" -> throw DescriptionMissedException(message = it.message, cause = e)
                            "RIDE_NOT_FOUND" -> throw RideNotFoundException(message = it.message, cause = e)
                            "BIKE_NOT_RESERVED" -> throw BikeNotReservedException(message = it.message, cause = e)
                            "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(message = it.message, cause = e)
                            "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(message = it.message, cause = e)
                            "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(message = it.message, cause = e)
                            "CHARGE_ERROR" -> throw ChargeErrorException(message = it.message, cause = e)
                            "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(message = it.message, cause = e)
                            "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(message = it.message, cause = e)
                            "PENALTY_ALREADY_PAID" -> throw PenaltyException(penaltyErrorCode = 3, message = it.message, cause = e)
                            "NOT_OWN_PENALTY" -> throw PenaltyException(penaltyErrorCode = 2, message = it.message, cause = e)
                            "CHARGE_FAILED" -> throw PenaltyException(penaltyErrorCode = 0, message = it.message, cause = e)
                            "BIKE_IN_PAUSE" -> throw PenaltyException(penaltyErrorCode = 6, message = it.message, cause = e)
                            "PENALTY_NOT_FOUND" -> throw RideLimitException(rideLimitErrorCode = 3, message = it.message, cause = e)
                            "PENALTY_CANCELED" -> throw BikeStatusException(bikeStatusErrorCode = 3, message = it.message, cause = e)
                            "LOW_BATTERY" -> throw BikeStatusException(bikeStatusErrorCode = 1, message = it.message, cause = e)
                            "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(bikeStatusErrorCode = 2, message = it.message, cause = e)
                            "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(bikeStatusErrorCode = 5, message = it.message, cause = e)
                            "BIKE_OFFLINE" -> throw BikeStatusException(bikeStatusErrorCode = 6, message = it.message, cause = e)
                            "PROMO_EXPIRED" -> throw BikeStatusException(bikeStatusErrorCode = 4, message = it.message, cause = e)
                            "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorKindCode = 0, message = it.message, cause = e)
                            "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorKindCode = 2, message = it.message, cause = e)
                            "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(errorKindCode = 5, message = it.message, cause = e)
                            "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(errorKindCode = 1, message = it.message, cause = e)
                            "NO_MORE_BONUSES" -> throw ErrorWithKind(errorKindCode = 4, message = it.message, cause = e)
                            "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                            "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(message = it.message, cause = e)
                            "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(rideLimitErrorCode = 6, message = it.message, cause = e)
                            "MAX_RIDES_COUNT" -> throw RideLimitException(rideLimitErrorCode = 1, message = it.message, cause = e)
                            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(rideLimitErrorCode = 5, message = it.message, cause = e)
                            "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(rideLimitErrorCode = 2, message = it.message, cause = e)
                            "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(rideLimitErrorCode = 0, message = it.message, cause = e)
                            "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(penaltyErrorCode = 5, message = it.message, cause = e)
                            "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(penaltyErrorCode = 4, message = it.message, cause = e)
                            "EMPTY_FILE" -> throw ErrorCodeException(errorCode = 1, message = it.message, cause = e)
                            "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(errorCode = 2, message = it.message, cause = e)
                            "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(errorCode = 3, message = it.message, cause = e)
                            "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorCode = 0, message = it.message, cause = e)
                            "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorCode = 4, message = it.message, cause = e)
                            "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(errorCode = 6, message = it.message, cause = e)
                            "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorCode = 5, message = it.message, cause = e)
                            "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(message = it.message, cause = e)
                            "INVALID_SMS_CODE" -> throw InvalidSmsCodeException(message = it.message, cause = e)
                            "BIKE_NOT_FOUND" -> throw BikeNotFoundError(message = it.message, cause = e)
                            else -> throw StatusException(status = it.status, message = it.message, reasonCode = it.reasonCode, cause = e)
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            // This clause only sees failures from the try block itself, mainly non-HTTP errors
            // from updateProfile. Exceptions thrown inside the HttpException clause above are not
            // caught here, so they reach the caller unchanged. UnknownHostException and
            // SocketTimeoutException are both IOExceptions, so they must be checked before the
            // IOException branch. Otherwise they would become a plain NetworkException.
            when (error) {
                is UnknownHostException -> throw NoNetworkException()
                is TimeoutException -> throw ErrorWithKind(errorKindCode = 3, message = error.localizedMessage, cause = error)
                is SocketTimeoutException -> throw ErrorWithKind(errorKindCode = 3, message = error.localizedMessage, cause = error)
                is IOException -> throw NetworkException()
                else -> throw error
            }
        }
    }

}
