package balance

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * Saves the auto top-up switch; the balance the back end returns (with the saved setting) replaces
 * the shown one. A failure becomes an Error state.
 */
suspend fun BalanceViewModel.toggleAutoTopUp(autoTopUp: Boolean) {
    try {
        try {
            mutableState.postValue(UiState.Loading)
            balance.postValue(updateBalanceSettingsUseCase.usersBalanceGateway.updateBalanceSettings(autoTopUp))
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        }
    } finally {
        delay(500L)
        mutableState.postValue(UiState.Finished)
    }
}
