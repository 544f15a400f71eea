/*
 * Holds the state for a screen listing saved payment methods. It loads them into a LiveData list,
 * deletes one or marks one as default through the gateways reached via the injected holders, and
 * exposes banner state for the payment page. Delete and set-default post Loading, patch the cached
 * list locally, and post Finished from a finally block after a 500 ms pause. Errors are turned
 * into an Error state. Several public properties point at the same SingleLiveEvent, so observers
 * under either name receive the same emissions.
 */
package ui.paymentcards

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import app.livedata.SingleLiveEvent
import app.mapping.BannerCreator
import app.mapping.GetBannerToShowUseCase
import app.mapping.PaymentCardIconMapper
import app.mapping.PaymentGateway
import app.mapping.PaymentMethodsGatewayHolder
import app.mapping.PaymentMethodsService
import app.mapping.PaymentMethodsStore
import app.mapping.PaymentSystemIconMapper
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PaymentMethodModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaymentCardsViewModel(
    private val getPaymentMethods: PaymentMethodsService,
    private val deletePaymentMethod: PaymentMethodsGatewayHolder,
    private val setDefaultPaymentMethod: PaymentMethodsStore,
    initPaymentMethod: PaymentGateway,
    val getPaymentCardTypeImages: PaymentCardIconMapper,
    val getPaymentSystemTypeImages: PaymentSystemIconMapper,
    getBannerToShow: GetBannerToShowUseCase,
    private val bannerViewed: BannerCreator,
) : BaseViewModel() {

    /**
     * actions and uiStateEvents are this same object. Nothing in this class emits on it.
     */
    private val actionEvents = SingleLiveEvent<Any>()
    val actions: LiveData<Any> = actionEvents
    /** The binding's name for the back button's event (actionEvents). */
    @JvmField
    val uiStateEvents: SingleLiveEvent<Any> = actionEvents
    private val navigationEvents = SingleLiveEvent<Any>()
    val navigation: LiveData<Any> = navigationEvents
    @JvmField
    val messageEvents = SingleLiveEvent<Any>()
    /**
     * This is the same object as messageEvents, exposed as read-only LiveData.
     */
    val networkErrorEvents: LiveData<Any> = messageEvents

    private val _paymentMethods = MutableLiveData<List<PaymentMethodModel>>(emptyList())
    val paymentMethods: LiveData<List<PaymentMethodModel>> = _paymentMethods

    /**
     * Each banner property calls getBannerToShow separately, so each one collects its own flow.
     * The flag is true exactly when that flow emits a non-null banner.
     */
    @JvmField
    val isBannerVisible: LiveData<Boolean> = getBannerToShow(BannerType.PAYMENT_PAGE)
        .map { it != null }
        .asLiveData()
    @JvmField
    val banner: LiveData<BannerModel?> = getBannerToShow(BannerType.PAYMENT_PAGE)
        .asLiveData()

    private val _bannerViewedEvent = SingleLiveEvent<BannerModel>()
    val bannerViewedEvent: LiveData<BannerModel> = _bannerViewedEvent
    /** The binding's name for the banner tap's event (_bannerViewedEvent). */
    @JvmField
    val bannerEvents: SingleLiveEvent<BannerModel> = _bannerViewedEvent

    fun loadPaymentMethods() {
        viewModelScope.launch {
            try {
                // postValue delivers the result to observers asynchronously. Any failure from the
                // gateway becomes an Error state instead of leaving the list unchanged silently.
                _paymentMethods.postValue(getPaymentMethods.paymentMethodsGateway.getPaymentMethods())
            } catch (e: Throwable) {
                mutableState.setValue(BaseViewModel.UiState.Error(e))
            }
        }
    }

    // The UI stays locked while the operation runs and is released after a short delay.
    fun deletePaymentModel(paymentMethod: PaymentMethodModel) = viewModelScope.launch {
        try {
            try {
                mutableState.postValue(BaseViewModel.UiState.Loading)
                deletePaymentMethod.paymentMethodsGateway.deletePaymentMethod(paymentMethod.id)
                // Removes the deleted id from the cached list at once, then reloads from the
                // gateway. For example, with [A, B, C] and B deleted, [A, C] is shown until the
                // reload replaces it. If the cached list is null, neither step runs.
                paymentMethods.value?.let {
                    _paymentMethods.postValue(
                        it.filter { model -> model.id != paymentMethod.id }
                            .map { model -> model.copy() }
                    )
                    loadPaymentMethods()
                }
            } catch (e: Throwable) {
                mutableState.setValue(BaseViewModel.UiState.Error(e))
            }
        } finally {
            // Finished arrives 500 ms after either success or an error.
            delay(500)
            mutableState.postValue(BaseViewModel.UiState.Finished)
        }
    }

    fun setDefaultPaymentModel(paymentMethod: PaymentMethodModel) = viewModelScope.launch {
        try {
            try {
                mutableState.postValue(BaseViewModel.UiState.Loading)
                val setPaymentMethod = setDefaultPaymentMethod.paymentMethodsGateway.setDefaultPaymentMethod(paymentMethod.id)
                // Uses the id returned by the gateway, not the argument. If the returned id is 7,
                // only model 7 gets _default true and every other model gets false. The navigation
                // event fires only when a cached list existed.
                paymentMethods.value?.let { paymentMethodList ->
                    _paymentMethods.postValue(
                        paymentMethodList.map { model ->
                            model.copy(_default = model.id == setPaymentMethod.id)
                        }
                    )
                    navigationEvents.call()
                }
            } catch (e: Throwable) {
                mutableState.setValue(BaseViewModel.UiState.Error(e))
            }
        } finally {
            delay(500)
            mutableState.postValue(BaseViewModel.UiState.Finished)
        }
    }

    fun setBannerViewed(banner: BannerModel?) = viewModelScope.launch {
        try {
            // A null banner returns before the delay, so nothing is recorded.
            if (banner == null) return@launch
            // Recording waits one second. Failures from createBanner are only logged.
            delay(1000)
            bannerViewed.createBanner(banner)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
