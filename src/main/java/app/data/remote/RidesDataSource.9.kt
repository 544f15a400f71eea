package app.data.remote

import app.datasource.RideApi
import app.error.MinimalRideAmountException
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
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
import app.remote.api.RidesApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ChangeGearJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import okhttp3.internal.readBomAsCharset
import realtime.SocketRepository
import app.net.call.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

// Calls the rides API and maps HTTP and network failures to the app's error types.
class RidesDataSource(
    private val ridesApi: RidesApi,
    private val socketIO: SocketRepository
) : RideApi {
    /**
     * Performs the gear change for one ride and turns failures into app error types. The original
     * exception still reaches the caller in these cases: HTTP 401, an HttpException with no error
     * body, an HttpException whose body the adapter turns into null, and any error that is not an
     * I/O or timeout error.
     */
    override suspend fun changeGear(token: String, rideId: Int, json: ChangeGearJson): RideModelJson =
        try {
            // Only exceptions thrown by this call reach the catch clauses below. Anything thrown
            // inside the HttpException clause propagates straight out and is not re-examined by
            // the Throwable clause, so mapped errors are never rewritten as NetworkException.
            ridesApi.changeGear(token, rideId, json)
        } catch (http: HttpException) {
            val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
            // The status code is checked before the body is read. For 401 and 500 the error body
            // is never read, so any reason code it carries is ignored.
            http.code().let {
                when (it) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // The app-wide unauthorized handler runs first, then the caller still
                        // receives the original HttpException.
                        App.get().onUnauthorized()
                        throw http
                    }

                    // Every 500 becomes BikeStatusException kind 0, whatever the body says. Kinds
                    // 1 to 6 of that type come from reason codes below, so kind 0 is kept for this
                    // case only.
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        throw BikeStatusException(message = http.message(), cause = http, kind = 0)
                    }

                    else -> run {
                        try {
                            // With no response or no error body, the original HttpException is
                            // rethrown as is.
                            val errorBody = http.response()?.errorBody() ?: throw http
                            // Reads the error body from a copy of its buffer
                            val buffer = errorBody.source().buffer.clone()
                            // The charset comes from the Content-Type header and falls back to
                            // UTF-8. For example, "application/json; charset=ISO-8859-1" decodes
                            // as ISO-8859-1, while plain "application/json" or a missing header
                            // decodes as UTF-8. A byte order mark at the start of the body
                            // overrides both.
                            val contentType = errorBody.contentType()
                            errorBody.d()
                            // The cloned buffer is read to its end and then closed by use.
                            val errorString = buffer.use { source ->
                                source.readString(
                                    source.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                                )
                            }
                            // If the adapter returns null, the original HttpException is rethrown
                            // instead of a mapped error.
                            throw errorAdapter.a(errorString)?.let {
                                // Each reason code maps to one exception type. Where several codes
                                // share a type, the kind number tells them apart and must stay
                                // unique within that type. Some kinds are held by other paths:
                                // PenaltyException kind 1 for an error body that fails to parse,
                                // ErrorWithKind kind 3 for timeouts, and BikeStatusException kind
                                // 0 for HTTP 500. NOT_ENOUGH_MONEY_ON_BALANCE is the only mapping
                                // that keeps neither the server message nor the HttpException as
                                // cause. Unknown codes fall through to StatusException, which
                                // carries the status, message and reason code.
                                when (it.apierror.reasonCode) {
                                    "CHARGE_FAILED" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "NOT_OWN_PENALTY" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_ALREADY_PAID" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_IN_PAUSE" -> PenaltyException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "EMPTY_FILE" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROFILE_NOT_FILLED" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "PROMO_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "BIKE_NOT_FOUND" -> BikeNotFoundError(cause = http, message = it.apierror.message)

                                    "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "MAX_RIDES_COUNT" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_NOT_FOUND" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "NO_COMPLETED_RULES" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "TYPE_ID_MISSED" -> TypeIdMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "COUPON_NOT_FOUND" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 0
                                    )

                                    "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "NO_MORE_BONUSES" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "CHARGE_ERROR" -> ChargeErrorException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BANK_ERROR" -> BankErrorException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "LOW_BATTERY" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 1
                                    )

                                    "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 2
                                    )

                                    "PENALTY_CANCELED" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 3
                                    )

                                    "PROMO_EXPIRED" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 4
                                    )

                                    "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 5
                                    )

                                    "BIKE_OFFLINE" -> BikeStatusException(
                                        cause = http,
                                        message = it.apierror.message,
                                        kind = 6
                                    )

                                    "DESCRIPTION_MISSED" -> DescriptionMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "IMAGE_MISSED" -> ImageMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NO_BIND_CARD" -> NoBindCardError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "BIKE_NOT_RESERVED" -> BikeNotReservedError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "ADDRESS_MISSED" -> AddressMissedException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()

                                    "RIDE_NOT_FOUND" -> RideNotFoundException(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    "INVALID_SMS_CODE" -> InvalidSmsCodeError(
                                        cause = http,
                                        message = it.apierror.message
                                    )

                                    else -> StatusException(
                                        it.apierror.status,
                                        it.apierror.message,
                                        it.apierror.reasonCode,
                                        http
                                    )
                                }

                            } ?: throw http
                        } catch (e: qg.w_2) {
                            // Error body that could not be parsed
                            throw PenaltyException(message = e.message.toString(), cause = e, kind = 1)
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            // The order of these checks matters. UnknownHostException and SocketTimeoutException
            // are both IOException subclasses, so they must be tested before the IOException
            // check; otherwise they would become a plain NetworkException.
            if (ex is UnknownHostException) {
                throw NoNetworkException()
            }
            // Timeouts from java.util.concurrent and from the socket share ErrorWithKind kind 3,
            // which the reason-code mapping above leaves unused.
            if (ex is TimeoutException || ex is SocketTimeoutException) {
                throw ErrorWithKind(message = ex.localizedMessage, cause = ex, kind = 3)
            }
            // Any other I/O failure becomes NetworkException, which drops the original message and
            // cause.
            if (ex is IOException) {
                throw NetworkException()
            }
            // Everything else is rethrown unchanged, including coroutine CancellationException,
            // which is not an IOException. This keeps cancellation propagating to the caller.
            throw ex
        }

}
