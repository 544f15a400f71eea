package liqpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.base2.BaseViewModel

/**
 * View model of the LiqPay card page: the checkout to load, the page's result and the close
 * button's event.
 */
class LiqPayViewModel : BaseViewModel() {

    @JvmField
    val mutableResult = SingleLiveEvent<Unit>()
    val result: LiveData<Unit> = mutableResult

    @JvmField
    val mutableCheckoutEvent = MutableLiveData<LiqPayCheckoutEvent>()
    val checkoutEvent: LiveData<LiqPayCheckoutEvent> = mutableCheckoutEvent

    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()
}
