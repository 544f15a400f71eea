package app.appeals.chat

import android.net.Uri
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.MessageType
import by.solrivo.domain.models.SendMessageModel
import kotlinx.coroutines.delay
import java.io.File

/**
 * Uploads the image referenced by [imageUri] (backed by [imageFile]) and sends
 * it as a chat message attachment.
 *
 * @param lockingState    ViewModel whose [UiState] is set to Loading while the job runs
 *                        and to Finished afterwards
 * @param completionState ViewModel that receives the Error state on failure
 */
internal suspend fun ChatViewModel.sendImageMessage(
    lockingState: BaseViewModel,
    imageUri: Uri,
    imageFile: File?,
    completionState: BaseViewModel,
) {
    try {
        lockingState.mutableState.value = UiState.Loading
        // The upload comes first because its path is the message content. A failed upload sends
        // nothing.
        val uploadedImage = uploadImage.imagesGateway.uploadImage(imageUri, imageFile)
        val model = SendMessageModel(uploadedImage.path, MessageType.IMAGE)
        sendChatRoomMessage.chatGateway.sendMessage(appealModel.chatId, model)
        // The reload starts its own coroutine on this ViewModel's state and is not awaited.
        getChatMessages()
    } catch (t: Throwable) {
        // Errors go to completionState, which can differ from lockingState.
        completionState.mutableState.postValue(UiState.Error(t))
    } finally {
        delay(500)
        lockingState.mutableState.value = UiState.Finished
    }
}
