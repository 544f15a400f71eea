package app.mapping

import app.gateway.ChatRepository

/**
 * Marks one message of a chat as read.
 */
class MarkMessageReadUseCase(@JvmField val chatGateway: ChatRepository) {
    suspend operator fun invoke(chatId: Long, messageId: Long) = chatGateway.markAsRead(chatId, messageId)
}
