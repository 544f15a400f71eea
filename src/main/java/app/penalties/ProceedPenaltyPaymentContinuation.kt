package app.penalties

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PayForPenalty
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.PenaltyModel
import kotlinx.coroutines.delay

/**
 * Subroutine of procedure of proceeding selected penalty for selected payment method.
 *
 * @receiver [BaseViewModel].
 * @param state hosting [PenaltyDetailsState].
 * @param penalty selected penalty.
 * @param paymentMethod selected payment method.
 */
internal suspend fun BaseViewModel.proceedPenaltyPayment(
    state: PenaltyDetailsState,
    penalty: PenaltyModel,
    paymentMethod: PaymentMethodModel
) {
    try {
        mutableState.value = BaseViewModel.UiState.Loading
        state.penaltyUseCase.penaltyGateway.payPenalty(
            penalty.id,
            PayForPenalty(paymentMethodId = paymentMethod.id)
        )
        // Reached only if pay returns without throwing, so the dialog never shows for a failed
        // payment.
        state.paymentDialog.call()
    } catch (e: Throwable) {
        // Failures go to the hosting view-model's state, not the receiver's, so both states may
        // need observing.
        state.mutableState.postValue(
            BaseViewModel.UiState.Error(e)
        )
    } finally {
        // Finished is set 500 ms after the attempt ends, whether it succeeded or failed.
        delay(500)
        mutableState.value = BaseViewModel.UiState.Finished
    }
}
