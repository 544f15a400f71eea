/*
 * Backs the start-rent screen with one-shot SingleLiveEvent streams, each exposed as read-only
 * LiveData, and with the isRentAllowed, isLoading and isRefreshing flags. The lifecycle and
 * profile overrides set isRentAllowed and fire the start-ride or closing events, using the scanned
 * vehicle's online flag to decide. The top-level requestSubscriptions and vehicleRent functions
 * write into this model's public mutable fields: the subscription list, the started ride and the
 * opening event. showConfirmationDialog does anything only after requestSubscriptions has
 * published a list with a checked entry.
 */
package app.rent.start

import timber.log.Timber
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleType
import extensions.invoke
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import parcel.states.ParcelableState
import app.mapping.ContainerBindingBase
import app.mapping.DateUnitFormatter
import app.mapping.GetBannerToShowUseCase
import app.mapping.ProfileProvider
import app.mapping.ErrorMessageResolver
import app.mapping.SubscriptionService
import app.mapping.SubscriptionTitleProvider
import app.mapping.TimeLabelFactory
import app.mapping.TimeStringResolver
import app.mapping.UsersBalanceReader
import app.mapping.VehicleProvider
import app.mapping.VehicleRepository
import app.mapping.VehicleSource
import app.mapping.VehicleStatusObserver
import app.mapping.VehicleTypeIconMapper
import app.vehicle.VehicleViewModel

class StartRentViewModel(
    val rentVehicle: VehicleSource,
    val vehicleSubscriptions: SubscriptionService,
    getVehicleTypeImages: VehicleTypeIconMapper,
    getTimeStringResourceFromSeconds: TimeStringResolver,
    @JvmField
    val dateUnitTypeResource: DateUnitFormatter,
    val scannedVehicle: VehicleStatusObserver,
    getBluetoothStatusLiveData: ContainerBindingBase,
    getProfile: ProfileProvider,
    val userBalance: UsersBalanceReader,
    @JvmField
    val subscriptionTitleResource: SubscriptionTitleProvider,
    getStartRideSubscriptionDescriptionResource: TimeLabelFactory,
    val rentErrorResource: ErrorMessageResolver,
    val bannerToShow: GetBannerToShowUseCase,
    postVehicleOpenedWithBLE: VehicleRepository,
    postVehicleClosedWithBLE: VehicleProvider,
) : VehicleViewModel(getProfile, getBluetoothStatusLiveData, postVehicleOpenedWithBLE, postVehicleClosedWithBLE) {

    /**
     * Fired by vehicleRent right after mutableRide has been given the ride the server returned.
     */
    @JvmField
    val mutableOpening = SingleLiveEvent<Unit>()
    val opening: LiveData<Unit>
        get() = mutableOpening

    val mutableClosing = SingleLiveEvent<Unit>()
    val closing: LiveData<Unit>
        get() = mutableClosing

    /**
     * Fired by onResume and, when the scanned vehicle is online, by onProfileChanged.
     */
    val mutableStartRide = SingleLiveEvent<Unit>()
    val startRide: LiveData<Unit>
        get() = mutableStartRide

    /* Поездка, начатая при старте аренды */
    val mutableRide = SingleLiveEvent<RideModel>()
    val ride: LiveData<RideModel>
        get() = mutableRide

    val mutableRentFinished = SingleLiveEvent<Unit>()
    val rentFinished: LiveData<Unit>
        get() = mutableRentFinished

    /* Данные для диалога подтверждения аренды: тип транспорта, название подписки и баннер */
    val mutableRentError = SingleLiveEvent<Triple<VehicleType, String, BannerModel?>>()
    /**
     * Written only by showConfirmationDialog, from the vehicle type, the checked subscription's
     * title and the first RENT banner.
     */
    val rentError: LiveData<Triple<VehicleType, String, BannerModel?>>
        get() = mutableRentError

    val timeStringLive: LiveData<Int> = bluetoothStatus.map { status -> status }

    /**
     * Emits the vehicle's number, and distinctUntilChanged drops repeats, so observers update only
     * when a different number arrives.
     */
    val statusText: LiveData<String> = vehicleData
        .map { vehicle -> vehicle.number }
        .distinctUntilChanged()

    @JvmField
    val isLoading = MutableLiveData(false)

    val isRefreshing = MutableLiveData(false)

    /**
     * Set true by onResume and by onProfileChanged for an online vehicle, and false by
     * onVehicleSelected and for an offline vehicle. vehicleRent reads it before sending any
     * request.
     */
    @JvmField
    val isRentAllowed = MutableLiveData(false)

    /* Список подписок, доступных для транспорта */
    val mutableSubscriptions = SingleLiveEvent<List<SubscriptionModelItem>>()
    /**
     * Written by requestSubscriptions. showConfirmationDialog uses the first item whose checked
     * flag is set.
     */
    val subscriptions: LiveData<List<SubscriptionModelItem>>
        get() = mutableSubscriptions

    val lastLocation = MutableLiveData<Location>()

    /* The Bluetooth lock: whether it is connected, the event that it is, the vehicle being offline */
    @JvmField
    val deviceConnected = MutableLiveData(false)

    @JvmField
    val connectedEvent = SingleLiveEvent<Unit>()

    @JvmField
    val offlineEvent = SingleLiveEvent<Unit>()

    /* The vehicle whose lock is to be connected (RentVehicleObserver 1) */
    val mutableVehicleError = SingleLiveEvent<VehicleModel>()
    val vehicleError: LiveData<VehicleModel>
        get() = mutableVehicleError

    /**
     * Marks the screen as refreshing and then fires the inherited loadingEvent. refresh below
     * clears the flag and fires messageEvent instead.
     */
    override fun loadData() {
        isRefreshing.value = true
        loadingEvent.call()
    }

    override fun refresh() {
        isRefreshing.value = false
        messageEvent.call()
    }

    override fun onResume() {
        isRentAllowed.value = true
        mutableStartRide()
    }

    override fun onVehicleSelected() {
        isRentAllowed.value = false
        mutableClosing()
    }

    override fun onProfileChanged() {
        scannedVehicle.vehicleStatus.value?.let { vehicleStatus ->
            // Аренда доступна, если транспорт в сети
            if (vehicleStatus.vehicle.online) {
                isRentAllowed.value = true
                mutableStartRide()
            } else {
                // The offline vehicle is forwarded to vehicleEvent only when this status equals
                // 12. Otherwise only the flags are reset.
                val bluetoothState = bluetoothStatus.value
                isRentAllowed.value = false
                isRefreshing.value = false
                if (bluetoothState != null && bluetoothState == 12) {
                    vehicleEvent.value = vehicleStatus.vehicle
                }
            }
        }
    }

    /* Готовит данные для диалога подтверждения аренды по выбранной подписке */
    fun showConfirmationDialog() {
        // Returns at once if subscriptions were never loaded or none is checked, so no dialog data
        // is produced.
        val sub = mutableSubscriptions.value?.find { sub -> sub.checked } ?: return
        viewModelScope.launch {
            try {
                val vehicleType = vehicleData.value?.type ?: VehicleType.Bicycle
                val subTitle = subscriptionTitleResource.getSubscriptionTitle(sub.subscriptionModel)
                // first() suspends until the banner flow emits and takes that value. If the flow
                // completes without emitting, it throws, and the catch below only logs that.
                val banner = bannerToShow(BannerType.RENT).first()
                mutableRentError.value = Triple(vehicleType, subTitle, banner)
            } catch (ex: Throwable) {
                // Any failure leaves mutableRentError untouched, so no confirmation dialog
                // appears.
                Timber.e(ex)
            }
        }
    }

}
