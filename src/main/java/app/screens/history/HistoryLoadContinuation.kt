/*
 * Loads ride history for the screen: posts Loading, fetches rides from the gateway and posts the
 * list, stores any failure as an Error state, then after a half-second pause always posts
 * Finished.
 */
package app.screens.history

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

// создан в getHistory через lockUi
internal class HistoryLoadContinuation(private val viewModel: BaseViewModel, private val loader: HistoryItemViewModel) {

    suspend fun invokeSuspend() {
        try {
            viewModel.mutableState.postValue(BaseViewModel.UiState.Loading)
            loader.historyItems.postValue(loader.ridesHolder.ridesGateway.getRideHistory())
        } catch (ex: Throwable) {
            loader.mutableState.value = BaseViewModel.UiState.Error(ex)
        } finally {
            delay(500)
            viewModel.mutableState.postValue(BaseViewModel.UiState.Finished)
        }
    }
}
