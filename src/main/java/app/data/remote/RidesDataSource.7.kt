package app.data.remote

import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.AddressMissedException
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
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import app.net.call.ResponseBody.Companion.asResponseBody
import qg.w_2
import realtime.SocketRepository
import app.net.call.HttpException

class RidesDataSource(
    val ridesApi: RidesApi,
    val socketIO: SocketRepository,
) : RideApi {

    /**
     * The getOrElse block always throws, so a list is returned only when rides() succeeds. Every
     * failure reaches the caller as a mapped exception or the original one.
     */
    override suspend fun getRides(userId: String): List<RideModelJson> =
        ridesApi.runCatching { rides(userId) }.getOrElse { ex ->
            if (ex !is HttpException) {
                // Past this throw, ex is an HttpException. Branch order matters:
                // UnknownHostException and SocketTimeoutException are both IOExceptions, so they
                // must be matched before the generic IOException branch.
                throw when (ex) {
                    is UnknownHostException -> NoNetworkException()
                    is TimeoutException, is SocketTimeoutException -> ErrorWithKind(ex.localizedMessage, ex, 3)
                    is IOException -> NetworkException()
                    else -> ex
                }
            }
            val adapter = JsonAdapterProvider[ApiErrorContainerJson::class.java]
            when {
                // The app is notified of the 401 first. The original HttpException is then
                // rethrown unmapped, so callers still see the status.
                ex.code() == 401 -> {
                    App.getInstance().onUnauthorized()
                    throw ex
                }
                // A 500 maps to BikeStatusException kind 0 without the error body being read.
                ex.code() == 500 -> throw BikeStatusException(ex.message(), ex, 0)
                else -> try {
                    // The error body is read from a copy of its buffer.
                    val error = ex.response()?.errorBody()?.let {
                        // Reading from a clone leaves the buffer of ex's error body unconsumed, so
                        // anyone who catches the rethrown ex can still read the body.
                        it.source().buffer.clone().asResponseBody(it.contentType(), it.contentLength()).string()
                    } ?: throw ex
                    // A body that does not parse, or parses without apierror, rethrows the
                    // original HttpException unchanged.
                    val apierror = adapter.fromJson(error)?.apierror
                        ?: throw ex
                    // Every branch throws, so nothing after the parse returns normally. Codes that
                    // share an exception class differ only by the number passed as the last
                    // argument. An unrecognised reason code keeps its status, message and code in
                    // a StatusException.
                    throw when (apierror.reasonCode) {
                        "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(apierror.message, ex)
                        "ADDRESS_MISSED" -> AddressMissedException(apierror.message, ex)
                        "BANK_ERROR" -> BankErrorException(apierror.message, ex)
                        "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(apierror.message, ex)
                        "TYPE_ID_MISSED" -> TypeIdMissedException(apierror.message, ex)
                        "CHARGE_ERROR" -> ChargeErrorException(apierror.message, ex)
                        "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(apierror.message, ex)
                        "RIDE_NOT_FOUND" -> RideNotFoundException(apierror.message, ex)
                        "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(apierror.message, ex)
                        "NO_BIND_CARD" -> NoBindCardError(apierror.message, ex)
                        "BIKE_NOT_RESERVED" -> BikeNotReservedError(apierror.message, ex)
                        "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(apierror.message, ex)
                        "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(apierror.message, ex)
                        "DESCRIPTION_MISSED" -> DescriptionMissedException(apierror.message, ex)
                        "IMAGE_MISSED" -> ImageMissedException(apierror.message, ex)
                        "BIKE_NOT_FOUND" -> BikeNotFoundError(apierror.message, ex)
                        "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(apierror.message, ex)
                        "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(apierror.message, ex)
                        "INVALID_SMS_CODE" -> InvalidSmsCodeError(apierror.message, ex)

                        "LOW_BATTERY" -> BikeStatusException(apierror.message, ex, 1)

                        "NO_MORE_BONUSES" -> ErrorWithKind(apierror.message, ex, 4)
                        "PAYMENT_IN_PROCESS" -> ErrorWithKind(apierror.message, ex, 2)
                        "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(apierror.message, ex, 1)
                        "COUPON_NOT_FOUND" -> ErrorWithKind(apierror.message, ex, 0)
                        "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(apierror.message, ex, 5)

                        "PROMO_EXPIRED" -> BikeStatusException(apierror.message, ex, 4)
                        "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(apierror.message, ex, 5)
                        "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(apierror.message, ex, 2)
                        "PENALTY_CANCELED" -> BikeStatusException(apierror.message, ex, 3)
                        "BIKE_OFFLINE" -> BikeStatusException(apierror.message, ex, 6)

                        "BIKE_IN_PAUSE" -> PenaltyException(apierror.message, ex, 6)
                        "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(apierror.message, ex, 5)
                        "CHARGE_FAILED" -> PenaltyException(apierror.message, ex, 0)
                        "NOT_OWN_PENALTY" -> PenaltyException(apierror.message, ex, 2)
                        "PENALTY_ALREADY_PAID" -> PenaltyException(apierror.message, ex, 3)
                        "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(apierror.message, ex, 4)

                        "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(apierror.message, ex, 0)
                        "EMPTY_FILE" -> ErrorCodeException(apierror.message, ex, 1)
                        "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(apierror.message, ex, 2)
                        "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 3)
                        "PROFILE_NOT_FILLED" -> ErrorCodeException(apierror.message, ex, 4)
                        "PROMO_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 5)
                        "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(apierror.message, ex, 6)

                        "NOT_PAID_RIDE_EXIST" -> RideLimitException(apierror.message, ex, 2)
                        "COUPON_CODE_ALREADY_USED" -> RideLimitException(apierror.message, ex, 0)
                        "MAX_RIDES_COUNT" -> RideLimitException(apierror.message, ex, 1)
                        "NO_COMPLETED_RULES" -> RideLimitException(apierror.message, ex, 4)
                        "PENALTY_NOT_FOUND" -> RideLimitException(apierror.message, ex, 3)
                        "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(apierror.message, ex, 6)
                        "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(apierror.message, ex, 5)
                        "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()

                        else -> StatusException(apierror.status, apierror.message, apierror.reasonCode, ex)
                    }
                } catch (e: w_2) {
                    // A w_2 raised while reading or parsing the body becomes PenaltyException kind
                    // 1. A null message turns into the text "null" through toString().
                    throw PenaltyException(e.message.toString(), e, 1)
                }
            }
        }
}
