package app.penalties

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

/**
 * Suspension lambda for gratifying [PenaltyDetailsState.getPaymentMethods] request.
 *
 * Case branch content of [PenaltyDetailsState.paymentMethods] fetch routine.
 *
 * @receiver hosting view-model.
 * @param state [PenaltyDetailsState] to source fetcher and data sink from.
 */
internal suspend fun BaseViewModel.getPaymentMethods(state: PenaltyDetailsState) {
    try {
        // Loading and Finished go to the receiver's state via value, while errors are posted to
        // state's own mutableState.
        mutableState.value = BaseViewModel.UiState.Loading
        val paymentMethods = state.paymentMethodsService.paymentMethodsGateway.getPaymentMethods()
        state.paymentMethods.value = paymentMethods
        // The default method, else the first, is selected for paying; with none, the index
        // throws.
        state.paymentMethodsRepository.paymentMethodsGateway.selectMethod(paymentMethods.firstOrNull { it._default } ?: paymentMethods[0])
    } catch (e: Throwable) {
        // No payment methods available: notify instead of reporting an error.
        if (e is IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException means no methods; any other failure becomes an Error
            // state.
            state.noPaymentMethodsDialog.call()
        } else
            state.mutableState.postValue(
                BaseViewModel.UiState.Error(e)
            )
    } finally {
        // Runs after success and failure alike, so Finished always follows by 500 ms.
        delay(500)
        mutableState.value = BaseViewModel.UiState.Finished
    }
}
