package app.complaint

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * Finds the user's appeal with this id, or with this chat id (the map's support chat passes that),
 * and hands it to items, which opens its chat. An unknown id opens nothing.
 */
suspend fun ComplaintViewModel.openDetails(id: Long) {
    try {
        mutableState.value = UiState.Loading
        getComplaintItems.reportGateway.getAppeals().find { it.id == id || it.chatId == id }?.let {
            mutableItems.value = it
        }
    } catch (t: Throwable) {
        mutableState.value = UiState.Error(t)
    } finally {
        delay(500)
        mutableState.value = UiState.Finished
    }
}
