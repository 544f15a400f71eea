package app.payment.coroutines

import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.mapping.PaymentGateway
import app.ui.base2.BaseViewModel
import by.solrivo.ui.screens.payment.models.BasePaymentModel

/**
 * View model of the payment system choice: AddFondyMethodCoroutine and AddLiqpayMethodCoroutine
 * start adding a card and hand the payment page to open to the screen.
 */
class PaymentPresenter(val paymentGateway: PaymentGateway) : BaseViewModel() {

    /**
     * Fired by the close button.
     */
    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()
    val backPressLiveData: LiveData<Unit> = closeEvent

    /**
     * One-shot page events: back on the choice screen after a payment page, no page opens again.
     */
    @JvmField
    val fondyHandler = SingleLiveEvent<BasePaymentModel>()
    val callbackLiveData: LiveData<BasePaymentModel> = fondyHandler

    @JvmField
    val liqpayHandler = SingleLiveEvent<BasePaymentModel>()
    val dispatchLiveData: LiveData<BasePaymentModel> = liqpayHandler
}
