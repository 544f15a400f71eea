package app.list

import app.failure.CoroutineLauncher
import app.ui.base2.BaseViewModel

// Loads the cooperation list while the UI shows the loading state; errors are posted as an error state.
context (CooperationCategoryViewModel)
private suspend fun loadCooperationList(uiState: BaseViewModel) {
    try {
        // Loading is posted before the fetch, so the UI is already busy while it waits.
        uiState.mutableState.j(BaseViewModel.UiState.Loading)

        val list = getCooperationCategoryItems.repository.fetchCooperationList()

        mutableCategoryList.j(list)
    } catch (e: Throwable) {
        mutableState.l(BaseViewModel.UiState.Error(e))
    } finally {
        // finally runs after success and after failure, so Finished always comes after the delay
        // and after any Error.
        CoroutineLauncher.delay(500)

        uiState.mutableState.j(BaseViewModel.UiState.Finished)
    }
}
