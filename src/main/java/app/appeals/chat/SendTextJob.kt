package app.appeals.chat

import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.MessageType
import by.solrivo.domain.models.SendMessageModel
import kotlinx.coroutines.delay

/**
 * Sends a plain-text chat message.
 *
 * @param lockingState    ViewModel whose [UiState] is set to Loading while the job runs
 *                        and to Finished afterwards.
 * @param completionState ViewModel that receives the Error state on failure.
 */
internal suspend fun ChatViewModel.sendTextMessage(
    lockingState: BaseViewModel,
    messageText: String,
    completionState: BaseViewModel,
) {
    try {
        lockingState.mutableState.value = UiState.Loading
        val model = SendMessageModel(messageText, MessageType.TEXT)
        sendChatRoomMessage.chatGateway.sendMessage(appealModel.chatId, model)
        // The input is cleared only after a successful send, so failed text stays in the box.
        inputTextMutable.value = ""
        getChatMessages()
    } catch (t: Throwable) {
        completionState.mutableState.postValue(UiState.Error(t))
    } finally {
        // Finished is set 500 ms later whether or not sending succeeded.
        delay(500)
        lockingState.mutableState.value = UiState.Finished
    }
}
