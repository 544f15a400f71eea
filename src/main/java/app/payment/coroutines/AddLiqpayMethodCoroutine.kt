/*
 * Asks the payment gateway to initialise the "liqpay" method and publishes the returned model on
 * liqpayHandler; any failure becomes an Error UI state.
 */
package app.payment.coroutines

import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.payment.models.BasePaymentModel

class AddLiqpayMethodCoroutine(
    private val viewModel: PaymentPresenter
) {
    suspend fun execute() {
        try {
            // A result that is not a BasePaymentModel throws on the cast and is caught below.
            val model = viewModel.paymentGateway.api.initPaymentMethod("liqpay")
                    as BasePaymentModel
            viewModel.liqpayHandler.value = model
        } catch (exception: Throwable) {
            viewModel.mutableState.value = BaseViewModel.UiState.Error(exception)
        }
    }
}
