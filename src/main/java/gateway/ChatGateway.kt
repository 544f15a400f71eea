/*
 * Sends chat messages, loads the messages of a room, watches for new messages and marks messages
 * read, using the chat API with the stored language. Every reply is turned into ChatMessageModel
 * by one shared converter, toChatMessageModel. Each suspend call reads the stored language first
 * and throws if it is missing. observeMessages needs no language and maps the API's LiveData
 * instead.
 */
package gateway

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.datasource.ChatApi
import app.datasource.ProfileStorage
import app.gateway.ChatRepository
import app.ui.dialog.toDate
import by.solrivo.data.remote.json.models.request.ChatMessageReqJson
import by.solrivo.data.remote.json.models.response.ChatMessageModelJson
import by.solrivo.domain.models.ChatMessageModel
import by.solrivo.domain.models.ChatMessageSenderModel
import by.solrivo.domain.models.MessageType
import by.solrivo.domain.models.SendMessageModel

class ChatGateway(
    private val chatDataSource: ChatApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : ChatRepository {

    override suspend fun sendMessage(
        roomID: Long,
        model: SendMessageModel
    ): ChatMessageModel {
        val language = sharedPreferenceDataSource.getLanguage()
            ?: error("SharedPreference unknown state")

        val text = model.text
        // Message types other than TEXT and IMAGE are sent with an empty type string.
        val type = when (model.type) {
            MessageType.TEXT -> "text"
            MessageType.IMAGE -> "image"
            else -> ""
        }
        return chatDataSource.sendChatMessage(
            language,
            roomID,
            ChatMessageReqJson(
                text = text,
                type = type
            )
        ).toChatMessageModel()
    }

    private fun ChatMessageModelJson.toChatMessageModel(): ChatMessageModel {
        val id = this.id
        // Throws NullPointerException when toDate returns null for the creation time.
        val created = this.created.toDate()!!
        val read = this.read
        val chatId = this.chatId
        // A missing sender stays null, while a sender with no avatar gets an empty avatar url.
        val sender = this.sender?.let {
            ChatMessageSenderModel(
                avatarUrl = it.avatarUrl ?: "",
                id = it.id,
                name = it.name
            )
        }
        val text = this.text ?: ""
        // Any type code other than text or image becomes MessageType.OTHER.
        val type = when (this.type) {
            "text" -> MessageType.TEXT
            "image" -> MessageType.IMAGE
            else -> MessageType.OTHER
        }

        return ChatMessageModel(
            id = id,
            created = created,
            read = read,
            chatId = chatId,
            sender = sender,
            text = text,
            type = type
        )
    }

    override suspend fun getChatRoomMessages(roomID: Long): List<ChatMessageModel> {
        val language = sharedPreferenceDataSource.getLanguage()
            ?: error("SharedPreference unknown state")

        // Messages keep the order in which the API returns them.
        return chatDataSource.getChatMessages(language, roomID)
            .map { it.toChatMessageModel() }
    }

    override fun observeMessages(): LiveData<ChatMessageModel?> {
        val result = chatDataSource.observeNewChatMessage()

        // The mapping runs on each emission, and a null message is passed on as null.
        return result.map { message ->
            message?.toChatMessageModel()
        }
    }

    override suspend fun markAsRead(roomID: Long, messageID: Long) {
        val language = sharedPreferenceDataSource.getLanguage()
            ?: error("SharedPreference unknown state")

        // Passes the room and message ids to the API and returns nothing from the call.
        chatDataSource.markChatMessagesRead(language, roomID, messageID)
    }
}
