/*
 * Adapts the remote vehicle API to the app's VehicleRepository. Each suspend operation first reads
 * the stored language, fails with IllegalStateException if none is stored, and sends the language
 * with its request. JSON responses are turned into domain models by three mapping extensions and
 * by an inline builder in rentVehicle; these keep unknown wire strings in Other variants and
 * replace missing coordinates and flags with 0.0 or false. The class also holds two pieces of
 * in-memory LiveData state: the vehicle-type filter list, changed by setLocation, and ride-state
 * notices, written by setRideState and replaced by clearSelection.
 */
package gateway

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.datasource.ProfileStorage
import app.datasource.VehicleApi
import app.gateway.VehicleRepository
import app.ui.dialog.SubscriptionMapper
import app.ui.dialog.toDate
import info.InfoItem
import by.solrivo.data.remote.json.models.request.BleBikeLockJson
import by.solrivo.data.remote.json.models.request.BleBikeUnLockJson
import by.solrivo.data.remote.json.models.request.RentVehicleJson
import by.solrivo.data.remote.json.models.response.PriceModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelJson
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson
import by.solrivo.domain.models.ApiErrorModel
import by.solrivo.domain.models.DateUnitType
import by.solrivo.domain.models.LocationZoneState
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.PaymentDetailsModel
import by.solrivo.domain.models.PenaltyModel
import by.solrivo.domain.models.PenaltyStatus
import by.solrivo.domain.models.PriceModel
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleModelType
import by.solrivo.domain.models.VehicleProtocol
import by.solrivo.domain.models.VehicleType
import parcel.states.Notice
import ua.com.bikenow.R

/**
 * Every suspend method reads the language before any network call, so a missing language stops the
 * request before it is sent.
 */
