package app.data.remote

import app.datasource.AppealApi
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
import app.exception.BikeStatusException
import app.error.StatusException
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
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException

/**
 * Each API method goes through call, so callers get the mapped exceptions instead of raw HTTP or
 * socket failures.
 */
internal class ReportDataSource(private val reportApi: ApiServiceOne) : AppealApi {

    override suspend fun submitReport(token: String, report: ReportModel): AppealModelJson =
        call { reportApi.submitReport(token, report) }

    override suspend fun submitRating(token: String, rentID: Long, rating: RatingModel) {
        // The response value is discarded. Only a thrown error reaches the caller.
        call { reportApi.submitRating(token, rentID, rating) }
    }

    override suspend fun getReportCategories(token: String, lang: String): List<ReportCategoryModelJson> =
        call { reportApi.getReportCategories(token, lang) }

    override suspend fun getRatingCategories(token: String, lang: String): List<ReportCategoryModelJson> =
        call { reportApi.getRatingCategories(token, lang) }

    override suspend fun getAppeals(token: String, reasonTypeId: String?): List<AppealModelJson> =
        call { reportApi.getAppeals(token, reasonTypeId) }

    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        // Anything thrown from httpError leaves call directly, because the Throwable clause below
        // does not catch exceptions raised in a sibling catch block; those errors never pass
        // through networkError.
        throw httpError(e)
    } catch (e: Throwable) {
        // Any other throwable, including coroutine cancellation, comes back from networkError
        // unchanged and is rethrown as is.
        throw networkError(e)
    }

    /**
     * UnknownHostException and SocketTimeoutException are both IOException subtypes, so their
     * branches must stay above the IOException branch or they would become a plain
     * NetworkException.
     */
    private fun networkError(e: Throwable): Throwable = when (e) {
        is UnknownHostException -> NoNetworkException()
        is TimeoutException, is SocketTimeoutException ->
            ErrorWithKind(0, e.localizedMessage, e, 1, 3)

        is IOException -> NetworkException()
        else -> e
    }

    private fun httpError(e: HttpException): Throwable {
        val adapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        val code = e.code()
        // A 401 notifies the app and then rethrows the original HttpException without reading the
        // body.
        if (code == 401) {
            App.instance.logout()
            throw e
        }
        // Every 500 becomes the DEFAULT bike status, whatever the body says.
        if (code == 500) {
            throw BikeStatusException(0, e.message(), e, 1, 0)
        }
        return try {
            // A missing error body, or JSON that parses to null, rethrows the original
            // HttpException unmapped.
            val raw = e.response()?.errorBody() ?: throw e
            // Reads a copy of the buffered error body so the original stays unconsumed.
            val errBody = adapter.fromJson(
                raw.source().buffer.clone()
                    .asResponseBody(raw.contentType(), raw.contentLength())
                    .string()
            ) ?: throw e
            val apiError = errBody.apierror

            // Maps the server reason code to a typed exception, or to null for an unknown code.
            // Most entries keep the server message and the HttpException as cause.
            // NOT_ENOUGH_MONEY_ON_BALANCE drops both.
            fun mapped(): Exception? = when (apiError.reasonCode) {
            "ACCOUNT_IS_BLOCKED"                -> ErrorCodeException(0, apiError.message, e, 1, 0)
            "NO_BIND_CARD"                      -> NoBindCardError(0, apiError.message, e, 1)
            "PAYMENT_METHOD_NOT_FOUND"          -> ErrorCodeException(0, apiError.message, e, 1, 3)
            "INVALID_SMS_CODE"                  -> InvalidSmsCodeError(0, apiError.message, e, 1)
            "BIKE_NOT_FOUND"                    -> BikeNotFoundError(0, apiError.message, e, 1)
            "BIKE_ALREADY_IN_USE"               -> BikeAlreadyInUseError(0, apiError.message, e, 1)
            "BIKE_NOT_RESERVED"                 -> BikeNotReservedError(0, apiError.message, e, 1)
            "BIKE_IN_SERVICE_MODE"              -> BikeInServiceModeError(0, apiError.message, e, 1)
            "RIDE_NOT_FOUND"                    -> RideNotFoundException(0, apiError.message, e, 1)
            "INCORRECT_RIDE_STATUS"             -> IncorrectRideStatusError(0, apiError.message, e, 1)
            "NOT_ENOUGH_MONEY"                  -> NotEnoughMoneyError(0, apiError.message, e, 1)
            "NOT_ENOUGH_MONEY_ON_BALANCE"       -> MinimalRideAmountException()
            "NO_MORE_BONUSES"                   -> ErrorWithKind(0, apiError.message, e, 1, 4)
            "BANK_ERROR"                        -> BankErrorException(0, apiError.message, e, 1)
            "NO_COMPLETED_RULES"                -> RideLimitException(0, apiError.message, e, 1, 4)
            "BIKE_RESERVED_BY_OTHER_USER"       -> RideLimitException(0, apiError.message, e, 1, 6)
            "PAYMENT_IN_PROCESS"                -> ErrorWithKind(0, apiError.message, e, 1, 2)
            "MAX_RIDES_COUNT"                   -> RideLimitException(0, apiError.message, e, 1, 1)
            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(0, apiError.message, e, 1, 5)
            "NOT_PAID_RIDE_EXIST"               -> RideLimitException(0, apiError.message, e, 1, 2)
            "COUPON_CODE_ALREADY_USED"          -> RideLimitException(0, apiError.message, e, 1, 0)
            "COUPON_NOT_FOUND"                  -> ErrorWithKind(0, apiError.message, e, 1, 0)
            "PROMO_NOT_FOUND"                   -> ErrorCodeException(0, apiError.message, e, 1, 5)
            "PROMO_BONUS_ALREADY_RECEIVED"      -> PenaltyException(0, apiError.message, e, 1, 4)
            "PROMO_EXPIRED"                     -> BikeStatusException(0, apiError.message, e, 1, 4)
            "PENALTY_NOT_FOUND"                 -> RideLimitException(0, apiError.message, e, 1, 3)
            "COMPLAIN_ALREADY_EXIST"            -> ComplainExistsException(0, apiError.message, e, 1)
            "DESCRIPTION_MISSED"               -> DescriptionMissedException(0, apiError.message, e, 1)
            "CATEGORY_NOT_FOUND"               -> CategoryNotFoundException(0, apiError.message, e, 1)
            "CATEGORY_TYPE_NOT_FOUND"          -> CategoryTypeNotFoundException(0, apiError.message, e, 1)
            "IMAGE_MISSED"                     -> ImageMissedException(0, apiError.message, e, 1)
            "LOW_BATTERY"                      -> BikeStatusException(0, apiError.message, e, 1, 1)
            "PROFILE_NOT_FILLED"               -> ErrorCodeException(0, apiError.message, e, 1, 4)
            "EMPTY_FILE"                       -> ErrorCodeException(0, apiError.message, e, 1, 1)
            "MAX_UPLOAD_SIZE_EXCEEDED"         -> ErrorWithKind(0, apiError.message, e, 1, 1)
            "BIKE_NUMBER_MISSED"               -> BikeNumberMissedException(0, apiError.message, e, 1)
            "TYPE_ID_MISSED"                   -> TypeIdMissedException(0, apiError.message, e, 1)
            "NOT_PAID_PENALTIES_EXIST"         -> BikeStatusException(0, apiError.message, e, 1, 2)
            "PENALTY_CANCELED"                 -> BikeStatusException(0, apiError.message, e, 1, 3)
            "NOT_ONE_TIME_SUBSCRIPTION"        -> BikeStatusException(0, apiError.message, e, 1, 5)
            "BIKE_OFFLINE"                     -> BikeStatusException(0, apiError.message, e, 1, 6)
            "NOT_ACCEPTABLE_SUBSCRIPTION"      -> ErrorCodeException(0, apiError.message, e, 1, 2)
            "USER_SUBSCRIPTION_EXPIRED"        -> ErrorWithKind(0, apiError.message, e, 1, 5)
            "USER_SUBSCRIPTION_NOT_FOUND"      -> ErrorCodeException(0, apiError.message, e, 1, 6)
            "SUBSCRIPTION_NOT_FOUND"           -> PenaltyException(0, apiError.message, e, 1, 5)
            "ADDRESS_MISSED"                   -> AddressMissedException(0, apiError.message, e, 1)
            "BIKE_IN_PAUSE" -> PenaltyException(0, apiError.message, e, 1, 6)
            "CHARGE_FAILED" -> PenaltyException(0, apiError.message, e, 1, 0)
            "PENALTY_ALREADY_PAID" -> PenaltyException(0, apiError.message, e, 1, 3)
            "CHARGE_ERROR" -> ChargeErrorException(0, apiError.message, e, 1)
            "NOT_OWN_PENALTY" -> PenaltyException(0, apiError.message, e, 1, 2)
            else -> null
        }

            // Unknown reason codes still reach callers, carrying status, message and the raw code.
            mapped()
                ?: StatusException(apiError.status, apiError.message, apiError.reasonCode, e)
        } catch (ex: JsonEncodingException) {
            // Only JsonEncodingException is caught here, and the cause is the parse error rather
            // than the HttpException. A null parser message becomes the text "null".
            PenaltyException(0, ex.message.toString(), ex, 1, 1)
        }
    }

}
