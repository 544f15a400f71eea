/*
 * Fetches the area lists for a city or a region through the injected AreasApi and converts
 * failures into the app's own exception types. Both methods run the same pipeline. A successful
 * call returns the list unchanged. An HttpException is first sorted by status code: 401 triggers
 * logout, and 500 is mapped straight away. Otherwise the error body is decoded into
 * ApiErrorContainerJson, and its reasonCode picks a specific exception. Any other throwable from
 * the call becomes a no-network, timeout or generic network error, or is rethrown.
 */
package app.data.remote

import by.solrivo.App
import by.solrivo.data.remote.json.models.response.AreaModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import app.datasource.AreaApi
import app.remote.api.AreasApi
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
import com.squareup.moshi.JsonEncodingException
import okhttp3.internal.readBomAsCharset
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The only state is areasApi; there is no cache or mutable field, so each call goes straight to
 * areasApi.
 */
class AreasDataSource(
    private val areasApi: AreasApi
) : AreaApi {

    /**
     * Returns the areas for cityId exactly as areasApi gives them, and never returns normally on
     * failure because every branch of both catch clauses ends in a throw. The two catch clauses
     * are siblings, so an exception thrown while handling the HttpException is not caught by the
     * Throwable clause; the mapped exceptions reach the caller as they are.
     */
    override suspend fun getAreasByCity(cityId: String): List<AreaModelJson> {
        try {
            // Only a failure of this call can reach the Throwable clause, for example DNS,
            // timeout, socket errors or cancellation; Retrofit reports a non-2xx status as
            // HttpException instead.
            return areasApi.getAreasByCity(cityId)
        } catch (exception: HttpException) {
            // Parser for the server's error envelope; its result is used only when the status is
            // neither 401 nor 500.
            val adapter = jsonAdapter(ApiErrorContainerJson::class.java)
            // There is no else branch, so any other status, such as 400 or 404, falls through to
            // reading the error body.
            when (exception.code()) {
                401 -> {
                    // Logout is triggered before the rethrow, so it happens however the caller
                    // handles the error; the caller still receives the original HttpException, not
                    // a mapped type.
                    App.instance.logout()
                    throw exception
                }

                // A 500 is mapped without reading the body: the HTTP status message becomes the
                // text and the number is 0, so any reasonCode sent with a 500 is ignored.
                500 -> throw BikeStatusException(
                    exception.message(),
                    exception,
                    0
                )
            }
            // Yields the parsed container. Only JsonEncodingException is converted here; any other
            // failure while reading or parsing the body propagates unchanged.
            val errorContainer = try {
                // errorBody() can be null; the HttpException thrown here is not a
                // JsonEncodingException, so it leaves the inner try and the outer clause and
                // reaches the caller raw.
                val responseBody =
                    exception.response()?.errorBody() ?: throw exception
                // Takes an independent Okio copy of what the source currently buffers, so the
                // response body can be closed before the text is decoded.
                val buffer = responseBody.source().buffer.clone()
                // The content type is read before close() so its declared charset is still
                // available for decoding.
                val contentType = responseBody.contentType()
                // Decoding continues from the copy, which buffer.use closes once the string is
                // read.
                responseBody.close()
                // Decode the error body, honouring a BOM and the declared charset
                val errorText = buffer.use {
                    // readBomAsCharset consumes a leading byte order mark and returns the charset
                    // it denotes, or else the given default; for example, a body that starts with
                    // the UTF-8 mark is read as UTF-8 without the mark even if the content type
                    // declares another charset.
                    it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                }
                // A null result here is turned by the elvis after the catch into a rethrow of the
                // original HttpException.
                adapter.fromJson(errorText)
            } catch (encodingException: JsonEncodingException) {
                // Malformed JSON becomes PenaltyException with 1; if the parser gives no message,
                // message.toString() yields the text "null".
                throw PenaltyException(encodingException.message.toString(), encodingException, 1)
            } ?: throw exception
            // Every branch throws, and reasonCode must match a literal exactly, case included.
            // Several codes share one class and differ only in the numeric third argument:
            // MAX_RIDES_COUNT gives RideLimitException with 1, while NOT_PAID_RIDE_EXIST gives
            // RideLimitException with 2. The same number recurs across classes, such as 1 with
            // RideLimitException, BikeStatusException and ErrorCodeException, so callers need both
            // the class and the number to tell cases apart. Unknown codes reach the else branch,
            // which keeps status, message and reasonCode in a StatusException.
            when (errorContainer.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> throw BikeNotFoundError(errorContainer.apierror.message, exception)
                "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    3
                )

                "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorContainer.apierror.message, exception, kind = 2)

                "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(errorContainer.apierror.message, exception)
                "BANK_ERROR" -> throw BankErrorException(errorContainer.apierror.message, exception)
                "MAX_RIDES_COUNT" -> throw RideLimitException(errorContainer.apierror.message, exception, 1)
                "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "ADDRESS_MISSED" -> throw AddressMissedException(errorContainer.apierror.message, exception)
                "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 4)
                "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(errorContainer.apierror.message, exception)

                "PROMO_EXPIRED" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    4
                )

                "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    0
                )

                "BIKE_IN_PAUSE" -> throw PenaltyException(errorContainer.apierror.message, exception, 6)
                "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(errorContainer.apierror.message, exception)
                "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 5)
                "CHARGE_FAILED" -> throw PenaltyException(errorContainer.apierror.message, exception, 0)
                "EMPTY_FILE" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 1)
                "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(errorContainer.apierror.message, exception)
                "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(
                    errorContainer.apierror.message,
                    exception,
                    4
                )

                "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorContainer.apierror.message, exception, kind = 0)
                "DESCRIPTION_MISSED" -> throw DescriptionMissedException(errorContainer.apierror.message, exception)
                "BIKE_OFFLINE" -> throw BikeStatusException(errorContainer.apierror.message, exception, 6)
                "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    6
                )

                "PENALTY_NOT_FOUND" -> throw RideLimitException(errorContainer.apierror.message, exception, 3)
                "CHARGE_ERROR" -> throw ChargeErrorException(errorContainer.apierror.message, exception)
                "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(errorContainer.apierror.message, exception)
                "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(errorContainer.apierror.message, exception)
                "IMAGE_MISSED" -> throw ImageMissedException(errorContainer.apierror.message, exception)
                "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 0)
                "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(
                    errorContainer.apierror.message,
                    exception,
                    kind = 1
                )

                "LOW_BATTERY" -> throw BikeStatusException(errorContainer.apierror.message, exception, 1)
                "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(errorContainer.apierror.message, exception)
                "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(errorContainer.apierror.message, exception)
                "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(errorContainer.apierror.message, exception)
                "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    6
                )

                "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(errorContainer.apierror.message, exception)
                "NO_BIND_CARD" -> throw NoBindCardError(errorContainer.apierror.message, exception)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "PENALTY_ALREADY_PAID" -> throw PenaltyException(errorContainer.apierror.message, exception, 3)
                "NO_COMPLETED_RULES" -> throw RideLimitException(errorContainer.apierror.message, exception, 4)
                "NO_MORE_BONUSES" -> throw ErrorWithKind(errorContainer.apierror.message, exception, 4)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "NOT_OWN_PENALTY" -> throw PenaltyException(errorContainer.apierror.message, exception, 2)
                "PENALTY_CANCELED" -> throw BikeStatusException(errorContainer.apierror.message, exception, 3)
                "RIDE_NOT_FOUND" -> throw RideNotFoundException(errorContainer.apierror.message, exception)
                "TYPE_ID_MISSED" -> throw TypeIdMissedException(errorContainer.apierror.message, exception)
                else -> throw StatusException(
                    errorContainer.apierror.status,
                    errorContainer.apierror.message,
                    errorContainer.apierror.reasonCode,
                    exception
                )
            }
        } catch (t: Throwable) {
            // UnknownHostException is tested first because it is an IOException and would
            // otherwise end up as a generic NetworkException; the original cause is not attached.
            if (t is UnknownHostException) throw NoNetworkException()
            // Both timeout types become ErrorWithKind with kind 3 and the throwable as cause.
            // SocketTimeoutException is an IOException, so this test must come before the
            // IOException branch. java.util.concurrent.TimeoutException is not an IOException and
            // would otherwise be rethrown raw.
            if (t is TimeoutException || t is SocketTimeoutException) throw ErrorWithKind(
                t.localizedMessage,
                t,
                kind = 3
            )
            // Any remaining IOException, such as a reset connection, becomes a NetworkException
            // that carries no message or cause.
            if (t is IOException) {
                throw NetworkException()
            } else {
                // Everything else, coroutine CancellationException and runtime errors included,
                // keeps its type, so cancellation of this suspend function still propagates as
                // cancellation.
                throw t
            }
        }
    }

    /**
     * Returns the areas for regionId with the same handling as getAreasByCity; only the endpoint
     * differs, so a change to the mapping in one method has to be mirrored in the other to keep
     * their behaviour equal.
     */
    override suspend fun getAreasByRegion(regionId: String): List<AreaModelJson> {
        try {

            // As above, only a direct failure of this call is seen by the Throwable clause.
            return areasApi.getAreasByRegion(regionId)
        } catch (exception: HttpException) {
            val adapter = jsonAdapter(ApiErrorContainerJson::class.java)
            // Statuses other than 401 and 500 fall through to the body, as in the city variant.
            when (exception.code()) {
                401 -> {
                    // The logout side effect comes first; the raw HttpException is then rethrown
                    // and escapes the Throwable clause.
                    App.instance.logout()
                    throw exception
                }

                // The status check wins over the body, so a 500 whose reasonCode is BIKE_NOT_FOUND
                // still yields BikeStatusException with 0, not BikeNotFoundError.
                500 -> throw BikeStatusException(
                    exception.message(),
                    exception,
                    0
                )
            }
            // If errorBody() is null or the parse yields null, the raw HttpException is rethrown,
            // either from the throw inside or from the elvis after the catch.
            val errorContainer = try {
                val responseBody =
                    exception.response()?.errorBody() ?: throw exception
                // The copy is taken before close() so that decoding works from bytes this method
                // owns.
                val buffer = responseBody.source().buffer.clone()
                val contentType = responseBody.contentType()
                responseBody.close()
                // Decode the error body, honouring a BOM and the declared charset
                val errorText = buffer.use {
                    // With no content type, or one without a charset parameter, the default is
                    // UTF-8; a byte order mark, when present, overrides either.
                    it.readString(it.readBomAsCharset(contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
                }
                adapter.fromJson(errorText)
            } catch (encodingException: JsonEncodingException) {
                // Same conversion as the city variant: an encoding error in the body becomes
                // PenaltyException with 1.
                throw PenaltyException(encodingException.message.toString(), encodingException, 1)
            } ?: throw exception
            // NOT_ENOUGH_MONEY_ON_BALANCE is the one branch that throws without the server message
            // or the HttpException as cause; every other named code passes both along. A code
            // added to this table should also be added to the city variant.
            when (errorContainer.apierror.reasonCode) {
                "BIKE_NOT_FOUND" -> throw BikeNotFoundError(errorContainer.apierror.message, exception)
                "PAYMENT_METHOD_NOT_FOUND" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    3
                )

                "PAYMENT_IN_PROCESS" -> throw ErrorWithKind(errorContainer.apierror.message, exception, kind = 2)

                "SUBSCRIPTION_NOT_FOUND" -> throw PenaltyException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "BIKE_NUMBER_MISSED" -> throw BikeNumberMissedException(errorContainer.apierror.message, exception)
                "BANK_ERROR" -> throw BankErrorException(errorContainer.apierror.message, exception)
                "MAX_RIDES_COUNT" -> throw RideLimitException(errorContainer.apierror.message, exception, 1)
                "NOT_PAID_RIDE_EXIST" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "NOT_PAID_PENALTIES_EXIST" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "ADDRESS_MISSED" -> throw AddressMissedException(errorContainer.apierror.message, exception)
                "PROFILE_NOT_FILLED" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 4)
                "INVALID_SMS_CODE" -> throw InvalidSmsCodeError(errorContainer.apierror.message, exception)

                "PROMO_EXPIRED" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    4
                )

                "COUPON_CODE_ALREADY_USED" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    0
                )

                "BIKE_IN_PAUSE" -> throw PenaltyException(errorContainer.apierror.message, exception, 6)
                "COMPLAIN_ALREADY_EXIST" -> throw ComplainExistsException(errorContainer.apierror.message, exception)
                "PROMO_NOT_FOUND" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 5)
                "CHARGE_FAILED" -> throw PenaltyException(errorContainer.apierror.message, exception, 0)
                "EMPTY_FILE" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 1)
                "BIKE_IN_SERVICE_MODE" -> throw BikeInServiceModeError(errorContainer.apierror.message, exception)
                "USER_SUBSCRIPTION_EXPIRED" -> throw ErrorWithKind(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "PROMO_BONUS_ALREADY_RECEIVED" -> throw PenaltyException(
                    errorContainer.apierror.message,
                    exception,
                    4
                )

                "COUPON_NOT_FOUND" -> throw ErrorWithKind(errorContainer.apierror.message, exception, kind = 0)
                "DESCRIPTION_MISSED" -> throw DescriptionMissedException(errorContainer.apierror.message, exception)
                "BIKE_OFFLINE" -> throw BikeStatusException(errorContainer.apierror.message, exception, 6)
                "USER_SUBSCRIPTION_NOT_FOUND" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    6
                )

                "PENALTY_NOT_FOUND" -> throw RideLimitException(errorContainer.apierror.message, exception, 3)
                "CHARGE_ERROR" -> throw ChargeErrorException(errorContainer.apierror.message, exception)
                "CATEGORY_NOT_FOUND" -> throw CategoryNotFoundException(errorContainer.apierror.message, exception)
                "CATEGORY_TYPE_NOT_FOUND" -> throw CategoryTypeNotFoundException(errorContainer.apierror.message, exception)
                "IMAGE_MISSED" -> throw ImageMissedException(errorContainer.apierror.message, exception)
                "ACCOUNT_IS_BLOCKED" -> throw ErrorCodeException(errorContainer.apierror.message, exception, 0)
                "NOT_ONE_TIME_SUBSCRIPTION" -> throw BikeStatusException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "MAX_UPLOAD_SIZE_EXCEEDED" -> throw ErrorWithKind(
                    errorContainer.apierror.message,
                    exception,
                    kind = 1
                )

                "LOW_BATTERY" -> throw BikeStatusException(errorContainer.apierror.message, exception, 1)
                "BIKE_NOT_RESERVED" -> throw BikeNotReservedError(errorContainer.apierror.message, exception)
                "INCORRECT_RIDE_STATUS" -> throw IncorrectRideStatusError(errorContainer.apierror.message, exception)
                "BIKE_ALREADY_IN_USE" -> throw BikeAlreadyInUseError(errorContainer.apierror.message, exception)
                "BIKE_RESERVED_BY_OTHER_USER" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    6
                )

                "NOT_ENOUGH_MONEY" -> throw NotEnoughMoneyError(errorContainer.apierror.message, exception)
                "NO_BIND_CARD" -> throw NoBindCardError(errorContainer.apierror.message, exception)
                "NOT_ENOUGH_MONEY_ON_BALANCE" -> throw MinimalRideAmountException()
                "TOO_FREQUENT_RESERVATION_SAME_BIKE" -> throw RideLimitException(
                    errorContainer.apierror.message,
                    exception,
                    5
                )

                "PENALTY_ALREADY_PAID" -> throw PenaltyException(errorContainer.apierror.message, exception, 3)
                "NO_COMPLETED_RULES" -> throw RideLimitException(errorContainer.apierror.message, exception, 4)
                "NO_MORE_BONUSES" -> throw ErrorWithKind(errorContainer.apierror.message, exception, 4)
                "NOT_ACCEPTABLE_SUBSCRIPTION" -> throw ErrorCodeException(
                    errorContainer.apierror.message,
                    exception,
                    2
                )

                "NOT_OWN_PENALTY" -> throw PenaltyException(errorContainer.apierror.message, exception, 2)
                "PENALTY_CANCELED" -> throw BikeStatusException(errorContainer.apierror.message, exception, 3)
                "RIDE_NOT_FOUND" -> throw RideNotFoundException(errorContainer.apierror.message, exception)
                "TYPE_ID_MISSED" -> throw TypeIdMissedException(errorContainer.apierror.message, exception)
                else -> throw StatusException(
                    errorContainer.apierror.status,
                    errorContainer.apierror.message,
                    errorContainer.apierror.reasonCode,
                    exception
                )
            }
        } catch (t: Throwable) {
            // Exceptions thrown from the HttpException clause above do not land here; only direct
            // failures of getAreasByRegion do.
            if (t is UnknownHostException) throw NoNetworkException()
            // The timeout test precedes the broad IOException test for the same reason as in the
            // city variant.
            if (t is TimeoutException || t is SocketTimeoutException) throw ErrorWithKind(
                t.localizedMessage,
                t,
                kind = 3
            )
            // Any other IOException is reported as NetworkException, with the original lost.
            if (t is IOException) {
                throw NetworkException()
            } else {
                // Non-IO throwables, cancellation included, are rethrown with their type intact.
                throw t
            }
        }
    }
}
