package balance

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

/**
 * Reads the user's balance into [BalanceViewModel.balance] while the screen shows Loading; a
 * failure becomes an Error state and the shown balance stays as it was.
 */
suspend fun BalanceViewModel.refreshBalance() {
    try {
        try {
            mutableState.postValue(UiState.Loading)
            balance.postValue(getUserBalanceUseCase.usersBalanceGateway.getBalance())
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        }
    } finally {
        delay(500L)
        mutableState.postValue(UiState.Finished)
    }
}
