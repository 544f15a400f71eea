package app.list

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

// Loads the cooperation list while the UI shows the loading state; errors are posted as an error state.
suspend fun CooperationCategoryViewModel.loadCooperationList(uiState: BaseViewModel) {
    try {
        // Loading is posted before the fetch, so the UI is already busy while it waits.
        uiState.mutableState.postValue(BaseViewModel.UiState.Loading)

        val list = getCooperationCategoryItems.reportGateway.getCooperationCategories()

        mutableCategoryList.postValue(list)
    } catch (e: Throwable) {
        uiState.mutableState.postValue(BaseViewModel.UiState.Error(e))
    } finally {
        // finally runs after success and after failure, so Finished always comes after the delay
        // and after any Error.
        delay(500)

        uiState.mutableState.postValue(BaseViewModel.UiState.Finished)
    }
}
