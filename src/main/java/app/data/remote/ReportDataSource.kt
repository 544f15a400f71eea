/*
 * Wraps the report, rating and appeal endpoints of ApiServiceOne so that every request goes
 * through one error-translation path. Each public method hands its API call to call, which returns
 * results untouched and converts failures: HttpException goes to httpError, and every other
 * throwable goes to networkError. httpError reads the server's JSON error envelope and picks a
 * typed exception by its reason code, falling back to Errorki when the code is not listed. A 401
 * from any endpoint here also logs the app out through App.instance before the original exception
 * is rethrown.
 */
package app.data.remote

import app.datasource.AppealApi
import app.error.*
import app.exception.*
import app.remote.api.ApiServiceOne
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.AppealModelJson
import by.solrivo.data.remote.json.models.response.ReportCategoryModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.domain.models.RatingModel
import by.solrivo.domain.models.ReportModel
import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Holds no state of its own; the token is passed to the API on every call rather than stored.
 */
internal class ReportDataSource(private val reportApi: ApiServiceOne) : AppealApi {

    override suspend fun submitReport(token: String, report: ReportModel): AppealModelJson =
        call { reportApi.submitReport(token, report) }

    /**
     * The API result is discarded, so the caller learns only whether the call succeeded or which
     * mapped exception it threw.
     */
    override suspend fun submitRating(token: String, rentID: Long, rating: RatingModel) {
        call { reportApi.submitRating(token, rentID, rating) }
    }

    override suspend fun getReportCategories(token: String, lang: String): List<ReportCategoryModelJson> =
        call { reportApi.getReportCategories(token, lang) }

    override suspend fun getRatingCategories(token: String, lang: String): List<ReportCategoryModelJson> =
        call { reportApi.getRatingCategories(token, lang) }

    /**
     * A null reasonTypeId is passed to the API unchanged.
     */
    override suspend fun getAppeals(token: String, reasonTypeId: String?): List<AppealModelJson> =
        call { reportApi.getAppeals(token, reasonTypeId) }

