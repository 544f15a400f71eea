package app.screens.history

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

// создан в getHistory через lockUi
internal class HistoryLoadContinuation(private val viewModel: BaseViewModel, private val loader: HistoryListViewModel) {

    suspend fun invokeSuspend() {
        try {
            viewModel.uiState.j(BaseViewModel.UiState.Loading)
            loader.historyItems.j(loader.ridesHolder.ridesGateway.getRides())
        } catch (ex: Throwable) {
            loader.uiState.l(BaseViewModel.UiState.Error(ex))
        } finally {
            // Finished is posted 500 ms after loading, whether or not it failed. If the coroutine
            // is cancelled during the delay, it is never posted.
            delay(500)
            viewModel.uiState.j(BaseViewModel.UiState.Finished)
        }
    }
}
