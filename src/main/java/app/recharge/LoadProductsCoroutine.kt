/*
 * Builds the recharge list: each available product becomes a ProductItem row. If any subscription
 * passes the cityId filter, one header row follows, then one SubscriptionItem row per such
 * subscription. The finished list is assigned to rechargeItemsMutable in one step.
 */
package app.recharge

import app.ui.base2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.loadProducts(
    uiState: BaseViewModel,
    viewModel: RechargeViewModel
) {
    try {
        uiState.mutableState.value = BaseViewModel.UiState.Loading

        val items = arrayListOf<RechargeItem>()

        // Both sources are fetched before anything is built, so a failure in either leaves
        // rechargeItemsMutable unchanged.
        val rechargeList = viewModel.getAvailableRecharges.source.getAvailableRecharges()
        val subscriptions = viewModel.getAllSubscriptions.subscriptionGateway.getAllSubscriptions()

        // Every product equal to the second element is flagged recommended. With exactly one
        // product, none is flagged. An empty list never
        // evaluates it.
        val rechargeItems = rechargeList.map {
            // todo: проверить логику определения "recommended"
            RechargeItem(RechargeListItem.ProductItem, it, null, it == rechargeList.getOrNull(1))
        }

        items.addAll(rechargeItems)

        // Keeps only subscriptions whose cityId is below 2; for example, 0 and 1 pass and 2 does
        // not.
        val actualSubscriptions = subscriptions.filter { it.cityId < 2 }

        if (actualSubscriptions.isNotEmpty()) {
            // заголовок "Подписки"
            items.add(RechargeItem(RechargeListItem.SubscriptionHeaderItem, null, null, false))

            val subscriptionItems = actualSubscriptions.map {
                RechargeItem(RechargeListItem.SubscriptionItem, null, it, false)
            }

            items.addAll(subscriptionItems)
        }

        viewModel.rechargeItemsMutable.value = items
    } catch (error: Throwable) {
        viewModel.mutableState.postValue(BaseViewModel.UiState.Error(error))
    } finally {
        delay(500L)
        uiState.mutableState.value = BaseViewModel.UiState.Finished
    }
}
