package app.recharge

import app.ui.base2.BaseViewModel
import app.ui.dialog.SubscriptionMapper
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.RechargeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Tops the balance up by the chosen product's amount with the chosen payment method; the balance
 * the back end returns goes to userBalanceMutable (the success dialog). Failures become an Error
 * state.
 */
internal suspend fun CoroutineScope.recharge(
    uiState: BaseViewModel,
    viewModel: RechargeViewModel,
    rechargeModel: RechargeModel,
    paymentMethodModel: PaymentMethodModel
) {
    try {
        uiState.mutableState.value = BaseViewModel.UiState.Loading
        val balance = viewModel.postRecharge.usersBalanceGateway.rechargeBalance(
            rechargeModel.amount,
            paymentMethodModel.id
        )
        SubscriptionMapper.send(viewModel.userBalanceMutable, balance)
    } catch (error: Throwable) {
        viewModel.mutableState.postValue(BaseViewModel.UiState.Error(error))
    } finally {
        delay(500L)
        uiState.mutableState.value = BaseViewModel.UiState.Finished
    }
}
