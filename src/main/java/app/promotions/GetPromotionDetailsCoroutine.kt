package app.promotions

import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * Loads the promotion while the UI shows Loading; Finished follows 500 ms after the work ends,
 * also when it failed.
 */
suspend fun PromotionDetailsViewModel.load(
    uiState: BaseViewModel,
    pid: Int
) {
    try {
        uiState.mutableState.value = UiState.Loading
        // On failure mutablePromotion keeps its previous value.
        mutablePromotion.value = promotionDetailsUseCase.repository.getPromotionDetails(pid)
    } catch (error: Throwable) {
        mutableState.postValue(UiState.Error(error))
    } finally {
        // The 500 ms wait also follows errors, before Finished replaces Loading.
        delay(500)
        uiState.mutableState.value = UiState.Finished
    }
}
