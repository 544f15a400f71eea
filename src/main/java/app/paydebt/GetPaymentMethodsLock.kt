package app.paydebt

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.delay

suspend fun PayDebtDetailViewModel.getPaymentMethodsLock() {

    try {
        try {
            mutableState.postValue(UiState.Loading)
            // Any failure of the fetch is caught here and shown as an Error state, not rethrown.
            paymentMethods.postValue(getPaymentMethods.paymentMethodsGateway.getPaymentMethods())
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        }
    } finally {
        // The lock is released after a short delay, also when the handler above fails
        delay(500L)
        mutableState.postValue(UiState.Finished)
    }
}
