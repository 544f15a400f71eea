/*
 * Implements PaymentApi by passing each payment request to CatalogApi and turning any failure into
 * one of the app's own exception types. Every public method runs its request through call(), which
 * splits failures into two channels: an HttpException goes to httpError, and anything else goes to
 * requestError. httpError handles a few status codes directly. Otherwise it reads the JSON error
 * body and gives its reasonCode to apiErrorException, which picks a typed exception for each code.
 * Successful responses are returned unchanged, and the class keeps no state besides the injected
 * API.
 */
package app.data.remote

import app.datasource.PaymentApi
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
import app.remote.api.CatalogApi
import by.solrivo.App
import by.solrivo.data.remote.json.models.response.PaymentInitAdyenJson
import by.solrivo.data.remote.json.models.response.PaymentInitAssistJson
import by.solrivo.data.remote.json.models.response.PaymentInitFondyJson
import by.solrivo.data.remote.json.models.response.PaymentInitLiqPayJson
import by.solrivo.data.remote.json.models.response.PaymentInitStripeJson
import by.solrivo.data.remote.json.models.response.PaymentMethodJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import by.solrivo.data.remote.network.ApiErrorJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.text.Charsets.UTF_8

/**
 * Holds no mutable state; the only stored field is the API reference, and all error mapping lives
 * in the private helpers below.
 */
