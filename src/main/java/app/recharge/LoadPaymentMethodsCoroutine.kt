/*
 * Loads the available payment methods into paymentMethodsMutable, with Loading on uiState around
 * the gateway call and Finished after a half-second pause.
 */
package app.recharge

import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.loadPaymentMethods(
    uiState: BaseViewModel,
    viewModel: RechargeViewModel
) {
    try {
        uiState.mutableState.value = BaseViewModel.UiState.Loading
        val paymentMethods = viewModel.getPaymentMethods.paymentMethodsGateway.getPaymentMethods()
        // A successful result replaces the previous list whole, and on failure the old value is
        // left untouched.
        viewModel.paymentMethodsMutable.value = paymentMethods
    } catch (error: Throwable) {
        // IndexOutOfBoundsException is routed to rechargeErrorMutable through SubscriptionMapper. Every
        // other failure becomes a generic Error state.
        if (error is IndexOutOfBoundsException) {
            SubscriptionMapper.trigger(viewModel.rechargeErrorMutable)
        } else {
            // Posted rather than set directly, and on the view model's state instead of uiState.
            viewModel.mutableState.postValue(BaseViewModel.UiState.Error(error))
        }
    } finally {
        delay(500L)
        uiState.mutableState.value = BaseViewModel.UiState.Finished
    }
}