class VehiclesGateway(
    private val vehiclesDataSource: VehicleApi,
    private val sharedPreferenceDataSource: ProfileStorage,
) : VehicleRepository {

    // Vehicle type ids with their titles; bicycles are selected initially
    private val vehicleTypes = MutableLiveData<List<InfoItem>>(
        listOf(
            InfoItem(2, R.string.bicycles, selected = true),
            InfoItem(3, R.string.e_bicycles),
            InfoItem(4, R.string.kick_scooters),
            InfoItem(8, R.string.reserved),
        )
    )

    /**
     * Declared var because clearSelection swaps in a new holder instead of clearing the value.
     */
    private var notices = MutableLiveData<Notice>()

    /**
     * Maps both unit strings the same way, and matching is exact and case-sensitive. For example,
     * "hours" becomes Hours, while "Hours" or "days" become Other carrying the raw string, so new
     * server units survive the mapping.
     */
    fun PriceModelJson.toPriceModel() = PriceModel(
        currency = currency,
        price = price,
        unitCount = unitCount,
        priceUnitType = when (unitType) {
            "minutes" -> DateUnitType.Minutes
            "hours" -> DateUnitType.Hours
            "months" -> DateUnitType.Months
            else -> DateUnitType.Other(unitType)
        },
        pausePrice = pausePrice,
        pauseUnitCount = pauseUnitCount,
        pauseUnitCountMax = pauseUnitCountMax,
        pauseUnitType = when (pauseUnitType) {
            "minutes" -> DateUnitType.Minutes
            "hours" -> DateUnitType.Hours
            "months" -> DateUnitType.Months
            else -> DateUnitType.Other(pauseUnitType)
        },
        unlockPrice = unlockPrice
    )

    /**
     * Full mapping for single-vehicle responses. Null lat and lng become 0.0 and null online and
     * reserved become false, so a vehicle with no reported position is placed at 0.0, 0.0 rather
     * than dropped. Unknown model strings fall back to Base, while unknown protocol and type
     * strings keep the raw value in Other.
     */
    fun VehicleModelJson.toVehicleModel() = VehicleModel(
        id = id,
        areaId = areaId,
        cityId = cityId,
        lat = lat ?: 0.0,
        lng = lng ?: 0.0,
        mac = mac,
        model = when (model) {
            "mimida" -> VehicleModelType.Mimida
            "ninebot" -> VehicleModelType.Ninebot
            else -> VehicleModelType.Base
        },
        number = number,
        online = online ?: false,
        powerInPercent = powerInPercent,
        estimatedDistanceKm = estimatedDistanceKm,
        price = price.toPriceModel(),
        protocol = when (protocol) {
            "jimi" -> VehicleProtocol.Jimi
            "teltonika" -> VehicleProtocol.Teltonika
            "omni" -> VehicleProtocol.Omni
            else -> VehicleProtocol.Other(protocol)
        },
        rentError = rentError?.let {
            // Built only when the response carries an error; the timestamp is converted only when
            // present.
            ApiErrorModel(
                debugMessage = it.debugMessage,
                message = it.message,
                reasonCode = it.reasonCode,
                status = it.status,
                timestamp = it.timestamp?.toDate()
            )
        },
        reserved = reserved ?: false,
        type = when (type) {
            "scooter" -> VehicleType.KickScooter
            "e_bike" -> VehicleType.EBicycle
            "bike" -> VehicleType.Bicycle
            else -> VehicleType.Other(type)
        },
        reserveStartTime = reserveStartTime?.toDate(),
        reserveEndTime = reserveEndTime?.toDate(),
        sKey = sKey
    )

    /**
     * Fills the fields the minified JSON lacks with fixed placeholders: empty mac, online false,
     * distance 0, no price, no rent error and no reservation times, with protocol set to Other of
     * an empty string. Models from this path must not be read for price or connectivity.
     */
    fun VehicleModelMinifiedJson.toMinifiedVehicleModel() = VehicleModel(
        id = id,
        areaId = areaId,
        cityId = cityId,
        lat = lat ?: 0.0,
        lng = lng ?: 0.0,
        mac = "",
        model = when (model) {
            "mimida" -> VehicleModelType.Mimida
            "ninebot" -> VehicleModelType.Ninebot
            else -> VehicleModelType.Base
        },
        number = number,
        online = false,
        powerInPercent = powerInPercent,
        estimatedDistanceKm = 0,
        price = null,
        protocol = VehicleProtocol.Other(""),
        rentError = null,
        reserved = reserved ?: false,
        type = when (type) {
            "scooter" -> VehicleType.KickScooter
            "e_bike" -> VehicleType.EBicycle
            "bike" -> VehicleType.Bicycle
            else -> VehicleType.Other(type)
        },
        reserveEndTime = null,
        reserveStartTime = null
    )

    override suspend fun getVehicles(): List<VehicleModel> {
        // getVehicles builds every list entry through the minified mapping, so list entries never
        // carry price or protocol; callers who need these fetch the vehicle again through
        // getVehicle or findVehicle.
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        return vehiclesDataSource.getNearbyVehicles(
            selectedLanguage
        ).map {
            it.toMinifiedVehicleModel()
        }
    }

    /**
     * Despite the name, this changes the vehicle-type filter. It rebuilds every item so that only
     * those whose vehicleType equals info's are selected, keeping each item's title and enabled
     * flag. If no type matches, all items end up deselected, and a null list stays null. Assigning
     * value requires the main thread.
     */
    override fun setLocation(info: InfoItem) {
        vehicleTypes.value =
            vehicleTypes.value?.map {
                InfoItem(
                    vehicleType = it.vehicleType,
                    titleRes = it.titleRes,
                    selected = it.vehicleType == info.vehicleType,
                    enabled = it.enabled
                )
            }
    }

    override suspend fun rentVehicle(
        vehicleId: String, location: Location?, model: SubscriptionModel?,
    ): RideModel {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")

        // Branch order sets precedence: an existing user subscription id wins; otherwise the
        // Default subscription type sends neither id; otherwise the subscription id is sent, which
        // is null when model is null.
        val params = when {
            // Every branch sends latitude and longitude 0.0 when location is null. The null check
            // on the user subscription id also lets the next line read it without a null-safe
            // call.
            model?.userSubscription?.id != null -> RentVehicleJson(
                latitude = location?.latitude ?: 0.0,
                longitude = location?.longitude ?: 0.0,
                subscriptionId = null,
                userSubscriptionId = model.userSubscription.id
            )
            model?.type == SubscriptionType.Default -> RentVehicleJson(
                latitude = location?.latitude ?: 0.0,
                longitude = location?.longitude ?: 0.0,
                subscriptionId = null,
                userSubscriptionId = null
            )
            else -> RentVehicleJson(
                latitude = location?.latitude ?: 0.0,
                longitude = location?.longitude ?: 0.0,
                subscriptionId = model?.id,
                userSubscriptionId = null
            )
        }
        // Failures from this call propagate unchanged, and no LiveData state is touched here.
        val response = vehiclesDataSource.rentVehicle(
            selectedLanguage,
            vehicleId,
            params
        )

        // Uses the same string-to-type rules as toVehicleModel but sets price, rent error and
        // reservation times to null. The ride's price is carried on RideModel instead.
        val vehicle = VehicleModel(
            id = response.bike.id,
            areaId = response.bike.areaId,
            cityId = response.bike.cityId,
            lat = response.bike.lat ?: 0.0,
            lng = response.bike.lng ?: 0.0,
            mac = response.bike.mac,
            model = when (response.bike.model) {
                "mimida" -> VehicleModelType.Mimida
                "ninebot" -> VehicleModelType.Ninebot
                else -> VehicleModelType.Base
            },
            number = response.bike.number,
            online = response.bike.online ?: false,
            powerInPercent = response.bike.powerInPercent,
            estimatedDistanceKm = response.bike.estimatedDistanceKm,
            price = null,
            protocol = when (response.bike.protocol) {
                "jimi" -> VehicleProtocol.Jimi
                "teltonika" -> VehicleProtocol.Teltonika
                "omni" -> VehicleProtocol.Omni
                else -> VehicleProtocol.Other(response.bike.protocol)
            },
            rentError = null,
            reserved = response.bike.reserved ?: false,
            type = when (response.bike.type) {
                "scooter" -> VehicleType.KickScooter
                "e_bike" -> VehicleType.EBicycle
                "bike" -> VehicleType.Bicycle
                else -> VehicleType.Other(response.bike.type)
            },
            reserveStartTime = null,
            reserveEndTime = null
        )

        // Null totalPauseDurationSec becomes 0, whereas the other optional times, price, payment
        // details and penalties stay null. Status, parking-image and zone strings that match no
        // known value are kept in their Other variants.
        return RideModel(
            bike = vehicle,
            calories = response.calories,
            carbonDioxide = response.carbonDioxide,
            currency = response.currency,
            distance = response.distance,
            endLat = response.endLat,
            endLng = response.endLng,
            endTime = response.endTime?.toDate(),
            gear = response.gear,
            id = response.id,
            lightsOn = response.lightsOn,
            orbit = response.orbit,
            parkingImageStatus = when (response.parkingImageStatus) {
                "NOT_ATTACHED" -> ParkingImageStatus.NotAttached
                "CAN_BE_ATTACHED" -> ParkingImageStatus.CanBeAttached
                "ATTACHED" -> ParkingImageStatus.Attached
                else -> ParkingImageStatus.Other(response.parkingImageStatus)
            },
            parkingImageUrl = response.parkingImageUrl,
            pauseEndTime = response.pauseEndTime?.toDate(),
            pauseStartTime = response.pauseStartTime?.toDate(),
            paymentDetails = response.paymentDetails?.let {
                // Copies the payment breakdown one to one when the response includes it.
                PaymentDetailsModel(
                    debitBalance = it.debitBalance,
                    debitCash = it.debitCash,
                    debitGiftAmount = it.debitGiftAmount,
                    subscriptionCost = it.subscriptionCost,
                    totalPauseCost = it.totalPauseCost,
                    unlockPrice = it.unlockPrice
                )
            },
            penalties = response.penalties?.map {
                // Each penalty maps separately. The wire status "canceled" maps to
                // PenaltyStatus.Cancelled, and any other unknown status is kept in Other.
                PenaltyModel(
                    created = it.created?.toDate(),
                    debitBalance = it.debitBalance,
                    debitCash = it.debitCash,
                    description = it.description,
                    currency = it.currency,
                    id = it.id,
                    note = it.note,
                    paidTime = it.paidTime,
                    penaltyId = it.penaltyId,
                    penaltyName = it.penaltyName,
                    rideId = it.rideId,
                    status = when (it.status) {
                        "pending" -> PenaltyStatus.Pending
                        "paid" -> PenaltyStatus.Paid
                        "canceled" -> PenaltyStatus.Cancelled
                        else -> PenaltyStatus.Other(it.status)
                    },
                    totalAmount = it.totalAmount
                )
            },
            price = response.price?.toPriceModel(),
            routeImageUrl = response.routeImageUrl,
            startLat = response.startLat,
            startLng = response.startLng,
            startTime = response.startTime?.toDate(),
            status = when (response.status) {
                "riding" -> RentStatus.Riding
                "paused" -> RentStatus.Paused
                "unlocking" -> RentStatus.Unlocking
                "paid" -> RentStatus.Paid
                "canceled" -> RentStatus.Canceled
                "end_not_paid" -> RentStatus.EndNotPaid
                "failed_to_start" -> RentStatus.FailedToStart
                "pause_on_lock" -> RentStatus.PauseOnLock
                else -> RentStatus.Other(response.status)
            },
            subscription = response.subscription?.let { SubscriptionMapper.toDomain(it) },
            totalPauseDurationSec = response.totalPauseDurationSec ?: 0,
            totalRideCost = response.totalRideCost,
            locationZoneType = when (response.locationZoneType) {
                "parking_zone" -> LocationZoneState.ParkingZone
                "out_of_service_zone" -> LocationZoneState.OutOfServiceZone
                "forbidden_zone" -> LocationZoneState.ForbiddenZone
                "none" -> LocationZoneState.None
                else -> LocationZoneState.Other(response.locationZoneType)
            },
            version = response.version,
        )
    }

    /**
     * Returns the same holder setLocation writes, exposed read-only, so filter changes reach
     * existing observers.
     */
    override fun observeNearby(): LiveData<List<InfoItem>> = vehicleTypes

    /**
     * Returns whichever holder is current at call time; after clearSelection, earlier results get
     * no further notices, so callers must observe again.
     */
    override fun observeRideState(): LiveData<Notice> = notices

    /**
     * Null lat or lng are passed to the API as they are. The result goes through the full mapping,
     * so price and protocol are filled.
     */
    override suspend fun findVehicle(code: String, lat: Double?, lng: Double?): VehicleModel {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        return vehiclesDataSource.getVehicleByLocation(
            selectedLanguage,
            code,
            lat,
            lng
        ).toVehicleModel()
    }

    /**
     * Same full mapping as findVehicle, looked up by id instead of code and position.
     */
    override suspend fun getVehicle(id: String): VehicleModel {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        return vehiclesDataSource.getVehicle(selectedLanguage, id).toVehicleModel()
    }

    /**
     * Transforms each emission of the data source's selection; a null selection stays null.
     * Emitted models come from the minified mapping, so they carry placeholder price and protocol
     * values.
     */
    override fun observeSelectedVehicle() = vehiclesDataSource.observeSelectedVehicle().map {
        it?.toMinifiedVehicleModel()
    }

    /**
     * Passes the data source's stream through without mapping.
     */
    override fun observeStatus() = vehiclesDataSource.observeBleLockCode()

    /**
     * Sends a BLE unlock request carrying timestamp.
     */
    override suspend fun bookVehicle(id: String, timestamp: Long) {
        // The timestamp is wrapped unchanged in the unlock request body.
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        vehiclesDataSource.unlockBleBike(
            selectedLanguage,
            id,
            BleBikeUnLockJson(
                timestamp = timestamp
            )
        )
    }

    /**
     * Creates a fresh empty holder, so the next observer sees no value until setRideState runs.
     * LiveData handed out before this keeps its last notice.
     */
    override fun clearSelection() {
        notices = MutableLiveData()
    }

    /**
     * Sends the beep request and returns no result; failures propagate to the caller.
     */
    override suspend fun playBeep(id: String) {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        vehiclesDataSource.playBeep(selectedLanguage, id)
    }

    /**
     * Calls cancelVehicleReservation for the given id.
     */
    override suspend fun unlockVehicle(id: String) {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        vehiclesDataSource.cancelVehicleReservation(selectedLanguage, id)
    }

    /**
     * Calls reserveVehicle for the given id.
     */
    override suspend fun lockVehicle(id: String) {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        vehiclesDataSource.reserveVehicle(selectedLanguage, id)
    }

    /**
     * The command value is sent as the runTime field of the lock body, together with the
     * timestamp.
     */
    override suspend fun lockBleBike(id: String, command: Int, timestamp: Long) {
        val selectedLanguage = sharedPreferenceDataSource.getLanguage() ?: error("SharedPreference unknown state")
        vehiclesDataSource.lockBleBike(
            selectedLanguage,
            id,
            BleBikeLockJson(
                runTime = command,
                timestamp = timestamp
            )
        )
    }

    /**
     * Writes into the holder that is current at call time; assigning value requires the main
     * thread.
     */
    override fun setRideState(notice: Notice) {
        notices.value = notice
    }
}
