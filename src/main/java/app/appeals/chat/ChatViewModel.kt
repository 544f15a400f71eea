/*
 * Holds the chat screen state for one appeal: its message list, input text, rating flag and
 * one-shot back and unread events. Construction starts a load through getChatRoomMessages,
 * publishes the result to chatMessages, then marks unread messages as read one by one. Star
 * selections go to rateReport and clear ratingRequiredMutable only on success. New messages arrive
 * from the chat gateway, with consecutive equal ones dropped. The send functions call
 * getChatMessages to refresh the list after posting.
 */
package app.appeals.chat

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.ChatService
import app.mapping.ChatUseCase
import app.mapping.GetChatRoomMessagesUseCase
import app.mapping.ImageUseCase
import app.mapping.MarkMessageReadUseCase
import app.mapping.ReportRepository
import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.AppealModel
import by.solrivo.domain.models.ChatMessageModel
import by.solrivo.domain.models.RatingModel
import by.solrivo.ui.views.StarsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel(
    val appealModel: AppealModel,
    private val getChatRoomMessages: GetChatRoomMessagesUseCase,
    private val markMessageAsRead: MarkMessageReadUseCase,
    val sendChatRoomMessage: ChatService,
    getFreshChatMessage: ChatUseCase,
    private val sendComplaintRating: ReportRepository,
    val uploadImage: ImageUseCase,
) : BaseViewModel() {

    @JvmField
    val appealLiveData: LiveData<AppealModel> = MutableLiveData(appealModel)
    @JvmField
    val chatIdLiveData: LiveData<Long> = MutableLiveData(appealModel.chatId)

    @JvmField
    val backClickEvent = SingleLiveEvent<Unit>()
    val backPressEvent: LiveData<Unit> = backClickEvent

    @JvmField
    val unreadMutable = SingleLiveEvent<Unit>()
    val unread: LiveData<Unit> = unreadMutable
    private val chatMessagesMutable = MutableLiveData<List<ChatMessageModel>>(emptyList())
    val chatMessages: LiveData<List<ChatMessageModel>> = chatMessagesMutable

    init {
        // The derived sender LiveData is built but not kept.
        chatMessages.map {
            it.firstOrNull { it.sender != null }?.sender
        }.distinctUntilChanged()
    }

    @JvmField
    val inputTextMutable = MutableLiveData("")
    @JvmField
    val hasInputText = inputTextMutable.map { it.isNotEmpty() }

    @JvmField
    val ratingRequiredMutable = MutableLiveData(appealModel.starsCount == 0)

    val freshMessage: LiveData<ChatMessageModel> =
        getFreshChatMessage.chatGateway.observeMessages().distinctUntilChanged()

    val starsChangedListener = object : StarsView.StarSelectionListener {
        override fun onStarSelected(stars: Int) {
            viewModelScope.launch {
                try {
                    sendComplaintRating.reportGateway.rateReport(appealModel.id, RatingModel(starsCount = stars))
                    // Reached only if rateReport returns normally; on failure the flag stays true
                    // and the error is only logged.
                    ratingRequiredMutable.value = false
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }
    }

    init {
        getChatMessages()
    }

    fun getChatMessages() {
        viewModelScope.launch {
            try {
                mutableState.value = UiState.Loading
                val data = getChatRoomMessages(appealModel.chatId)
                chatMessagesMutable.value = data
                // Marking runs after the list is already published, one call at a time; if one
                // call throws, later messages stay unread and the state becomes Error even though
                // the messages are shown.
                data.filter { !it.read }.forEach {
                    markMessageAsRead(appealModel.chatId, it.id)
                }
            } catch (t: Throwable) {
                mutableState.postValue(UiState.Error(t))
            } finally {
                // Holds the Loading or Error state for at least 500 ms before Finished replaces
                // it.
                delay(500)
                mutableState.value = UiState.Finished
            }
        }
    }

}
