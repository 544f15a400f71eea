/*
 * Finds the first open appeal in category 15 and publishes its chat id, or signals that no chat
 * exists. The owner shows Loading throughout, and Finished follows a half-second delay even after
 * an error.
 */
package map

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

class OpenChatWithSupportAction(
    private val owner: BaseViewModel,
    private val viewModel: MapViewModel
) {
    suspend fun execute() {
        try {
            owner.mutableState.value = BaseViewModel.UiState.Loading
            val categoryId = 15
            // With several open matches, only the earliest in list order is used. No match yields
            // null and leads to the no-chat event.
            val chatId = viewModel.getComplaintItems.reportGateway.getAppeals().firstOrNull {
                it.categoryId == categoryId && it.isOpen
            }?.chatId
            if (chatId != null) {
                viewModel.chatIdLiveData.value = chatId
            } else {
                viewModel.noChatEvent.value = Unit
            }
        } catch (e: Throwable) {
            viewModel.mutableState.postValue(BaseViewModel.UiState.Error(e))
        } finally {
            // keep the UI locked a little longer before releasing it
            delay(500)
            owner.mutableState.value = BaseViewModel.UiState.Finished
        }
    }
}
