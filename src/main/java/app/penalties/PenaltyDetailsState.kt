package app.penalties

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.DateFormatter
import app.mapping.PaymentCardIconMapper
import app.mapping.PaymentMethodObserver
import app.mapping.PaymentMethodsRepository
import app.mapping.PaymentMethodsService
import app.mapping.PenaltyUseCase
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.PenaltyModel
import kotlinx.coroutines.launch

/**
 * One penalty and the payment method to pay it with. The user's payment methods are loaded when
 * the view model is created (see getPaymentMethods); proceedPenaltyPayment pays.
 */
class PenaltyDetailsState(
    @JvmField val penaltyModel: PenaltyModel,
    @JvmField val penaltyUseCase: PenaltyUseCase,
    @JvmField val dateFormatter: DateFormatter,
    @JvmField val paymentMethodsService: PaymentMethodsService,
    paymentMethodObserver: PaymentMethodObserver,
    @JvmField val paymentMethodsRepository: PaymentMethodsRepository,
    @JvmField val paymentCardIconMapper: PaymentCardIconMapper
) : BaseViewModel() {

    /**
     * The payment method selected for paying.
     */
    @JvmField
    val paymentMethodModel: LiveData<PaymentMethodModel> = paymentMethodObserver.getPaymentMethod()

    @JvmField
    val paymentMethods = MutableLiveData<List<PaymentMethodModel>>()

    /**
     * Fired by the back button.
     */
    @JvmField
    val backClickEvent = SingleLiveEvent<Unit>()
    val backPressEvent: LiveData<Unit> = backClickEvent

    /**
     * Fired when the no-cards error is dismissed; the screen stays.
     */
    @JvmField
    val errorDismissedEvent = SingleLiveEvent<Unit>()

    /**
     * Fired when the user has no payment method to pay with.
     */
    @JvmField
    val noPaymentMethodsDialog = SingleLiveEvent<Unit>()
    val noCardsEvent: LiveData<Unit> = noPaymentMethodsDialog

    /**
     * Fired by the payment method row, to pick another method.
     */
    @JvmField
    val changePaymentEvent = SingleLiveEvent<Unit>()

    /**
     * Fired once the penalty has been paid: the screen goes back, as the debt screen does.
     */
    @JvmField
    val paymentDialog = backClickEvent

    init {
        viewModelScope.launch { getPaymentMethods(this@PenaltyDetailsState) }
    }
}
