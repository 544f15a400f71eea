package app.promotions

import app.ui.base2.BaseViewModel
import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * Requests the achievement and reloads the promotion while the UI shows Loading; Finished follows
 * 500 ms after the work ends, also when it failed.
 */
suspend fun PromotionDetailsViewModel.requestAchievement(
    uiState: BaseViewModel,
    pid: Int
) {
    try {
        uiState.mutableState.value = UiState.Loading
        requestBonusUseCase.promotionsGateway.applyPromotion(pid)
        // Reloaded only after the request succeeds; a failed request skips the reload and keeps
        // the old promotion.
        mutablePromotion.value = promotionDetailsUseCase.repository.getPromotionDetails(pid)
    } catch (error: Throwable) {
        mutableState.postValue(UiState.Error(error))
    } finally {
        // The wait precedes Finished after errors too.
        delay(500)
        uiState.mutableState.value = UiState.Finished
    }
}