    /**
     * Runs block and translates whatever it throws. The HttpException clause must come before the
     * Throwable clause, or HTTP errors would be handled as network errors.
     */
    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        throw httpError(e)
    } catch (e: Throwable) {
        // Also reached by coroutine cancellation; networkError returns such throwables unchanged,
        // so cancellation still propagates as itself.
        throw networkError(e)
    }

    /**
     * Branch order matters because UnknownHostException and SocketTimeoutException are both
     * IOException subclasses and would otherwise become a plain NetworkException. For example, a
     * DNS failure gives NoNetworkException, a read timeout gives a TIMEOUT ErrorWithKind, and a
     * reset connection gives NetworkException.
     */
    private fun networkError(e: Throwable): Throwable = when (e) {
        is UnknownHostException -> NoNetworkException()
        is TimeoutException, is SocketTimeoutException ->
            ErrorWithKind(ErrorKind.Server.TIMEOUT, e.localizedMessage, e)

        is IOException -> NetworkException()
        else -> e
    }

    /**
     * Throws directly for 401, 500 or a missing error body; otherwise it returns the exception
     * that call then throws.
     */
    private fun httpError(e: HttpException): Throwable {
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        val code = e.code()
        if (code == 401) {
            // Logs out before rethrowing, so a 401 from any endpoint here ends the session as a
            // side effect.
            App.instance.logout()
            throw e
        }
        if (code == 500) {
            // A 500 never reaches body parsing; it always becomes a DEFAULT bike status error
            // carrying the HTTP status message.
            throw BikeStatusException(BikeOpenStatusKind.DEFAULT, e.message(), e)
        }
        return try {
            // With no error body, the original HttpException is thrown; the JsonEncodingException
            // clause below does not match it, so it leaves unchanged. The same happens when the
            // parser returns null.
            val raw = e.response()?.errorBody() ?: throw e
            // Reads a copy of the buffered error body so the original stays unconsumed.
            val errBody = adapter.fromJson(
                raw.source().buffer.clone()
                    .asResponseBody(raw.contentType(), raw.contentLength())
                    .string()
            ) ?: throw e
            val apiError = errBody.apierror

            // Maps each listed reasonCode to a typed exception. Most of them keep the server
            // message and e as the cause, but NOT_ENOUGH_MONEY_ON_BALANCE drops both. For example,
            // a body whose reasonCode is BIKE_OFFLINE yields a BikeStatusException of kind
            // BIKE_OFFLINE. Codes not listed return null.
            fun mapped(): Exception? = when (apiError.reasonCode) {
            "ACCOUNT_IS_BLOCKED"                -> ErrorCodeException(0, apiError.message, e)
            "NO_BIND_CARD"                      -> NoBindCardError(apiError.message, e)
            "PAYMENT_METHOD_NOT_FOUND"          -> ErrorCodeException(3, apiError.message, e)
            "INVALID_SMS_CODE"                  -> InvalidSmsCodeError(apiError.message, e)
            "BIKE_NOT_FOUND"                    -> BikeNotFoundError(apiError.message, e)
            "BIKE_ALREADY_IN_USE"               -> BikeAlreadyInUseError(apiError.message, e)
            "BIKE_NOT_RESERVED"                 -> BikeNotReservedError(apiError.message, e)
            "BIKE_IN_SERVICE_MODE"              -> BikeInServiceModeError(apiError.message, e)
            "RIDE_NOT_FOUND"                    -> RideNotFoundException(apiError.message, e)
            "INCORRECT_RIDE_STATUS"             -> IncorrectRideStatusError(apiError.message, e)
            "NOT_ENOUGH_MONEY"                  -> NotEnoughMoneyError(apiError.message, e)
            "NOT_ENOUGH_MONEY_ON_BALANCE"       -> MinimalRideAmountException()
            "NO_MORE_BONUSES"                   -> ErrorWithKind(ErrorKind.Ride.NO_MORE_BONUSES, apiError.message, e)
            "BANK_ERROR"                        -> BankErrorException(apiError.message, e)
            "NO_COMPLETED_RULES"                -> RideLimitException(RideLimitKind.NO_COMPLETED_RULES, apiError.message, e)
            "BIKE_RESERVED_BY_OTHER_USER"       -> RideLimitException(RideLimitKind.BIKE_RESERVED_BY_OTHER_USER, apiError.message, e)
            "PAYMENT_IN_PROCESS"                -> ErrorWithKind(ErrorKind.Ride.PAYMENT_IN_PROGRESS, apiError.message, e)
            "MAX_RIDES_COUNT"                   -> RideLimitException(RideLimitKind.MAX_RIDES_COUNT, apiError.message, e)
            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(RideLimitKind.TOO_FREQUENT_RESERVATION, apiError.message, e)
            "NOT_PAID_RIDE_EXIST"               -> RideLimitException(RideLimitKind.NOT_PAID_RIDE_EXIST, apiError.message, e)
            "COUPON_CODE_ALREADY_USED"          -> RideLimitException(RideLimitKind.COUPON_CODE_ALREADY_USED, apiError.message, e)
            "COUPON_NOT_FOUND"                  -> ErrorWithKind(ErrorKind.Ride.COUPON_NOT_FOUND, apiError.message, e)
            "PROMO_NOT_FOUND"                   -> ErrorCodeException(5, apiError.message, e)
            "PROMO_BONUS_ALREADY_RECEIVED"      -> PenaltyException(PenaltyKind.PROMO_BONUS_ALREADY_RECEIVED, apiError.message, e)
            "PROMO_EXPIRED"                     -> BikeStatusException(BikeOpenStatusKind.PROMO_EXPIRED, apiError.message, e)
            "PENALTY_NOT_FOUND"                 -> RideLimitException(RideLimitKind.PENALTY_NOT_FOUND, apiError.message, e)
            "COMPLAIN_ALREADY_EXIST"            -> ComplainExistsException(apiError.message, e)
            "DESCRIPTION_MISSED"               -> DescriptionMissedException(apiError.message, e)
            "CATEGORY_NOT_FOUND"               -> CategoryNotFoundException(apiError.message, e)
            "CATEGORY_TYPE_NOT_FOUND"          -> CategoryTypeNotFoundException(apiError.message, e)
            "IMAGE_MISSED"                     -> ImageMissedException(apiError.message, e)
            "LOW_BATTERY"                      -> BikeStatusException(BikeOpenStatusKind.LOW_BATTERY, apiError.message, e)
            "PROFILE_NOT_FILLED"               -> ErrorCodeException(4, apiError.message, e)
            "EMPTY_FILE"                       -> ErrorCodeException(1, apiError.message, e)
            "MAX_UPLOAD_SIZE_EXCEEDED"         -> ErrorWithKind(ErrorKind.Support.MAX_UPLOAD_SIZE_EXCEEDED, apiError.message, e)
            "BIKE_NUMBER_MISSED"               -> BikeNumberMissedException(apiError.message, e)
            "TYPE_ID_MISSED"                   -> TypeIdMissedException(apiError.message, e)
            "NOT_PAID_PENALTIES_EXIST"         -> BikeStatusException(BikeOpenStatusKind.NOT_PAID_PENALTIES_EXIST, apiError.message, e)
            "PENALTY_CANCELED"                 -> BikeStatusException(BikeOpenStatusKind.PENALTY_CANCELED, apiError.message, e)
            "NOT_ONE_TIME_SUBSCRIPTION"        -> BikeStatusException(BikeOpenStatusKind.NOT_ONE_TIME_SUBSCRIPTION, apiError.message, e)
            "BIKE_OFFLINE"                     -> BikeStatusException(BikeOpenStatusKind.BIKE_OFFLINE, apiError.message, e)
            "NOT_ACCEPTABLE_SUBSCRIPTION"      -> ErrorCodeException(2, apiError.message, e)
            "USER_SUBSCRIPTION_EXPIRED"        -> ErrorWithKind(ErrorKind.Ride.SUBSCRIPTION_EXPIRED, apiError.message, e)
            "USER_SUBSCRIPTION_NOT_FOUND"      -> ErrorCodeException(6, apiError.message, e)
            "SUBSCRIPTION_NOT_FOUND"           -> PenaltyException(PenaltyKind.SUBSCRIPTION_NOT_FOUND, apiError.message, e)
            "ADDRESS_MISSED"                   -> AddressMissedException(apiError.message, e)
            "BIKE_IN_PAUSE" -> PenaltyException(PenaltyKind.BIKE_IN_PAUSE, apiError.message, e)
            "CHARGE_FAILED" -> PenaltyException(PenaltyKind.CHARGE_FAILED, apiError.message, e)
            "PENALTY_ALREADY_PAID" -> PenaltyException(PenaltyKind.PENALTY_ALREADY_PAID, apiError.message, e)
            "CHARGE_ERROR" -> ChargeErrorException(apiError.message, e)
            "NOT_OWN_PENALTY" -> PenaltyException(PenaltyKind.NOT_OWN_PENALTY, apiError.message, e)
            else -> null
        }

            // Codes not listed are not lost: Errorki receives the status, message and raw reason
            // code, so callers can still inspect them.
            mapped()
                ?: Errorki(apiError.status, apiError.message, apiError.reasonCode, e)
        } catch (ex: JsonEncodingException) {
            // Malformed JSON becomes an INVALID_RESPONSE penalty error. If the parser gives no
            // message, toString turns it into the text "null".
            PenaltyException(PenaltyKind.INVALID_RESPONSE, ex.message.toString(), ex)
        }
    }

}
