/*
 * Passes the chat id unchanged to the chat gateway and returns whatever message list it yields.
 */
package app.mapping

import app.gateway.ChatRepository
import by.solrivo.domain.models.ChatMessageModel

/**
 * Loads the messages of one chat.
 */
class GetChatRoomMessagesUseCase(@JvmField val chatGateway: ChatRepository) {
    suspend operator fun invoke(chatId: Long): List<ChatMessageModel> = chatGateway.getChatRoomMessages(chatId)
}
