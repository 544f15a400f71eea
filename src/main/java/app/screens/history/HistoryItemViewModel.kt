package app.screens.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.DateFormatter
import app.mapping.RidesHolder
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.HistoryListModel
import kotlinx.coroutines.launch

/**
 * The ride history list, loaded once when the view model is created (see HistoryLoadContinuation).
 */
class HistoryItemViewModel(
    @JvmField val ridesHolder: RidesHolder,
    @JvmField val dateFormatter: DateFormatter
) : BaseViewModel() {

    @JvmField
    val historyItems = MutableLiveData<List<HistoryListModel>>()

    /**
     * Fired by the close button.
     */
    @JvmField
    val historyUrl = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch { HistoryLoadContinuation(this@HistoryItemViewModel, this@HistoryItemViewModel).invokeSuspend() }
    }
}
