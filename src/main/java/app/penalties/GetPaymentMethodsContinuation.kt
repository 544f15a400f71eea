package app.penalties

import app.events.call
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.delay

/**
 * Suspension lambda for gratifying [PenaltyDetailsViewModel.getPaymentMethods] request.
 *
 * Case branch content of [PenaltyDetailsViewModel.paymentMethods] fetch routine.
 *
 * @receiver hosting view-model.
 * @param state [PenaltyDetailsViewModel] to source fetcher and data sink from.
 */
internal suspend fun BaseViewModel.getPaymentMethods(state: PenaltyDetailsViewModel) {
    try {
        // Loading and Finished go to the receiver's state via value, while errors are posted to
        // state's own mutableState.
        mutableState.value = BaseViewModel.UiState.Loading
        val paymentMethods = state.paymentMethodsService.paymentMethodsGateway.fetch()
        state.paymentMethods.value = paymentMethods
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
