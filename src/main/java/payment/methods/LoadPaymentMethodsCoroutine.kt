package payment.methods

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

/**
 * Loads the user's payment methods into mutablePaymentMethods while the UI shows Loading; a
 * failure becomes an Error state and the list keeps its previous value.
 */
suspend fun PaymentMethodsViewModel.loadPaymentMethods() {
    try {
        mutableState.value = BaseViewModel.UiState.Loading
        mutablePaymentMethods.value = getPaymentMethods.paymentMethodsGateway.getPaymentMethods()
    } catch (e: Throwable) {
        mutableState.postValue(BaseViewModel.UiState.Error(e))
    } finally {
        delay(500)
        mutableState.value = BaseViewModel.UiState.Finished
    }
}
