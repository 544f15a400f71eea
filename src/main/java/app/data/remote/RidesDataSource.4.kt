package app.data.remote

import app.datasource.RideApi
import app.error.*
import app.exception.*
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import realtime.SocketRepository
import app.net.call.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class RidesDataSource(
    val ridesApi: RidesApi,
    val socketIO: SocketRepository,
) : RideApi {

    /**
     * Any HttpException ends as a domain exception, or is rethrown for 401, a missing error body
     * or a null parse. Other failures go through the network mapping below.
     */
    override suspend fun getHistoryById(idToken: String, uid: Long): RideModelJson {
        return try {
            ridesApi.getRideByUid(idToken, uid)
        } catch (e: HttpException) {
            // The adapter is built before the status check, even though 401 and 500 leave without
            // using it.
            val errorContainerJson = jsonAdapter(ApiErrorContainerJson::class.java)
            // This `when` has no else, so every status other than 401 and 500 falls through to
            // body parsing.
            when (e.code()) {
                // The app-wide unauthorized handling runs before the original HttpException is
                // rethrown. Callers still see the raw exception.
                401 -> {
                    App.getInstance().unauthorized()
                    throw e
                }
                // A 500 never reaches the body, so its reason code is ignored.
                500 -> throw BikeStatusException(e.message(), e, 0)
            }

            // The error body is read from a copy of the buffered source; a malformed body ends up as an error of kind 1
            val errorJson = try {
                val errorBody = e.response()?.errorBody() ?: throw e
                // Only bytes already held in the source's buffer are copied. This lets the body be
                // closed before it is parsed.
                val errorBuffer = errorBody.source().buffer.clone()
                val contentType = errorBody.contentType()
                errorBody.close()
                errorBuffer.use {
                    // The content-type charset is used, or UTF-8 when absent. A byte-order mark,
                    // if present, overrides both and is consumed.
                    val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    it.readString(it.readBomAsCharset(charset))
                }.let { errorContainerJson.fromJson(it) } ?: throw e
            } catch (ex: JsonEncodingException) {
                throw PenaltyException(ex.message.toString(), ex, 1)
            }

            // Kind numbers mean something only together with the exception class. For example, 5
            // is PROMO_NOT_FOUND for ErrorCodeException but SUBSCRIPTION_NOT_FOUND for
            // PenaltyException. Unlisted codes become a StatusException that carries the status
            // and the raw code.
            when (errorJson.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> throw BikeNotFoundError(errorJson.apierror.message, e)
                "ADDRESS_MISSED" -> throw AddressMissedException(errorJson.apierror.message, e)
                "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(errorJson.apierror.message, e)
                "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(errorJson.apierror.message, e)
                "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(errorJson.apierror.message, e)
                "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(errorJson.apierror.message, e)
                "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(errorJson.apierror.message, e)
                "RIDE_NOT_FOUND" -> throw RideNotFoundException(errorJson.apierror.message, e)
                "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorJson.apierror.message, e, 0)
                "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorJson.apierror.message, e, 4)
                "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 3)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(errorJson.apierror.message, e, 2)
                "EMPTY_FILE" -> throw ErrorCodeException(errorJson.apierror.message, e, 1)
                "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 5)
                "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(errorJson.apierror.message, e, 5)
                "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(errorJson.apierror.message, e, 6)
                "PENALTY_NOT_FOUND" -> throw RideLimitException(errorJson.apierror.message, e, 3)
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(errorJson.apierror.message, e, 5)
                "MAX_RIDES_COUNT" -> throw RideLimitException(errorJson.apierror.message, e, 1)
                "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(errorJson.apierror.message, e, 2)
                "NO_COMPLETED_RULES" -> throw RideLimitException(errorJson.apierror.message, e, 4)
                "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(errorJson.apierror.message, e, 6)
                "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(errorJson.apierror.message, e, 0)
                "BIKE_IN_PAUSE" -> throw PenaltyException(errorJson.apierror.message, e, 6)
                "CHARGE_FAILED" -> throw PenaltyException(errorJson.apierror.message, e, 0)
                "NOT_OWN_PENALTY" -> throw PenaltyException(errorJson.apierror.message, e, 2)
                "PENALTY_ALREADY_PAID" -> throw PenaltyException(errorJson.apierror.message, e, 3)
                "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(errorJson.apierror.message, e, 4)
                "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(errorJson.apierror.message, e, 5)
                "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(errorJson.apierror.message, e, 2)
                "LOW_BATTERY" -> throw BikeStatusException(errorJson.apierror.message, e, 1)
                "BIKE_OFFLINE" -> throw BikeStatusException(errorJson.apierror.message, e, 6)
                "PROMO_EXPIRED" -> throw BikeStatusException(errorJson.apierror.message, e, 4)
                "PENALTY_CANCELED" -> throw BikeStatusException(errorJson.apierror.message, e, 3)
                "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(errorJson.apierror.message, e)
                "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(errorJson.apierror.message, e)
                "IMAGE_MISSED" -> throw ImageMissedException(errorJson.apierror.message, e)
                "NO_BIND_CARD" -> throw NoBindCardError(errorJson.apierror.message, e)
                "TYPE_ID_MISSED" -> throw TypeIdMissedException(errorJson.apierror.message, e)
                "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(errorJson.apierror.message, e)
                "DESCRIPTION_MISSED" -> throw DescriptionMissedException(errorJson.apierror.message, e)
                "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(errorJson.apierror.message, e)
                "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(errorJson.apierror.message, e)
                "NO_MORE_BONUSES" -> throw ErrorWithKind(errorJson.apierror.message, e, 4)
                "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorJson.apierror.message, e, 0)
                "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorJson.apierror.message, e, 2)
                "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(errorJson.apierror.message, e, 5)
                "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(errorJson.apierror.message, e, 1)
                "CHARGE_ERROR" -> throw ChargeErrorException(errorJson.apierror.message, e)
                "BANK_ERROR" -> throw BankErrorException(errorJson.apierror.message, e)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                else -> throw StatusException(
                    errorJson.apierror.status,
                    errorJson.apierror.message,
                    errorJson.apierror.reasonCode,
                    e
                )
            }
        } catch (e: Throwable) {
                // Exceptions thrown from the HttpException handler above are not caught here.
                // Order matters: UnknownHostException and SocketTimeoutException are IOException
                // subclasses, so they must be checked before the IOException branch. Anything
                // else, coroutine cancellation included, is rethrown unchanged.
                when (e) {
                    is UnknownHostException -> throw NoNetworkException()
                    is TimeoutException, is SocketTimeoutException -> throw ErrorWithKind(
                        e.localizedMessage, e, 3
                    )
                    is IOException -> throw NetworkException()
                    else -> throw e
                }
        }
    }

}
