/*
 * Each of the three REST operations runs inside call, which turns Retrofit's HttpException into an
 * app error through httpError and maps low-level I/O failures to network errors, while any other
 * Throwable passes through unchanged. New messages skip call, because observeNewChatMessage only
 * hands out the socket repository's LiveData. The class holds no state beyond its two injected
 * dependencies.
 */
package app.data.remote

import androidx.lifecycle.LiveData
import app.datasource.ChatApi
import app.error.NetworkException
import app.error.NoNetworkException
import app.error.StatusException
import app.exception.BikeStatusException
import app.exception.ErrorWithKind
import app.exception.PenaltyException
import app.remote.api.ChatApiService
import by.solrivo.App
import by.solrivo.data.remote.json.models.request.ChatMessageReqJson
import by.solrivo.data.remote.json.models.response.ChatMessageModelJson
import by.solrivo.data.remote.network.ApiErrorContainerJson
import com.squareup.moshi.JsonEncodingException
import okhttp3.ResponseBody.Companion.asResponseBody
import realtime.SocketRepository
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Chat messages of an appeal: requests go through ChatApiService, new messages arrive over the
 * socket ("chat message added"). Failures are mapped like in the other data sources.
 */
class ChatDataSource(
    private val chatApi: ChatApiService,
    private val socketIO: SocketRepository
) : ChatApi {

    override suspend fun sendChatMessage(token: String, chatId: Long, json: ChatMessageReqJson): ChatMessageModelJson =
        call { chatApi.sendChatMessage(token, chatId, json) }

    override suspend fun getChatMessages(token: String, chatId: Long): List<ChatMessageModelJson> =
        call { chatApi.getChatMessages(token, chatId) }

    override suspend fun markChatMessagesRead(token: String, chatId: Long, messageId: Long) {
        call { chatApi.markChatMessagesRead(token, chatId, messageId) }
    }

    override fun observeNewChatMessage(): LiveData<ChatMessageModelJson> = socketIO.chatMessageAdded

    /**
     * HttpException is caught first. A throw from either catch clause leaves call directly, so the
     * error httpError builds is never mapped a second time.
     */
    private suspend fun <T> call(block: suspend () -> T): T = try {
        block()
    } catch (e: HttpException) {
        throw httpError(e)
    } catch (e: Throwable) {
        // UnknownHostException and SocketTimeoutException are both IOExceptions, so they must be
        // tested before the IOException branch. Otherwise they would become NetworkException. For
        // example, a DNS failure gives NoNetworkException and a socket timeout gives
        // ErrorWithKind.
        throw when (e) {
            is UnknownHostException -> NoNetworkException()
            is TimeoutException, is SocketTimeoutException -> ErrorWithKind(0, e.localizedMessage, e, 1, 3)
            is IOException -> NetworkException()
            else -> e
        }
    }

    /**
     * A 401 ends the session and rethrows; a 500 is BikeStatusException kind 0; otherwise the
     * error body's status, message and reason code are kept in a StatusException.
     */
    private fun httpError(e: HttpException): Throwable {
        if (e.code() == 401) {
            App.instance.logout()
            // The original HttpException is still thrown after logout, so the caller also sees the
            // 401.
            return e
        }
        if (e.code() == 500) return BikeStatusException(0, e.message(), e, 1, 0)
        return try {
            // With no response or no error body, the HttpException itself is thrown.
            val raw = e.response()?.errorBody() ?: return e
            // string() reads a body built from a clone of the source's buffer rather than raw
            // itself, so raw's source is not consumed here.
            val body = raw.source().buffer.clone().asResponseBody(raw.contentType(), raw.contentLength()).string()
            // If Moshi yields null for the body, the HttpException is thrown as it is.
            val apiError = JsonAdapterProvider.adapter(ApiErrorContainerJson::class.java).fromJson(body)?.apierror ?: return e
            StatusException(apiError.status, apiError.message, apiError.reasonCode, e)
        } catch (ex: JsonEncodingException) {
            // Only malformed JSON is mapped here. Other parse failures propagate out of httpError
            // unchanged.
            PenaltyException(0, ex.message.toString(), ex, 1, 1)
        }
    }
}
