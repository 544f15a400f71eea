/*
 * Buys the selected subscription with the selected payment method, reporting Loading while the
 * gateway call runs. On success it sets Finished and fires mutablePaymentResult. On any failure it
 * sets Finished and then posts the Error.
 */
package app.subscription

import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.BuySubscriptionModel
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.SubscriptionModel

suspend fun BuySubscriptionViewModel.performPaymentCoroutine(
    selectedSubscription: SubscriptionModel,
    selectedPaymentMethod: PaymentMethodModel,
) {
    try {
        mutableState.value = BaseViewModel.UiState.Loading
        buySubscriptionUseCase.subscriptionGateway.buySubscription(
            selectedSubscription.id.toString(),
            BuySubscriptionModel(selectedPaymentMethod.id)
        )
        mutableState.value = BaseViewModel.UiState.Finished
        mutablePaymentResult.call()
    } catch (e: Throwable) {
        // Finished is set at once to end loading, and the Error is posted only after that.
        mutableState.value = BaseViewModel.UiState.Finished
        mutableState.postValue(BaseViewModel.UiState.Error(e))
    }
}