internal class PaymentMethodsDataSource(
    private val paymentMethodsApi: CatalogApi
) : PaymentApi {

    /**
     * Each public method is a one-line wrapper: the API call runs inside call(), so the caller
     * gets either the decoded response or a mapped exception. It gets the raw HttpException only
     * when httpError returns it, which happens for a 401, a missing body or a JSON null body.
     */
    override suspend fun initTorlaVio(orderId: String): PaymentInitAssistJson =
        call { paymentMethodsApi.initTorlaVioMethod(orderId) }

    override suspend fun cancelPayment(orderId: String, paymentId: Int) {
        // The API response is dropped; only success or the mapped exception reaches the caller.
        call { paymentMethodsApi.deletePaymentMethod(orderId, paymentId) }
    }

    /**
     * Returns the PaymentMethodJson produced by setDefaultPaymentMethod for the same orderId and
     * paymentId.
     */
    override suspend fun getPaymentMethod(orderId: String, paymentId: Int): PaymentMethodJson =
        call { paymentMethodsApi.setDefaultPaymentMethod(orderId, paymentId) }

    override suspend fun initFondyPayment(orderId: String): PaymentInitFondyJson =
        call { paymentMethodsApi.initFondyPaymentMethod(orderId) }

    override suspend fun initStripePayment(orderId: String): PaymentInitStripeJson =
        call { paymentMethodsApi.initStripePaymentMethod(orderId) }

    override suspend fun initAdyenPayment(orderId: String): PaymentInitAdyenJson =
        call { paymentMethodsApi.initAdyenPaymentMethod(orderId) }

    /**
     * An empty list from the API is returned as is; only exceptions are transformed.
     */
    override suspend fun getPaymentMethods(orderId: String): List<PaymentMethodJson> =
        call { paymentMethodsApi.getPaymentMethods(orderId) }

    /**
     * Like the other init methods, returns the API's init JSON for the order without changes.
     */
    override suspend fun initLiqPayPayment(orderId: String): PaymentInitLiqPayJson =
        call { paymentMethodsApi.initLiqPayPaymentMethod(orderId) }


    /**
     * Runs block and, on failure, rethrows a translated exception; a successful result passes
     * through untouched. The HttpException clause has to stay before the Throwable clause.
     * Otherwise HTTP errors would reach requestError, match none of its network branches and be
     * rethrown unmapped.
     */
    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        // If httpError itself throws something other than the JsonEncodingException it catches,
        // that exception leaves call() directly. The Throwable clause below does not cover code
        // running inside another catch clause.
        throw httpError(e)
    } catch (e: Throwable) {
        // requestError tests UnknownHostException and SocketTimeoutException before IOException
        // because both extend IOException. For example, a SocketTimeoutException becomes
        // ErrorWithKind with Kind.TIMEOUT rather than NetworkException. Anything else, including a
        // coroutine CancellationException, is rethrown unchanged, so cancellation still
        // propagates.
        throw requestError(e)
    }

    // Первый канал обработки ошибок — только для ошибок сети.
    private fun requestError(e: Throwable): Throwable = when (e) {
        is UnknownHostException         -> NoNetworkException()
        is TimeoutException,
        is SocketTimeoutException       -> ErrorWithKind(e.localizedMessage, e, ErrorWithKind.Kind.TIMEOUT)
        is IOException                  -> NetworkException()
        else                            -> e
    }

    // Второй канал обработки ошибок — для HttpException.
    // Парсим тело ошибки и по нему мапим исключение.
    private fun httpError(e: HttpException): Throwable {
        // The adapter comes from JsonAdapterProvider and parses the error body into
        // ApiErrorContainerJson; it is used only after the status checks below.
        val errorAdapter = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java)
        // These status codes are decided before the body is read, so their bodies never reach
        // apiErrorException.
        when (e.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // A 401 triggers logout through the application instance, and the caller still
                // receives the original HttpException.
                App.instance.logout()
                return e
            }
            // Any 500 maps to BikeStatusException with Status.OTHER, carrying the HTTP reason
            // phrase from message(), whatever the body contains.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> return BikeStatusException(e.message(), e, BikeStatusException.Status.OTHER)
        }

        return try {
            // With no error body there is nothing to parse, so the original HttpException is
            // returned.
            val body = e.response()?.errorBody() ?: return e
            // Копия буфера читается уже после закрытия тела ответа.
            val buffer = body.source().buffer.clone()
            // The content type is captured before close() so that its charset is still available
            // for decoding.
            val contentType = body.contentType()
            body.close()
            // Takes the charset from the Content-Type header, or falls back to UTF-8 when the
            // header or its charset parameter is missing.
            val charset = contentType?.charset(UTF_8) ?: UTF_8
            // readBomAsCharset consumes a byte order mark at the start of the buffer and lets it
            // override the header charset. use then releases the copied buffer.
            val errorText = buffer.use { it.readString(it.readBomAsCharset(charset)) }

            // fromJson returns null when the body is the JSON literal null, and in that case the
            // HttpException itself is returned.
            val errorResponse = errorAdapter.fromJson(errorText) ?: return e
            // Example: a 400 response whose body holds reasonCode BIKE_NOT_FOUND ends up as a
            // BikeNotFoundError. It carries the server's message and this HttpException.
            apiErrorException(apiError = errorResponse.apierror, httpException = e)
        } catch (e: JsonEncodingException) {
            // unable to read JSON from error body
            PenaltyException(e.message.toString(), e, PenaltyException.Status.OTHER)
        }

    }

    /**
     * Maps the server reasonCode to a typed exception by exact, case-sensitive string match. Some
     * codes get dedicated classes. Others share RideLimitException, PenaltyException,
     * BikeStatusException, ErrorCodeException or ErrorWithKind, told apart by a Status or Kind
     * value. NOT_ENOUGH_MONEY_ON_BALANCE yields a MinimalRideAmountException built without message
     * or HttpException, while NOT_ENOUGH_MONEY is a separate code that gives NotEnoughMoneyError.
     * An unrecognised code, such as a new server value, falls to StatusException, which keeps
     * status, message, reasonCode and the HttpException.
     */
    private fun apiErrorException(apiError: ApiErrorJson, httpException: HttpException): Throwable {
        // Every branch that takes a description gets the server message unchanged. The else branch
        // reads apiError.message directly, which is the same value.
        val description = apiError.message
        return when (apiError.reasonCode) {
            "BIKE_NOT_FOUND" -> BikeNotFoundError(description, httpException)
            "CATEGORY_NOT_FOUND" -> CategoryNotFoundException(description, httpException)
            "BIKE_RESERVED_BY_OTHER_USER" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.BIKE_RESERVED_BY_OTHER_USER
            )

            "BIKE_IN_PAUSE" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.BIKE_IN_PAUSE
            )

            "PROMO_EXPIRED" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.PROMO_EXPIRED
            )

            "LOW_BATTERY" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.LOW_BATTERY
            )

            "SUBSCRIPTION_NOT_FOUND" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.SUBSCRIPTION_NOT_FOUND
            )

            "ACCOUNT_IS_BLOCKED" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.ACCOUNT_IS_BLOCKED
            )

            "PENALTY_NOT_FOUND" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.PENALTY_NOT_FOUND
            )

            "PAYMENT_METHOD_NOT_FOUND" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.PAYMENT_METHOD_NOT_FOUND
            )

            "MAX_RIDES_COUNT" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.MAX_RIDES_COUNT
            )

            "NOT_ENOUGH_MONEY_ON_BALANCE" -> MinimalRideAmountException()

            "NOT_ACCEPTABLE_SUBSCRIPTION" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.NOT_ACCEPTABLE_SUBSCRIPTION
            )

            "NO_MORE_BONUSES" -> ErrorWithKind(
                description,
                httpException,
                ErrorWithKind.Kind.NO_MORE_BONUSES
            )

            "CHARGE_FAILED" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.CHARGE_FAILED
            )

            "EMPTY_FILE" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.EMPTY_FILE
            )

            "NOT_OWN_PENALTY" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.NOT_OWN_PENALTY
            )

            "CATEGORY_TYPE_NOT_FOUND" -> CategoryTypeNotFoundException(
                description,
                httpException,
            )

            "COUPON_NOT_FOUND" -> ErrorWithKind(
                description,
                httpException,
                ErrorWithKind.Kind.COUPON_NOT_FOUND,
            )

            "COUPON_CODE_ALREADY_USED" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.COUPON_CODE_ALREADY_USED
            )

            "INVALID_SMS_CODE" -> InvalidSmsCodeError(description, httpException)
            "NOT_ONE_TIME_SUBSCRIPTION" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.NOT_ONE_TIME_SUBSCRIPTION
            )

            "BIKE_IN_SERVICE_MODE" -> BikeInServiceModeError(description, httpException)
            "COMPLAIN_ALREADY_EXIST" -> ComplainExistsException(description, httpException)
            "PENALTY_ALREADY_PAID" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.PENALTY_ALREADY_PAID
            )

            "CHARGE_ERROR" -> ChargeErrorException(description, httpException)
            "INCORRECT_RIDE_STATUS" -> IncorrectRideStatusError(description, httpException)
            "USER_SUBSCRIPTION_NOT_FOUND" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.USER_SUBSCRIPTION_NOT_FOUND
            )

            "PAYMENT_IN_PROCESS" -> ErrorWithKind(
                description,
                httpException,
                ErrorWithKind.Kind.PAYMENT_IN_PROCESS
            )

            "PROMO_NOT_FOUND" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.PROMO_NOT_FOUND
            )

            "BIKE_NUMBER_MISSED" -> BikeNumberMissedException(description, httpException)
            "ADDRESS_MISSED" -> AddressMissedException(description, httpException)
            "NO_COMPLETED_RULES" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.NO_COMPLETED_RULES
            )

            "TYPE_ID_MISSED" -> TypeIdMissedException(description, httpException)
            "BIKE_ALREADY_IN_USE" -> BikeAlreadyInUseError(description, httpException)
            "NOT_PAID_RIDE_EXIST" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.NOT_PAID_RIDE_EXIST
            )

            "IMAGE_MISSED" -> ImageMissedException(description, httpException)
            "USER_SUBSCRIPTION_EXPIRED" -> ErrorWithKind(
                description,
                httpException,
                ErrorWithKind.Kind.USER_SUBSCRIPTION_EXPIRED
            )

            "NOT_PAID_PENALTIES_EXIST" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.NOT_PAID_PENALTIES_EXIST
            )

            "MAX_UPLOAD_SIZE_EXCEEDED" -> ErrorWithKind(
                description,
                httpException,
                ErrorWithKind.Kind.MAX_UPLOAD_SIZE_EXCEEDED
            )

            "BIKE_OFFLINE" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.BIKE_OFFLINE
            )

            "PENALTY_CANCELED" -> BikeStatusException(
                description,
                httpException,
                BikeStatusException.Status.PENALTY_CANCELED
            )

            "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> RideLimitException(
                description,
                httpException,
                RideLimitException.Status.TOO_FREQUENT_RESERVATION_SAME_BIKE
            )

            "PROFILE_NOT_FILLED" -> ErrorCodeException(
                description,
                httpException,
                ErrorCodeException.Status.PROFILE_NOT_FILLED
            )

            "PROMO_BONUS_ALREADY_RECEIVED" -> PenaltyException(
                description,
                httpException,
                PenaltyException.Status.PROMO_BONUS_ALREADY_RECEIVED
            )

            "NO_BIND_CARD" -> NoBindCardError(description, httpException)
            "BIKE_NOT_RESERVED" -> BikeNotReservedError(description, httpException)
            "BANK_ERROR" -> BankErrorException(description, httpException)
            "RIDE_NOT_FOUND" -> RideNotFoundException(description, httpException)
            "DESCRIPTION_MISSED" -> DescriptionMissedException(description, httpException)
            "NOT_ENOUGH_MONEY" -> NotEnoughMoneyError(description, httpException)
            else -> StatusException(
                apiError.status,
                apiError.message,
                apiError.reasonCode,
                httpException
            )
        }
    }

}
