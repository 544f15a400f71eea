/*
 * Drives a three-step subscription purchase: city, then vehicle type, then duration. The item's
 * subscriptions pass through a chain of merge blocks. citySubscriptions is narrowed by
 * selectedCity into _vehicleSubscriptions, which is narrowed by selectedVehicleType into
 * _durationSubscriptions. Each stage also builds list items that flag the current selection.
 * canProceed checks the selection that belongs to the current step, goBack clears that selection
 * and moves step back, and the payment methods are loaded once at construction with progress
 * reported through mutableState.
 */
package app.subscription

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.mapping.CityNameResolver
import app.mapping.PaymentCardIconMapper
import app.mapping.PaymentMethodObserver
import app.mapping.PaymentMethodsRepository
import app.mapping.PaymentMethodsService
import app.mapping.PaymentSystemIconMapper
import app.mapping.SubscriptionUseCase
import app.mediator.merge
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.PaymentMethodModel
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.VehicleType
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionByTypeItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuySubscriptionViewModel(
    subscriptionByTypeItem: SubscriptionByTypeItem,
    private val getPaymentMethodsUseCase: PaymentMethodsService,
    getSelectedPaymentMethod: PaymentMethodObserver,
    selectPaymentMethod: PaymentMethodsRepository,
    val getPaymentCardTypeImagesUseCase: PaymentCardIconMapper,
    val getPaymentSystemTypeImagesUseCase: PaymentSystemIconMapper,
    val buySubscriptionUseCase: SubscriptionUseCase,
    private val getCityNameStringUseCase: CityNameResolver,
) : BaseViewModel() {

    /**
     * Each mutable signal is exposed read-only through the getter below it, and the UI is notified
     * through call().
     */
    val mutableCityPicked = SingleLiveEvent<Unit>()
    val cityPicked: LiveData<Unit> get() = mutableCityPicked
    val mutableVehicleTypePicked = SingleLiveEvent<Unit>()
    val vehicleTypePicked: LiveData<Unit> get() = mutableVehicleTypePicked
    val mutablePaymentResult = SingleLiveEvent<Unit>()
    val paymentResult: LiveData<Unit> get() = mutablePaymentResult
    val mutableDurationPicked = SingleLiveEvent<Unit>()
    val durationPicked: LiveData<Unit> get() = mutableDurationPicked
    val mutableErrorEvent = SingleLiveEvent<Unit>()
    val errorEvent: LiveData<Unit> get() = mutableErrorEvent

    /**
     * Starts as an empty list and stays empty when the gateway returns no payment methods.
     */
    private val _paymentMethods = MutableLiveData<List<PaymentMethodModel>>(emptyList())
    val paymentMethods: LiveData<List<PaymentMethodModel>> get() = _paymentMethods

    /**
     * Taken once from the observer at construction; this view model only reads it and never sets
     * it.
     */
    private val selectedPaymentMethodLiveData = getSelectedPaymentMethod.getPaymentMethod()
    val selectedPaymentMethod: LiveData<PaymentMethodModel> get() = selectedPaymentMethodLiveData

    private val itemLiveData = MutableLiveData<SubscriptionByTypeItem>()

    /**
     * Derived from the single item set in init, so it has no value before init runs.
     */
    val citySubscriptions: LiveData<List<SubscriptionModel>> = itemLiveData.map {
        it.subscriptions
    }

    val selectedCity = MutableLiveData<CityItem>()
    /**
     * Builds one CityItem per distinct cityId, where the first subscription of each city wins, and
     * flags the one matching selectedCity. For example, cityIds 1, 1, 2 with city 2 picked give
     * two items, and only the second is flagged.
     */
    private val _cityItems = merge(*arrayOf(selectedCity, citySubscriptions)
    ) {
        citySubscriptions.value?.distinctBy { it.cityId }?.map {
            CityItem(
                it.cityId,
                it.cityName,
                getCityNameStringUseCase.resolveCityName(it.cityId, it.cityName),
                selectedCity.value?.cityId == it.cityId
            )
        }
    }
    val cityItems: LiveData<List<CityItem>?> get() = _cityItems

    /**
     * When no city is picked, every subscription passes through; otherwise only the picked city's
     * subscriptions pass.
     */
    private val _vehicleSubscriptions = merge(*arrayOf(citySubscriptions, selectedCity)
    ) {
        selectedCity.value?.let { city ->
            citySubscriptions.value?.filter { it.cityId == city.cityId }
        } ?: citySubscriptions.value
    }

    val selectedVehicleType = MutableLiveData<VehicleType>()
    private val _vehicleTypeItems = merge(*arrayOf(_vehicleSubscriptions, selectedVehicleType)
    ) {
        // Subscriptions without a vehicle type are dropped, and duplicate types collapse to one
        // item each.
        _vehicleSubscriptions.value?.mapNotNull { it.vehicleType }?.distinct()?.map {
            VehicleTypeItem(it, it == selectedVehicleType.value)
        }
    }
    val vehicleTypeItems: LiveData<List<VehicleTypeItem>?> get() = _vehicleTypeItems

    private val _durationSubscriptions = merge(*arrayOf(_vehicleSubscriptions, selectedVehicleType)
    ) {
        // Uses the same fallback as the city stage: when no vehicle type is chosen, nothing is
        // filtered out.
        selectedVehicleType.value?.let { vehicle ->
            _vehicleSubscriptions.value?.filter { it.vehicleType == vehicle }
        } ?: _vehicleSubscriptions.value
    }
    /**
     * Holds the chosen item's days, rides per interval and price, in that order; null means
     * nothing is chosen.
     */
    val selectedDuration = MutableLiveData<Triple<Int, Int, Float>?>()
    private val _durationItems = merge(*arrayOf(_durationSubscriptions, selectedDuration)
    ) {
        // Subscriptions that share days, ride count and ride duration collapse to the first one in
        // the list.
        _durationSubscriptions.value
            ?.distinctBy { Triple(it.durationInDays, it.rideCountPerInterval, it.rideDurationSec) }
            ?.map {
                SubscriptionItem(
                    it.durationInDays,
                    it.endTime,
                    it.price,
                    it.currency,
                    it.rideCountPerInterval,
                    it,
                    selectedDuration.value?.run {
                        // An item is flagged only when days, ride count and price all match. For
                        // example, (30, 2, 9.5f) flags a 30-day item with 2 rides priced 9.5, and
                        // a null selection flags none.
                        first == it.durationInDays && second == it.rideCountPerInterval && third == it.price
                    } == true
                )
            }
    }
    val durationItems: LiveData<List<SubscriptionItem>?> get() = _durationItems

    val step = MutableLiveData(BuySubscriptionStep.SELECT_CITY)

    private val _canProceed = merge(*arrayOf<LiveData<*>>(step, selectedCity, selectedVehicleType, selectedDuration)
    ) {
        // When step has no value, the result is false, so proceeding is never allowed.
        when (step.value) {
            BuySubscriptionStep.SELECT_CITY -> selectedCity.value != null
            BuySubscriptionStep.SELECT_VEHICLE_TYPE -> selectedVehicleType.value != null
            BuySubscriptionStep.SELECT_DURATION -> selectedDuration.value != null
            null -> false
        }
    }
    val canProceed: LiveData<Boolean> get() = _canProceed

    /**
     * At the first step there is nothing to go back to, so the city is cleared and
     * mutableCityPicked is fired for the UI. Later steps clear their own selection before stepping
     * back, which makes that step's canProceed condition false until a new choice is made.
     */
    fun goBack() {
        when (step.value) {
            BuySubscriptionStep.SELECT_CITY -> {
                selectedCity.value = null
                mutableCityPicked.call()
            }
            BuySubscriptionStep.SELECT_VEHICLE_TYPE -> {
                selectedVehicleType.value = null
                step.value = BuySubscriptionStep.SELECT_CITY
            }
            BuySubscriptionStep.SELECT_DURATION -> {
                selectedDuration.value = null
                step.value = BuySubscriptionStep.SELECT_VEHICLE_TYPE
            }
            null -> {}
        }
    }

    init {
        // Assigned before loading starts so the subscription chain has data while payment methods
        // are being fetched.
        itemLiveData.value = subscriptionByTypeItem
        viewModelScope.launch {
            try {
                try {
                    mutableState.value = UiState.Loading
                    val paymentMethods = getPaymentMethodsUseCase.paymentMethodsGateway.getPaymentMethods()
                    // An empty result leaves _paymentMethods unchanged and fires
                    // mutableVehicleTypePicked instead.
                    if (paymentMethods.isNotEmpty()) _paymentMethods.value = paymentMethods
                    else mutableVehicleTypePicked.call()
                } catch (e: Throwable) {
                    // The error is reported here, and the finally block below still runs and sets
                    // Finished after the pause.
                    mutableState.postValue(UiState.Error(e))
                }
            } finally {
                // the UI stays locked for a short moment after loading ends
                delay(500)
                mutableState.value = UiState.Finished
            }
        }
    }

    /**
     * The constants are in forward order; goBack walks them in reverse, one step per call.
     */
    enum class BuySubscriptionStep {
        SELECT_CITY, SELECT_VEHICLE_TYPE, SELECT_DURATION
    }
}
