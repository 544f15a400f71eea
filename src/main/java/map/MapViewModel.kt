/*
 * Backs the map screen by turning gateway and use-case results into LiveData for vehicles, areas,
 * the rider's rides, penalties, banners and the reservation countdown, and by exposing one-shot
 * events for the screen's clicks and dialogs. Rides are kept in currentRidesTimers, a map from
 * ride id to a per-ride MutableLiveData. activeRides, unfinishedRides, ridesPagerItems,
 * rideWarning and canAddRide are all derived from that map. refresh and loadRides fill the map
 * together with the balance, penalties and payment-method flag, while rideChangedObserver feeds
 * single ride updates through updateCurrentRides. The observers registered with observeForever in
 * init are removed in onCleared, so those two lists must be changed together.
 */
package map

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import by.solrivo.data.local.db.entites.BannerModel
import by.solrivo.data.local.db.entites.BannerType
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.AreaModel
import by.solrivo.domain.models.LoadingStatus
import by.solrivo.domain.models.LocationZoneState
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.PenaltyModel
import by.solrivo.domain.models.Profile
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.UserBalanceModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleModelType
import by.solrivo.domain.models.VehicleType
import com.google.android.gms.maps.model.LatLng
import event.send
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.ride.RideViewPagerItem
import app.ui.common.Tuple4
import app.ui.common.Tuple5
import app.mapping.AppealSubmitter
import app.mapping.AreaMarkerMapper
import app.mapping.AreaOverlayMapper
import app.mapping.BannerCreator
import app.mapping.CurrentRideObserver
import app.mapping.DateUnitFormatter
import app.mapping.GetAreasItemsUseCase
import app.mapping.GetBannerToShowUseCase
import app.mapping.GetVehicleTypeItemsUseCase
import app.mapping.HasActivePromotionsUseCase
import app.mapping.PaymentMethodsService
import app.mapping.PenaltyHolder
import app.mapping.ProfileProvider
import app.mapping.ReportReader
import app.mapping.RideGatewayHolder
import app.mapping.RetryUnlockUseCase
import app.mapping.RideService
import app.mapping.RideStore
import app.mapping.ForceFinishRideUseCase
import app.mapping.RideUseCase
import app.mapping.UserLogoutHandler
import app.mapping.UsersBalanceReader
import app.mapping.GetVehiclesUseCase
import app.mapping.VehicleHolder
import app.mapping.VehicleModelFetcher
import app.mapping.GetVehicleAvailableUseCase
import app.mapping.VehicleService
import app.mapping.VehicleStore
import app.mapping.GetVehicleNotAvailableUseCase
import app.mapping.VehicleUseCase
import app.mediator.merge
import info.InfoItem
import vehicletype.VehicleTypeFilter
import app.ui.base2.BaseViewModel.UiState
import app.exception.IncorrectRideStatusError
import timber.log.Timber
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Most dependencies are reached through a gateway or repository property they expose, such as
 * vehiclesGateway or ridesGateway. getProfile, getVehicleTypeItems and getBannerToShow carry no
 * val, so they can only be used by the property initializers below.
 */
