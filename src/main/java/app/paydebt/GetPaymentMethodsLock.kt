package app.paydebt

import app.ui.base2.BaseViewModel.UiState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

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
        withContext(NonCancellable) { delay(500L) }
        mutableState.postValue(UiState.Finished)
    }
}
