/*
 * Retrofit chat calls keyed by chat id: fetch the message list, post a message and mark a message
 * read. Each call sends the Authorization value.
 */
package app.remote.api

import by.solrivo.data.remote.json.models.request.ChatMessageReqJson
import by.solrivo.data.remote.json.models.response.ChatMessageModelJson

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Chat calls of ChatDataSource.
 */
interface ChatApiService {

    @GET("chats/{chatId}/messages")
    suspend fun getChatMessages(@Header("Authorization") token: String, @Path("chatId") chatId: Long): List<ChatMessageModelJson>

    /**
     * The request JSON becomes the body, and the message decoded from the reply is returned.
     */
    @POST("chats/{chatId}/messages")
    suspend fun sendChatMessage(
        @Header("Authorization") token: String,
        @Path("chatId") chatId: Long,
        @Body body: ChatMessageReqJson
    ): ChatMessageModelJson

    /**
     * The two path ids together select the message. The Unit return means the response body is
     * ignored.
     */
    @POST("chats/{chatId}/messages/{messageId}/read")
    suspend fun markChatMessagesRead(
        @Header("Authorization") token: String,
        @Path("chatId") chatId: Long,
        @Path("messageId") messageId: Long
    )
}