class MapViewModel(
    getProfile: ProfileProvider,
    private val getUserBalance: UsersBalanceReader,
    val getComplaintItems: ReportReader,
    val postComplaint: AppealSubmitter,
    private val hasActivePromotions: HasActivePromotionsUseCase,
    private val getPaymentMethods: PaymentMethodsService,
    getVehicleTypeItems: GetVehicleTypeItemsUseCase,
    private val selectVehicleTypeItem: VehicleService,
    val getVehicles: GetVehiclesUseCase,
    private val getVehicle: VehicleModelFetcher,
    private val getVehicleAvailable: GetVehicleAvailableUseCase,
    private val getVehicleNotAvailable: GetVehicleNotAvailableUseCase,
    private val getRides: RideStore,
    private val getUnpaidPenalties: PenaltyHolder,
    val pauseRide: RideUseCase,
    val retryUnlock: RetryUnlockUseCase,
    val finishRide: RideService,
    private val resumeRide: RideGatewayHolder,
    private val getRideChanged: CurrentRideObserver,
    val reserveVehicle: VehicleHolder,
    val cancelVehicleReservation: VehicleStore,
    val forceFinishRide: ForceFinishRideUseCase,
    private val playBeep: VehicleUseCase,
    getBannerToShow: GetBannerToShowUseCase,
    private val bannerViewed: BannerCreator,
    private val updateProfile: UserLogoutHandler,
    val getAreasItems: GetAreasItemsUseCase,
    val drawAreaItems: AreaOverlayMapper,
    val drawAreaMarkerItems: AreaMarkerMapper,
    private val getDateUnitTypeResource: DateUnitFormatter,
) : BaseViewModel() {

    /**
     * The timer state is declared lazy, but timerUiState reads its state while the object is being
     * built, so it exists from the start. reservationTimerObserver swaps its timer, and onCleared
     * cancels it.
     */
    private val timerState by lazy {
        CountdownTimerState()
    }

    val timerUiState: LiveData<CountdownTimerState.TimerState> = timerState.state


    private val _showButtons = SingleLiveEvent<Unit>()
    val showButtons: LiveData<Unit> = _showButtons

    private val _showSpecialLockMarker = SingleLiveEvent<View>()
    val showSpecialLockMarker: LiveData<View> = _showSpecialLockMarker

    private val _hideSpecialLockMarker = SingleLiveEvent<Unit>()
    val hideSpecialLockMarker: LiveData<Unit> = _hideSpecialLockMarker

    private val _moveToFirstVehicle = SingleLiveEvent<Unit>()
    val moveToFirstVehicle: LiveData<Unit> = _moveToFirstVehicle

    private val _lightUpBikeIcon = SingleLiveEvent<Long>()
    val lightUpBikeIcon: LiveData<Long> = _lightUpBikeIcon

    private val _showReportErrorWarning = SingleLiveEvent<Unit>()
    val showReportErrorWarning: LiveData<Unit> = _showReportErrorWarning

    private val _showRideViewPager = SingleLiveEvent<RideModel>()
    val showRideViewPager: LiveData<RideModel> = _showRideViewPager

    private val _addCurrentRide = SingleLiveEvent<RideModel>()
    val addCurrentRide: LiveData<RideModel> = _addCurrentRide

    private val _cancelRideTimer = SingleLiveEvent<Unit>()
    val cancelRideTimer: LiveData<Unit> = _cancelRideTimer

    private val _onCountdownUnpause = SingleLiveEvent<VehicleType>()
    val onCountdownUnpause: LiveData<VehicleType> = _onCountdownUnpause

    private val _onCountdownFinished = SingleLiveEvent<VehicleModel>()
    val onCountdownFinished: LiveData<VehicleModel> = _onCountdownFinished

    private val _addUnfinishedRide = SingleLiveEvent<RideModel>()
    val addUnfinishedRide: LiveData<RideModel> = _addUnfinishedRide

    private val _cancelUnfinishedRideTimer = SingleLiveEvent<Unit>()
    val cancelUnfinishedRideTimer: LiveData<Unit> = _cancelUnfinishedRideTimer

    private val _cancelRideReservationTimer = SingleLiveEvent<VehicleModel>()
    val cancelRideReservationTimer: LiveData<VehicleModel> = _cancelRideReservationTimer

    private val _unlockTimerFinished = SingleLiveEvent<VehicleModel>()
    val unlockTimerFinished: LiveData<VehicleModel> = _unlockTimerFinished

    private val _unlockTimerCanceled = SingleLiveEvent<Unit>()
    val unlockTimerCanceled: LiveData<Unit> = _unlockTimerCanceled

    /**
     * This source is public, unlike its neighbours. forceFinishEvent below listens to it and picks
     * the ride to force-finish from the list sent here.
     */
    val _forceFinishTimerFinished = SingleLiveEvent<List<RideModel>>()
    val forceFinishTimerFinished: LiveData<List<RideModel>> = _forceFinishTimerFinished

    private val _unpaidRidePenaltyTimerFinished = SingleLiveEvent<PenaltyModel>()
    val unpaidRidePenaltyTimerFinished: LiveData<PenaltyModel> = _unpaidRidePenaltyTimerFinished

    private val _reservationEndedEvent = SingleLiveEvent<Unit>()
    val reservationEndedEvent: LiveData<Unit> = _reservationEndedEvent

    /**
     * The latest device location, written from outside. currentLocation passes on only values that
     * differ from the previous one, and distanceToVehicle measures from it.
     */
    val _currentLocation = MutableLiveData<Location>()
    @JvmField
    val currentLocation = _currentLocation.distinctUntilChanged()

    /**
     * Starts empty and is filled once, by the second coroutine in the last init block.
     */
    val _areasItems = MutableLiveData<List<AreaModel>>(emptyList())
    val areasItems: LiveData<List<AreaModel>> = _areasItems

    private val _selectedLocation = SingleLiveEvent<Location>()
    val selectedLocation: LiveData<Location> = _selectedLocation

    @JvmField
    val profile: LiveData<Profile> = getProfile()
    @JvmField
    val userBalance = MutableLiveData<UserBalanceModel>()
    /**
     * Stays false until refresh reads the promotions state; a failed read leaves the previous
     * value.
     */
    val promotionsStateLive = MutableLiveData<Boolean>(false)
    val vehicleTypeItems: LiveData<List<InfoItem>> =
        getVehicleTypeItems.repository.observeNearby()

    private val _visibleRegionWidth = MutableLiveData<Float>()
    val visibleRegionWidth = _visibleRegionWidth.distinctUntilChanged()


    /**
     * The vehicles on the map. reservedVehicle, availableVehicleTypeItems and filteredVehicles all
     * derive from this list, and clearSelectedVehicle replaces it with copies.
     */
    val _mapVehicleItems = MutableLiveData<List<VehicleModel>>(emptyList())
    val mapVehicleItems: LiveData<List<VehicleModel>> = _mapVehicleItems

    val _mapAreaItems = MutableLiveData<List<MapAreaItemModel>>(emptyList())
    val mapAreaItems: LiveData<List<MapAreaItemModel>> = _mapAreaItems

    /**
     * Keys are ride ids, as addCurrentRide shows. The methods below mutate this one map instance
     * in place and then post it again, and only that outer post notifies the derived lists. The
     * map is never null because it starts as an empty map, which is why the methods read it with
     * !!. mutableMapOf gives a LinkedHashMap, so rides come out in insertion order.
     */
    private val _currentRidesTimers = MutableLiveData<MutableMap<Int, MutableLiveData<RideModel>>>(
        mutableMapOf()
    )
    val currentRidesTimers: LiveData<MutableMap<Int, MutableLiveData<RideModel>>> =
        _currentRidesTimers

    private val _unpaidRidesTimers = MutableLiveData<List<PenaltyModel>>(emptyList())
    val unpaidRidesTimers: LiveData<List<PenaltyModel>> = _unpaidRidesTimers

    /**
     * Rides whose own LiveData already holds a value, in the order they were first added. Holders
     * whose value has not arrived yet are skipped.
     */
    val currentRides: LiveData<List<RideModel>> =
        currentRidesTimers.map { rides ->
            rides.values.mapNotNull { it.value }
        }.distinctUntilChanged()

    /**
     * Null at start. While it matches no ride, rideWarning sees no zone and the zone warnings
     * cannot appear.
     */
    val selectedRideId = MutableLiveData<Int?>(null)

    /**
     * Rides that are riding or paused in either way. This list feeds canAddRide and isTripSuccess.
     */
    val activeRides: LiveData<List<RideModel>> =
        currentRidesTimers.map { rides ->
            rides.values.mapNotNull { it.value }.filter {
                it.status == RentStatus.Riding
                        || it.status == RentStatus.Paused
                        || it.status == RentStatus.PauseOnLock
            }
        }.distinctUntilChanged()

    /**
     * Starts as true, so no payment warning shows and canAddRide is not blocked before refresh has
     * read the payment methods. refresh sets it to false only when the method list comes back
     * empty.
     */
    val hasPaymentMethods = MutableLiveData<Boolean>(true)

    /**
     * True while the main banner flow holds a banner. banner below calls getBannerToShow again and
     * collects its own flow.
     */
    val hasBanner: LiveData<Boolean> =
        getBannerToShow(BannerType.MAIN)
            .map { it != null }
            .asLiveData()

    val banner: LiveData<BannerModel?> =
        getBannerToShow(BannerType.MAIN).asLiveData()

    private val _showBanner = SingleLiveEvent<BannerModel>()
    val showBanner: LiveData<BannerModel> = _showBanner
    /**
     * Belongs to the most recent inner liveData built by rideWarning's switchMap, and is replaced
     * on every recomputation.
     */
    private var warningJob: Job = SupervisorJob()

    val rideWarning: LiveData<RideWarning>

    /**
     * Kotlin runs initializers in declaration order, so every LiveData this block reads must be
     * declared above it; moving one below would make it null here.
     */
    init {
        // Tuple fields: first is the ride map, second the selected ride id, third the unpaid
        // penalties, fourth the payment-method flag. Each source rebuilds the whole tuple from the
        // other sources' current values.
        val warningState = MediatorLiveData<Tuple4<Map<Int, MutableLiveData<RideModel>>?, Int?, List<PenaltyModel>?, Boolean?>>()
        // Seeding a value lets the switchMap produce a warning before any source changes.
        warningState.value = Tuple4(
            currentRidesTimers.value,
            selectedRideId.value,
            unpaidRidesTimers.value,
            hasPaymentMethods.value
        )
        warningState.addSource(currentRidesTimers) { rides ->
            warningState.value =
                Tuple4(rides, selectedRideId.value, unpaidRidesTimers.value, hasPaymentMethods.value)
        }
        warningState.addSource(selectedRideId) { rideId ->
            warningState.value =
                Tuple4(currentRidesTimers.value, rideId, unpaidRidesTimers.value, hasPaymentMethods.value)
        }
        warningState.addSource(unpaidRidesTimers) { penalties ->
            warningState.value =
                Tuple4(currentRidesTimers.value, selectedRideId.value, penalties, hasPaymentMethods.value)
        }
        warningState.addSource(hasPaymentMethods) { hasMethods ->
            warningState.value =
                Tuple4(currentRidesTimers.value, selectedRideId.value, unpaidRidesTimers.value, hasMethods)
        }

        // Each new tuple cancels the previous inner liveData's job and builds a fresh liveData
        // that emits the computed warning.
        rideWarning = warningState.switchMap { state ->
            var warning = RideWarning.NONE

            // zone of the selected ride while it is being ridden or paused
            val locationZoneType = state.first?.values?.firstOrNull { rideData ->
                rideData.value?.id == state.second
                        && (rideData.value?.status == RentStatus.PauseOnLock
                        || rideData.value?.status == RentStatus.Paused
                        || rideData.value?.status == RentStatus.Riding)
            }?.value?.locationZoneType

            // A null penalty list counts as no penalties.
            val hasUnpaidPenalties = state.third?.isNotEmpty() ?: false

            // the first matching restriction wins
            warning = when {
                // A null flag counts as no payment method attached. For example, with a card
                // attached, one unpaid penalty and the selected ride standing in a forbidden zone,
                // the result is UNPAID_PENALTY.
                state.fourth != true -> RideWarning.PAYMENT_METHODS_NOT_ATTACHED
                hasUnpaidPenalties -> RideWarning.UNPAID_PENALTY
                locationZoneType is LocationZoneState.ForbiddenZone -> RideWarning.PARKING_FORBIDDEN
                locationZoneType is LocationZoneState.OutOfServiceZone -> RideWarning.OUT_OF_PARKING_ZONE
                else -> RideWarning.NONE
            }

            warningJob.cancel()
            warningJob = SupervisorJob()
            liveData(CoroutineScope(warningJob + Dispatchers.IO).coroutineContext) {
                emit(warning)
            }
        }
    }

    /**
     * Rides ended but not paid. The last init block observes this list forever and hands its first
     * ride to addUnfinishedRide.
     */
    val unfinishedRides: LiveData<List<RideModel>> =
        currentRidesTimers.map { rides ->
            rides.values.mapNotNull { it.value }.filter { it.status == RentStatus.EndNotPaid }
        }.distinctUntilChanged()

    /**
     * Fired by addExternalPayment with the ride to pay.
     */
    val externalPayment = SingleLiveEvent<RideModel>()

    // Set by the finish-ride sheets (FinishRideFragment, BicycleFinishRideFragment) through
    // ButtonClickListener 3, app.dialogs.DialogClickListener 3 and RideDialogClickListener.
    val vehicleType = MutableLiveData<VehicleType>()
    @JvmField
    val finishEvent = SingleLiveEvent<Unit>()
    @JvmField
    val rideEvent = SingleLiveEvent<RideModel>()
    // A bicycle's ride to finish: its sheet (BicycleFinishRideFragment) asks for the parking photo.
    @JvmField
    val pendingRide = SingleLiveEvent<RideModel>()

    /**
     * Assigned in the next init block, after activeRides and profile exist.
     */
    val canAddRide: LiveData<Boolean>

    init {
        // Tuple fields: first is the ride map, second the profile, third the penalties, fourth the
        // active rides, fifth the payment-method flag.
        val addRideState = MediatorLiveData<Tuple5<Map<Int, MutableLiveData<RideModel>>?, Profile?, List<PenaltyModel>?, List<RideModel>?, Boolean?>>()
        addRideState.value = Tuple5(
            currentRidesTimers.value,
            profile.value,
            unpaidRidesTimers.value,
            activeRides.value,
            hasPaymentMethods.value
        )
        addRideState.addSource(currentRidesTimers) { rides ->
            addRideState.value = Tuple5(
                rides, profile.value, unpaidRidesTimers.value, activeRides.value, hasPaymentMethods.value
            )
        }
        addRideState.addSource(profile) { userProfile ->
            addRideState.value = Tuple5(
                currentRidesTimers.value, userProfile, unpaidRidesTimers.value, activeRides.value,
                hasPaymentMethods.value
            )
        }
        addRideState.addSource(unpaidRidesTimers) { penalties ->
            addRideState.value = Tuple5(
                currentRidesTimers.value, profile.value, penalties, activeRides.value, hasPaymentMethods.value
            )
        }
        addRideState.addSource(activeRides) { rides ->
            addRideState.value = Tuple5(
                currentRidesTimers.value, profile.value, unpaidRidesTimers.value, rides, hasPaymentMethods.value
            )
        }
        addRideState.addSource(hasPaymentMethods) { hasMethods ->
            addRideState.value = Tuple5(
                currentRidesTimers.value, profile.value, unpaidRidesTimers.value, activeRides.value, hasMethods
            )
        }

        // A new ride is allowed only with no active ride, no unpaid penalty and a flag that is
        // exactly true. For example, with no rides, no penalties and a card attached the value is
        // true; one paused ride turns it false. distinctUntilChanged drops tuples that give the
        // same answer.
        canAddRide = addRideState.map { state ->
            state.fourth.isNullOrEmpty() && state.third.isNullOrEmpty() && state.fifth == true
        }.distinctUntilChanged()
    }

    // A ride just added has no value until its posted value arrives (a new map's first ride
    // change comes at once): it gets its page with the map update that follows.
    val ridesPagerItems: LiveData<List<RideViewPagerItem>> =
        currentRidesTimers.map { rides ->
            rides.values.filter { it.value != null }.map { RideViewPagerItem(it) }
        }.distinctUntilChanged()

    /**
     * The pager is marked SHOWED as long as at least one ride holder has a value.
     */
    val ridesPagerState: LiveData<ShowState> =
        ridesPagerItems.map { items ->
            if (items.isEmpty()) ShowState.NOT_SHOWED else ShowState.SHOWED
        }.distinctUntilChanged()

    /**
     * Starts EXPANDED. sheetState is the same object, so writes through sheetState change this
     * value.
     */
    private val _sheetState = MutableLiveData<SheetState>(SheetState.EXPANDED)
    @JvmField
    val sheetState: MutableLiveData<SheetState> = _sheetState

    // filter items offered only for vehicle kinds present on the map
    val availableVehicleTypeItems: LiveData<List<InfoItem>?> =
        merge<List<InfoItem>?>(mapVehicleItems, vehicleTypeItems) {
            // Reads both current values rather than the lambda's argument, and gives null until
            // both sources have produced a value.
            val vehicles = _mapVehicleItems.value
            val items = vehicleTypeItems.value

            if (vehicles != null && items != null) {
                // Items are added in a fixed order that differs from ordinal order: 0, 1, 3, 4, 6,
                // 5, 2, 7, each only when a matching vehicle is on the map.
                val result = ArrayList<InfoItem>()

                // The ordinal-0 item is always offered when the repository has it;
                // filteredVehicles treats it as no filter.
                items.firstOrNull { it.type.ordinal == 0 }?.let { result.add(it) }

                if (vehicles.firstOrNull { it.type == VehicleType.Bicycle } != null) {
                    items.firstOrNull { it.type.ordinal == 1 }?.let { result.add(it) }
                }
                if (vehicles.firstOrNull { it.type == VehicleType.KickScooter } != null) {
                    items.firstOrNull { it.type.ordinal == 3 }?.let { result.add(it) }
                }
                // Ordinals 4, 6 and 5 need a kick scooter of the Base, Mimida or Ninebot model
                // respectively, matching the branches of filteredVehicles.
                if (vehicles.firstOrNull {
                        it.type == VehicleType.KickScooter && it.model == VehicleModelType.Base
                    } != null) {
                    items.firstOrNull { it.type.ordinal == 4 }?.let { result.add(it) }
                }
                if (vehicles.firstOrNull {
                        it.type == VehicleType.KickScooter && it.model == VehicleModelType.Mimida
                    } != null) {
                    items.firstOrNull { it.type.ordinal == 6 }?.let { result.add(it) }
                }
                if (vehicles.firstOrNull {
                        it.type == VehicleType.KickScooter && it.model == VehicleModelType.Ninebot
                    } != null) {
                    items.firstOrNull { it.type.ordinal == 5 }?.let { result.add(it) }
                }
                if (vehicles.firstOrNull { it.type == VehicleType.EBicycle } != null) {
                    items.firstOrNull { it.type.ordinal == 2 }?.let { result.add(it) }
                }
                // Ordinal 7 is offered only while some vehicle on the map is reserved.
                if (vehicles.firstOrNull { it.reserved } != null) {
                    items.firstOrNull { it.type.ordinal == 7 }?.let { result.add(it) }
                }

                // fall back to the "all" item when the selected one is no longer offered
                if (result.firstOrNull { it.isSelected } == null) {
                    // For example, if only bicycles remain and ordinal 3 was selected, the result
                    // is [0, 1] with nothing selected, so the ordinal-0 item is handed to the
                    // gateway's setLocation. The result is still returned unchanged.
                    val allItem = items.firstOrNull { it.type.ordinal == 0 }
                    if (allItem != null) {
                        selectVehicleTypeItem.vehiclesGateway.setLocation(allItem)
                    }
                }
                result
            } else {
                null
            }
        }.distinctUntilChanged()


    /**
     * The first reserved vehicle on the map, or null. clearSelectedVehicle makes this null by
     * clearing every reservation.
     */
    val reservedVehicle: LiveData<VehicleModel?> =
        mapVehicleItems.map { vehicles ->
            vehicles.firstOrNull { it.reserved }
        }.distinctUntilChanged()

    private var reservationJob: Job = SupervisorJob()

    /**
     * null gives NOT_SHOWED and a vehicle gives SHOWED_RESERVED. As in rideWarning, each change
     * cancels the previous inner liveData's job.
     */
    val promptState: LiveData<ReservationPromptState> =
        reservedVehicle.switchMap { vehicle ->
            reservationJob.cancel()
            reservationJob = SupervisorJob()
            liveData(CoroutineScope(reservationJob + Dispatchers.IO).coroutineContext) {
                emit(
                    if (vehicle == null) ReservationPromptState.NOT_SHOWED
                    else ReservationPromptState.SHOWED_RESERVED
                )
            }
        }

    /**
     * Set by selectVehicle and, through the bookingData alias, from outside. distanceToVehicle and
     * reservationTimerObserver react to it.
     */
    val selectedVehicle = MutableLiveData<VehicleModel>()

    @JvmField
    val distanceToVehicle: LiveData<Double?> =
        merge(currentLocation, selectedVehicle) {
            val location = currentLocation.value
            val vehicle = selectedVehicle.value

            // The result is null until both a location and a vehicle are known. For example, two
            // points 0.001 degrees of latitude apart on the same longitude are about 1.745e-5 rad
            // apart, which gives roughly 111.2 m.
            if (location != null && vehicle != null) {
                val from = LatLng(location.latitude, location.longitude)
                val to = LatLng(vehicle.lat, vehicle.lng)

                // haversine distance in metres
                val fromLat = Math.toRadians(from.latitude)
                val fromLng = Math.toRadians(from.longitude)
                val toLat = Math.toRadians(to.latitude)
                val deltaLng = fromLng - Math.toRadians(to.longitude)
                val sinLat = sin((fromLat - toLat) * 0.5)
                val sinLng = sin(deltaLng * 0.5)
                val lngTerm = cos(fromLat) * (sinLng * sinLng)
                asin(sqrt(cos(toLat) * lngTerm + sinLat * sinLat)) * 2.0 * EARTH_RADIUS_METERS
            } else {
                null
            }
        }

    /**
     * The distance rounded to whole metres but kept as a Double, so the example above becomes
     * 111.0; null passes through.
     */
    val distanceText: LiveData<Double?> =
        distanceToVehicle.map { distance ->
            distance?.let { round(it) }
        }

    /**
     * Wraps the first selected item and is null when none is selected, which makes
     * filteredVehicles and filteredAreaItems null as well.
     */
    val selectedVehicleTypeFilter: LiveData<VehicleTypeFilter?> =
        vehicleTypeItems.map { items ->
            items.firstOrNull { it.isSelected }?.let { VehicleTypeFilter(it) }
        }.distinctUntilChanged()

    val filteredVehicles: LiveData<List<VehicleModel>?> =
        merge(mapVehicleItems, selectedVehicleTypeFilter) {
            val filter = selectedVehicleTypeFilter.value

            if (filter != null) {
                // Ordinal 0 passes the list unchanged, 1 to 3 filter by vehicle type, 4 to 6
                // filter kick scooters by model, and 7 keeps reserved vehicles. Any other ordinal
                // throws.
                when (filter.item.type.ordinal) {
                    0 -> mapVehicleItems.value
                    1 -> mapVehicleItems.value?.filter { it.type is VehicleType.Bicycle }
                    2 -> mapVehicleItems.value?.filter { it.type is VehicleType.EBicycle }
                    3 -> mapVehicleItems.value?.filter { it.type is VehicleType.KickScooter }
                    4 -> mapVehicleItems.value?.filter {
                        it.type is VehicleType.KickScooter && it.model is VehicleModelType.Base
                    }
                    5 -> mapVehicleItems.value?.filter {
                        it.type is VehicleType.KickScooter && it.model is VehicleModelType.Ninebot
                    }
                    6 -> mapVehicleItems.value?.filter {
                        it.type is VehicleType.KickScooter && it.model is VehicleModelType.Mimida
                    }
                    7 -> mapVehicleItems.value?.filter { it.reserved }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }
        }

    val filteredAreaItems: LiveData<List<MapAreaItemModel>?> =
        merge(mapAreaItems, selectedVehicleTypeFilter) {
            val filter = selectedVehicleTypeFilter.value
            var result: List<MapAreaItemModel>? = null

            // Ordinals 0 and 7 show every area. Other filters show the areas of the matching
            // vehicle type plus areas of type All, so ordinal 4 shows kick-scooter and All areas.
            // Unknown ordinals throw.
            if (filter != null) {
                result = mapAreaItems.value?.map { item ->
                    val visible = when (filter.item.type.ordinal) {
                        0, 7 -> true
                        1 -> item.bikeType is VehicleType.Bicycle || item.bikeType is VehicleType.All
                        2 -> item.bikeType is VehicleType.EBicycle || item.bikeType is VehicleType.All
                        3, 4, 5, 6 ->
                            item.bikeType is VehicleType.KickScooter || item.bikeType is VehicleType.All
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The map objects are changed here directly, not only through the returned
                    // copies, so visibility follows the filter at the moment this runs.
                    item.marker?.isVisible = visible
                    item.polygon?.isVisible = visible
                    item.polyline?.isVisible = visible
                    item.circle?.isVisible = visible

                    // Each copy is made with the computed flag passed as its first constructor
                    // argument.
                    item.copy(visible)
                }
            }
            result
        }

    /**
     * A null filter result becomes an empty list, so nothing is drawn while no type item is
     * selected.
     */
    val areaItemsToDraw: LiveData<List<MapAreaItemModel>> =
        filteredAreaItems.map { it.orEmpty() }

    private val _selectedVehicleFilter = MutableLiveData<Boolean>()
    val selectedVehicleFilter = _selectedVehicleFilter.distinctUntilChanged()

    // The socket's events go back to null once no map observes them, so a map opened after
    // another has closed is handed null at first: it is skipped.
    private val vehicleNotAvailableObserver = Observer<String?> { bikeNumber ->
        bikeNumber?.let { selectVehicle(it) }
    }

    /**
     * Any non-null vehicle coming from the gateway is passed on as unlockTimerFinished.
     */
    private val vehicleAvailableObserver = Observer<VehicleModel?> { vehicle ->
        vehicle?.let { _unlockTimerFinished.send(it) }
    }

    /**
     * Each non-null ride change from CurrentRideObserver goes through updateCurrentRides.
     */
    private val rideChangedObserver = Observer<RideModel?> { ride ->
        ride?.let { updateCurrentRides(it) }
    }

    /**
     * Runs whenever the unfinished list changes and sends only its first ride; an empty list sends
     * nothing.
     */
    private val unfinishedRidesObserver = Observer<List<RideModel>> { rides ->
        rides.firstOrNull()?.let { _addUnfinishedRide.send(it) }
    }

    // The reservation countdown: while the selected vehicle is reserved by the rider,
    // timerUiState ticks the seconds left until the reservation ends (CountdownTimerCallback).
    private val reservationTimerObserver = Observer<VehicleModel?> { vehicle ->
        timerState.timer?.cancel()
        // Any running countdown is dropped first, so selecting another vehicle or a null one stops
        // the old timer.
        timerState.timer = null
        val end = vehicle?.reserveEndTime
        if (vehicle != null && vehicle.reserved && end != null) {
            // The timer is started with the milliseconds left until the reservation ends; a
            // reservation ending 90 s from now starts it at about 90000.
            timerState.timer = CountdownTimerCallback(end.time - System.currentTimeMillis(), timerState).start()
        }
    }

    enum class ReservationPromptState { NOT_SHOWED, SHOWED, SHOWED_RESERVED }

    enum class ShowState { NOT_SHOWED, SHOWED }

    enum class SheetState {
        COLLAPSED, EXPANDED
    }

    enum class RideWarning {
        NONE,
        PARKING_FORBIDDEN,
        OUT_OF_PARKING_ZONE,
        UNPAID_RIDE,
        UNPAID_PENALTY,
        PAYMENT_METHODS_NOT_ATTACHED
    }

    /**
     * The observers used here are declared above, so they are non-null when registered. Every
     * registration must have a matching removeObserver in onCleared, or this view model stays
     * referenced by those sources.
     */
    init {
        viewModelScope.launch {
            getVehicleNotAvailable.vehiclesGateway.observeStatus()
                .observeForever(vehicleNotAvailableObserver)
            getVehicleAvailable.vehiclesGateway.observeSelectedVehicle().observeForever(vehicleAvailableObserver)
            getRideChanged.getCurrentRide().observeForever(rideChangedObserver)
            unfinishedRides.observeForever(unfinishedRidesObserver)
            selectedVehicle.observeForever(reservationTimerObserver)
        }

        // Areas are loaded once per view model and never reloaded by refresh.
        viewModelScope.launch {
            _areasItems.value = getAreasItems.invoke()
        }
    }

    /**
     * removeObserver detaches only from the instance it is called on, so each getter must return
     * the same LiveData it returned in init.
     */
    override fun onCleared() {
        getVehicleNotAvailable.vehiclesGateway.observeStatus().removeObserver(vehicleNotAvailableObserver)
        getVehicleAvailable.vehiclesGateway.observeSelectedVehicle().removeObserver(vehicleAvailableObserver)
        getRideChanged.getCurrentRide().removeObserver(rideChangedObserver)
        unfinishedRides.removeObserver(unfinishedRidesObserver)
        selectedVehicle.removeObserver(reservationTimerObserver)
        timerState.timer?.cancel()
    }

    /**
     * pos is used as a key of currentRidesTimers, which is keyed by ride id, as onRideActionClick
     * passes it. Only the ride's own LiveData gets the Loading copy. The outer map is not posted
     * again, so lists derived from the map are not recomputed until the next map post.
     */
    fun resumeRide(pos: Int) {
        val currentRide = currentRidesTimers.value!![pos]?.value

        if (currentRide != null) {
            currentRidesTimers.value!![pos]?.postValue(
                currentRide.copy(loadingStatus = LoadingStatus.Loading)
            )
        }

        viewModelScope.async {
            viewModelScope.launch {
                try {
                    resumeRide.rideGateway.resumeRide(pos)
                } catch (e: Throwable) {
                    // A status rejected by the back end reloads everything through refresh; any
                    // other failure is posted as an error state from a background-safe postValue.
                    if (e is IncorrectRideStatusError) onIncorrectRideStatus() else mutableState.postValue(UiState.Error(e))
                }
            }
        }
    }

    /**
     * A holder is created the first time an id is seen and then reused, so a card bound to it
     * keeps receiving updates. Both the ride and the map are posted, the ride first.
     */
    fun addCurrentRide(ride: RideModel) {
        val rides = _currentRidesTimers.value!!

        if (rides[ride.id] == null) {
            rides[ride.id] = MutableLiveData()
        }
        rides[ride.id]!!.postValue(ride)

        _currentRidesTimers.postValue(rides)
    }

    /**
     * Removing an absent id changes nothing, but the map is still posted.
     */
    fun removeCurrentRide(ride: RideModel) {
        val rides = _currentRidesTimers.value!!

        rides.remove(ride.id)

        _currentRidesTimers.postValue(rides)
    }

    /**
     * An empty list clears every tracked ride. A non-empty list adds or updates its rides and
     * leaves other ids in place: with rides 5 and 7 tracked, a response of [7] updates 7 and keeps
     * 5, while an empty response removes both.
     */
    fun addUnpaidRides(rides: List<RideModel>) {
        val currentRides = _currentRidesTimers.value!!

        if (rides.isEmpty()) {
            currentRides.clear()
        } else {
            rides.forEach { ride ->
                if (currentRides[ride.id] == null) {
                    currentRides[ride.id] = MutableLiveData()
                }
                currentRides[ride.id]!!.postValue(ride)
            }
        }

        _currentRidesTimers.postValue(currentRides)
    }

    /**
     * Every vehicle is copied with reserved set to false, which makes reservedVehicle null and
     * hides the prompt and the reserved filter item. A null vehicle list is left as it is.
     */
    fun clearSelectedVehicle() {
        val currentVehicles = mapVehicleItems.value

        if (currentVehicles != null) {
            val newList = mutableListOf<VehicleModel>()

            for (currentVehicle in currentVehicles) {
                val newVehicle = currentVehicle.copy(reserved = false)
                newList.add(newVehicle)
            }
            _mapVehicleItems.postValue(newList)
        }
    }

    /**
     * A found vehicle becomes selectedVehicle, which restarts the reservation countdown and the
     * distance. A failure sets the base class's error state.
     */
    fun selectVehicle(bikeNumber: String) {
        viewModelScope.launch {
            try {
                selectedVehicle.value = getVehicle.getVehicle(bikeNumber, null, null)
            } catch (t: Throwable) {
                mutableState.value = UiState.Error(t)
            }
        }
    }

    /**
     * The banner is shown before it is recorded as viewed; the returned job lets the caller wait
     * for or cancel both steps.
     */
    fun showBanner(banner: BannerModel): Job {
        return viewModelScope.launch {
            _showBanner.send(banner)
            bannerViewed.createBanner(banner)
        }
    }

    fun addExternalPayment(ride: RideModel) {
        externalPayment.send(ride)
    }

    // The ride the pager shows (app.list.ObserverCallback 1 sends the first active ride).
    fun updateActiveRide(ride: RideModel) {
        // updateCurrentRides compares incoming rides with this value to decide whether to stop the
        // pager's timers.
        _showRideViewPager.value = ride
    }

    fun updateCurrentRides(ride: RideModel) {

        // Keep a timer for rides that are still in progress or still need a parking photo
        if (ride.status == RentStatus.Paid || ride.status == RentStatus.Canceled) {
            // A paid or canceled ride stays in the map only while a parking photo can still be
            // attached to it.
            if (ride.parkingImageStatus == ParkingImageStatus.CanBeAttached) {
                addCurrentRide(ride)
            } else {
                removeCurrentRide(ride)
            }
        } else if (ride.status == RentStatus.FailedToStart) {
            removeCurrentRide(ride)
        } else if (ride.status == RentStatus.Unlocking
            || ride.status == RentStatus.Riding
            || ride.status == RentStatus.EndNotPaid
            || ride.status == RentStatus.Paused
            || ride.status == RentStatus.PauseOnLock
            || ride.status is RentStatus.Other
        ) {
            // Statuses not named in any branch leave the map unchanged.
            addCurrentRide(ride)
        }

        val currentId = ride.id

        val prevCurrentRide = showRideViewPager.value

        // The timers are stopped only for the ride the pager currently shows, and only once it is
        // canceled, paid or ended unpaid.
        if (prevCurrentRide != null && currentId == prevCurrentRide.id
            && (ride.status == RentStatus.Canceled
                    || ride.status == RentStatus.Paid
                    || ride.status == RentStatus.EndNotPaid)
        ) {
            _cancelRideTimer.call()
            _cancelUnfinishedRideTimer.call()
        }
    }

    fun beepVehicle(vehicle: VehicleModel) {
        viewModelScope.launch {
            // The vehicle beeps, so the rider can find it; an offline one answers with an error.
            try {
                playBeep.vehiclesGateway.playBeep(vehicle.number)
            } catch (t: Throwable) {
                mutableState.value = UiState.Error(t)
            }
        }
    }

    fun selectItem(item: InfoItem) {
        // The item is passed to the gateway's setLocation; availableVehicleTypeItems calls the
        // same method to fall back to the ordinal-0 item.
        selectVehicleTypeItem.vehiclesGateway.setLocation(item)
    }

    // The map screen's own state: the compass heading that turns the position marker and the
    // back event the screen closes on.
    val azimuth = MutableLiveData<Float>()
    val backPressEvent = SingleLiveEvent<Unit>()
    // The force-finish dialog closes on dialogEvent; vehicleEvent asks to report a vehicle.
    val dialogEvent = SingleLiveEvent<Unit>()
    @JvmField
    val vehicleEvent = SingleLiveEvent<VehicleModel>()
    // The support chat: the chat of the open support appeal, or noChatEvent when there is none.
    val chatIdLiveData = SingleLiveEvent<Long>()
    val noChatEvent = SingleLiveEvent<Unit>()
    // A ride card asks to finish its ride (confirmed in FinishRideFragment) or to force-finish it
    // (ForceFinishRideDialog): its force-finish button sends the rider's rides
    // (forceFinishTimerFinished, ConfirmClickListener 4) and the first one still in progress gets
    // the dialog.
    val finishRideEvent = SingleLiveEvent<RideModel>()
    /**
     * Unlocking counts here as well, unlike activeRides. When no sent ride matches, the value
     * stays as it was.
     */
    val forceFinishEvent = MediatorLiveData<RideModel>().apply {
        // Keeps currentRides computed while the map observes this: the button reads its value.
        addSource(currentRides) { }
        addSource(forceFinishTimerFinished) { rides ->
            rides.firstOrNull {
                it.status == RentStatus.Riding || it.status == RentStatus.Paused
                        || it.status == RentStatus.PauseOnLock || it.status == RentStatus.Unlocking
            }?.let { value = it }
        }
    }

    fun onFinishRideClick(ride: RideModel) {
        finishRideEvent.value = ride
    }

    // A ride card's action button: a ride ended but not paid opens the payment of the unpaid
    // rides (payRidesEvent); any other ride is resumed.
    val payRidesEvent = SingleLiveEvent<List<RideModel>>()

    fun onRideActionClick(rideId: Int) {
        // An id that is not tracked, or a holder without a value yet, does nothing.
        val ride = currentRidesTimers.value?.get(rideId)?.value ?: return
        // Without a value in unfinishedRides, the payment is opened for this ride alone.
        if (ride.status == RentStatus.EndNotPaid) payRidesEvent.value = unfinishedRides.value ?: listOf(ride)
        else resumeRide(rideId)
    }

    // The vehicle number on a ride card opens that vehicle's details.
    fun onBikeNumberClick(bikeNumber: String) = selectVehicle(bikeNumber)

    // The vehicle sheet (VehicleDetailBinding) reads the selected vehicle as bookingData, the
    // distance to it as minToVehicle, the banner as adBanner, the warning as commonError and the
    // unpaid penalties as cautionItems.
    @JvmField
    val bookingData: MutableLiveData<VehicleModel> = selectedVehicle
    @JvmField
    val priceFormatter: DateUnitFormatter = getDateUnitTypeResource
    @JvmField
    val minToVehicle: LiveData<Double?> = distanceText
    @JvmField
    val adBanner: LiveData<BannerModel?> = banner
    @JvmField
    val commonError: LiveData<RideWarning> = rideWarning
    @JvmField
    val cautionItems: LiveData<List<PenaltyModel>> = unpaidRidesTimers
    // The sheet's title and book button show once a vehicle is chosen; its ride part while rides
    // are active; the bonus icons while the balance holds gift money.
    @JvmField
    val showChooseVehicle: LiveData<Boolean> = selectedVehicle.map { it != null }
    /**
     * True while at least one ride is riding or paused.
     */
    @JvmField
    val isTripSuccess: LiveData<Boolean> = activeRides.map { it.isNotEmpty() }
    /**
     * Produces nothing until refresh has set a balance.
     */
    @JvmField
    val bonusAmountVisible: LiveData<Boolean> = userBalance.map { it.giftMoney > 0 }

    // The sheet's clicks: a view to reveal the scan screen from, the profile, the events, where
    // the camera goes, the penalty to open, the warning's action and its dismissal, the banner to
    // open, the menu state, the vehicle's options (beep) and the route to it.
    @JvmField
    val viewClickEvent = SingleLiveEvent<View>()
    @JvmField
    val menuEvent = SingleLiveEvent<Unit>()
    @JvmField
    val infoEvent = SingleLiveEvent<Unit>()
    @JvmField
    val cameraTarget = SingleLiveEvent<Location>()
    @JvmField
    val selectedCaution = SingleLiveEvent<PenaltyModel>()
    @JvmField
    val commonErrorActionEvent = SingleLiveEvent<Unit>()
    @JvmField
    val commonErrorDismissEvent = SingleLiveEvent<Unit>()
    @JvmField
    val openBannerEvent = SingleLiveEvent<BannerModel>()
    @JvmField
    val optionsExpanded = MutableLiveData<Boolean>()
    @JvmField
    val vehicleOptionsEvent = SingleLiveEvent<VehicleModel>()
    @JvmField
    val vehicleDetailsEvent = SingleLiveEvent<VehicleModel>()

    // A tapped banner counts as seen.
    fun onBannerClick(banner: BannerModel) {
        viewModelScope.launch { bannerViewed.createBanner(banner) }
    }

    /**
     * Loads what the map shows: the vehicles, the rider's rides, balance and unpaid penalties,
     * whether a card is attached and whether promotions run. A part that fails keeps its previous
     * value; only a failure to load the rides is shown.
     */
    fun refresh() {
        // The vehicles, the rides and the four reads below run in separate coroutines. The four
        // reads run one after another, and a failure in one is only logged before the next is
        // tried.
        viewModelScope.launch { updateVehicles() }
        loadRides()
        viewModelScope.launch {
            try {
                userBalance.value = getUserBalance.usersBalanceGateway.getBalance()
            } catch (t: Throwable) {
                Timber.e(t)
            }
            try {
                _unpaidRidesTimers.value = getUnpaidPenalties.penaltyGateway.getPenalties()
            } catch (t: Throwable) {
                Timber.e(t)
            }
            try {
                hasPaymentMethods.value = getPaymentMethods.paymentMethodsGateway.getPaymentMethods().isNotEmpty()
            } catch (t: Throwable) {
                Timber.e(t)
            }
            try {
                promotionsStateLive.value = hasActivePromotions.hasActivePromotions()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    // A ride whose status changed on the back end is shown again as the back end has it.
    fun onIncorrectRideStatus() = refresh()

    // Called each minute of a ride or pause: the rides are loaded again with their costs.
    fun onMinutePassed() = loadRides()

    private fun loadRides() {
        viewModelScope.launch {
            try {
                // The whole ride map follows the response, so an empty list clears every ride
                // card; failures set the error state and leave the map as it was.
                addUnpaidRides(getRides.ridesGateway.getRides())
            } catch (t: Throwable) {
                mutableState.value = UiState.Error(t)
            }
        }
    }

    companion object {
        /**
         * Radius used by distanceToVehicle; the computed distance scales linearly with it.
         */
        private const val EARTH_RADIUS_METERS = 6371009.0
    }
}
