/*
 * Pays for all held rides with the chosen payment method, publishing Loading, then Error if the
 * request throws, and Finished after a half-second pause in either case; the debt event fires only
 * on success.
 */
package app.paydebt

import app.ui.base2.BaseViewModel.UiState
import by.solrivo.domain.models.PayForRides
import by.solrivo.domain.models.PaymentMethodModel
import kotlinx.coroutines.delay

internal suspend fun PayDebtDetailViewModel.performPayDebtLock(paymentMethod: PaymentMethodModel) {

    try {
        try {
            mutableState.postValue(UiState.Loading)
            // One request carries every ride id.
            payDebt.rideGateway.payForRides(
                PayForRides(
                    paymentMethodId = paymentMethod.id,
                    rideIds = rides.rides.map { it.id }
                )
            )
            mutableDebtState.call()
        } catch (e: Throwable) {
            mutableState.value = UiState.Error(e)
        }
    } finally {
        // The lock is released after a short delay, also when the handler above fails
        delay(500L)
        mutableState.postValue(UiState.Finished)
    }
}
