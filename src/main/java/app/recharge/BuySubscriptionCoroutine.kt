/*
 * Buys a subscription with a chosen payment method inside a coroutine, wrapping the gateway call
 * in a Loading state on uiState that ends in Finished. The order the gateway returns goes to
 * subscriptionMutable through SubscriptionMapper, and any thrown error is posted as Error on the
 * view model's own state.
 */
package app.recharge

import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.BuySubscriptionModel
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.SubscriptionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.buySubscription(
    uiState: BaseViewModel,
    viewModel: RechargeViewModel,
    subscription: SubscriptionModel,
    paymentMethodModel: PaymentMethodModel
) {
    try {
        uiState.mutableState.value = BaseViewModel.UiState.Loading
        val subscriptionId = subscription.id.toString()
        val paymentMethodId = paymentMethodModel.id

        val requestedOrder = viewModel.buySubscription.subscriptionGateway.buySubscription(
            subscriptionId,
            BuySubscriptionModel(
                paymentMethodId
            )
        )

        // subscriptionMutable changes only when the gateway call returns. Any failure goes to the Error
        // state instead.
        SubscriptionMapper.send(viewModel.subscriptionMutable, requestedOrder)
    } catch (error: Throwable) {
        viewModel.mutableState.postValue(BaseViewModel.UiState.Error(error))
    } finally {
        // Runs after success or failure, keeping the result visible for half a second before
        // uiState moves to Finished.
        delay(500L)
        uiState.mutableState.value = BaseViewModel.UiState.Finished
    }
}
