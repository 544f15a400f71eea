/*
 * Adapts the ride data source to the domain RideRepository by translating between request and
 * response JSON models and domain models. Each suspend method first reads the stored language and
 * throws IllegalStateException if none is stored. It then passes that language, the ride id and
 * any request body built from a domain model to RideApi, and converts the reply. Every reply that
 * becomes a RideModel goes through the private toRideModel extension, and every penalty goes
 * through toPenaltyModel; both turn wire strings into domain types. observeCurrentRide is the only
 * member that reads no language; it converts each LiveData emission instead.
 */
package gateway

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.datasource.ProfileStorage
import app.datasource.RideApi
import app.gateway.RideRepository
import app.ui.dialog.toDate
import by.solrivo.data.remote.json.models.request.ChangeGearJson
import by.solrivo.data.remote.json.models.request.ForceStopJson
import by.solrivo.data.remote.json.models.request.LocationModelJson
import by.solrivo.data.remote.json.models.request.PayForRidesJson
import by.solrivo.data.remote.json.models.request.RatingJson
import by.solrivo.data.remote.json.models.response.PenaltyModelJson
import by.solrivo.data.remote.json.models.response.RideModelJson
import by.solrivo.domain.models.ChangeGearModel
import by.solrivo.domain.models.DateUnitType
import by.solrivo.domain.models.ForceStop
import by.solrivo.domain.models.HistoryListModel
import by.solrivo.domain.models.LocationModel
import by.solrivo.domain.models.LocationZoneState
import by.solrivo.domain.models.ParkingImageStatus
import by.solrivo.domain.models.PayForRides
import by.solrivo.domain.models.PaymentDetailsModel
import by.solrivo.domain.models.PenaltyModel
import by.solrivo.domain.models.PenaltyStatus
import by.solrivo.domain.models.PriceModel
import by.solrivo.domain.models.Rating
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.SubscriptionModel
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.domain.models.UserSubscriptionModel
import by.solrivo.domain.models.VehicleModel
import by.solrivo.domain.models.VehicleModelType
import by.solrivo.domain.models.VehicleProtocol
import by.solrivo.domain.models.VehicleType
import java.io.ByteArrayOutputStream

/**
 * Holds no state besides the two injected sources, so every call reads the language afresh, and a
 * language change between two calls is picked up by the second one. No method here adds retry or
 * caching around ridesDataSource.
 */
class RidesGateway(
    private val ridesDataSource: RideApi,
    private val sharedPreferenceDataSource: ProfileStorage
) : RideRepository {

    /**
     * Pausing and the other single-ride commands below follow one pattern: language first, then
     * the data source call, then toRideModel on the returned object. The caller gets the converted
     * reply, never a locally edited copy of the ride.
     */
    override
    suspend fun pauseRide(rideId: Int): RideModel {
        // A missing language aborts before the data source is called. The same check, with the
        // same message, opens every suspend method in this class.
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.pauseRide(lang, rideId).toRideModel()
    }

    /**
     * Only comment, latitude and longitude are copied from ForceStop into ForceStopJson, in that
     * positional order. A new field on ForceStop is not sent unless it is added here.
     */
    override
    suspend fun forceStopRide(rideId: Int, stopRide: ForceStop): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.forceStopRide(
            lang,
            rideId,
            ForceStopJson(stopRide.comment, stopRide.latitude, stopRide.longitude)
        ).toRideModel()
    }

    /**
     * Latitude and longitude are passed through unchanged with no range check, so a latitude of
     * 91.0, for example, reaches the data source as is.
     */
    override
    suspend fun updateRideLocation(rideId: Int, locationModel: LocationModel): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.updateRideLocation(
            lang,
            rideId,
            LocationModelJson(locationModel.latitude, locationModel.longitude)
        ).toRideModel()
    }

    /**
     * History items are built inline, not through toRideModel. HistoryListModel carries only
     * currency, id, parking image status, route image URL, start time, total cost and status.
     * startTime is passed as received, without toDate.
     */
    override
    suspend fun getRideHistory(): List<HistoryListModel> {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.getRideHistory(lang).map {
            // Unknown parkingImageStatus and status strings are kept inside Other rather than
            // failing the whole list. This status table matches toRideModel, so failed_to_start
            // maps to RentStatus.FailedToStart here as well.
            HistoryListModel(
                it.currency,
                it.id,
                when (it.parkingImageStatus) {
                    "ATTACHED" ->
                        ParkingImageStatus.Attached
                    "CAN_BE_ATTACHED" ->
                        ParkingImageStatus.CanBeAttached
                    "NOT_ATTACHED" ->
                        ParkingImageStatus.NotAttached
                    else ->
                        ParkingImageStatus.Other(it.parkingImageStatus)
                },
                it.routeImageUrl,
                it.startTime,
                it.totalRideCost,
                when (it.status) {
                    "paused" ->
                        RentStatus.Paused
                    "riding" ->
                        RentStatus.Riding
                    "pause_on_lock" ->
                        RentStatus.PauseOnLock
                    "end_not_paid" ->
                        RentStatus.EndNotPaid
                    "canceled" ->
                        RentStatus.Canceled
                    "paid" ->
                        RentStatus.Paid
                    "failed_to_start" ->
                        RentStatus.FailedToStart
                    "unlocking" ->
                        RentStatus.Unlocking
                    else ->
                        RentStatus.Other(it.status)
                }
            )
        }
    }

    /**
     * The result of ridesDataSource.rateRide is discarded, so this method yields Unit on success
     * and reports trouble only through thrown exceptions.
     */
    override
    suspend fun rateRide(rideId: Int, ratingModel: Rating) {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        ridesDataSource.rateRide(
            lang,
            rideId,
            RatingJson(ratingModel.comment, ratingModel.starsCount)
        )
    }

    /**
     * One payment covers several rides: the ride id list goes into PayForRidesJson together with
     * the payment method id. Each returned ride is converted in the order the data source returns
     * it, and an empty reply gives an empty list.
     */
    override
    suspend fun payForRides(payForRideModel: PayForRides): List<RideModel> {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.payForRides(
            lang,
            PayForRidesJson(payForRideModel.paymentMethodId, payForRideModel.rideIds)
        ).map { it.toRideModel() }
    }

    /**
     * Only the gear value is wrapped in ChangeGearJson; no check of its range is made here.
     */
    override
    suspend fun changeGear(rideId: Int, changeGearModel: ChangeGearModel): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.changeGear(lang, rideId, ChangeGearJson(changeGearModel.gear)).toRideModel()
    }

    override
    suspend fun resumeRide(rideId: Int): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.resumeRide(lang, rideId).toRideModel()
    }

    override
    suspend fun retryUnlock(rideId: Int): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.retryUnlock(lang, rideId).toRideModel()
    }

    /**
     * Takes a Long ride id, unlike the Int ids of the ride commands. Each penalty goes through the
     * same toPenaltyModel that toRideModel uses for a ride's embedded penalties, so both lists
     * share one status table.
     */
    override
    suspend fun getRidePenalties(rideId: Long): List<PenaltyModel> {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.getRidePenalties(lang, rideId).map { it.toPenaltyModel() }
    }

    /**
     * Needs no language and does not suspend. LiveData.map applies the conversion on the main
     * thread for each value the source emits, so toRideModel runs there too. A null emission stays
     * null, and the source is only observed while the returned LiveData has an active observer.
     */
    override
    fun observeCurrentRide(): LiveData<RideModel?> {
        return ridesDataSource.observeCurrentRide().map {
            it?.toRideModel()
        }
    }

    /**
     * findRideById routes to getRideByUid on the data source with the same Long value.
     */
    override
    suspend fun findRideById(rideId: Long): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.getRideByUid(lang, rideId).toRideModel()
    }

    override
    suspend fun finishRide(rideId: Int): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.finishRide(lang, rideId).toRideModel()
    }

    /**
     * Every ride in the list goes through toRideModel. If any conversion throws, for example
     * inside toDate, the whole call fails; the Other fallbacks cover only unknown strings.
     */
    override
    suspend fun getRides(): List<RideModel> {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.getRides(lang).map { it.toRideModel() }
    }

    /**
     * The returned ride is converted as received; this method never sets lightsOn itself, so
     * callers must read the new light state from the result.
     */
    override
    suspend fun turnOnLight(rideId: Int): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.turnOnLight(lang, rideId).toRideModel()
    }

    override
    suspend fun turnOffLight(rideId: Int): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        return ridesDataSource.turnOffLight(lang, rideId).toRideModel()
    }

    override
    suspend fun uploadRidePhoto(rideId: Int, bitmap: Bitmap): RideModel {
        val lang = sharedPreferenceDataSource.getLanguage()
            ?: throw IllegalStateException("SharedPreference unknown state")

        // The photo is sent as a JPEG at quality 40
        val stream = ByteArrayOutputStream()
        // The bitmap is neither scaled nor recycled here. compress writes the encoded JPEG into
        // the in-memory stream, so the whole image is held in memory before upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
        // toByteArray copies the stream's buffer into a new array of exactly the written size.
        val imageBytes = stream.toByteArray()

        return ridesDataSource.uploadRidePhoto(lang, rideId, imageBytes).toRideModel()
    }

    /**
     * Unknown strings are treated differently per field. Vehicle type, rent status, parking image
     * status, price units, subscription fields and location zone keep the raw value in Other,
     * while bike model falls back to Base and protocol to Omni. For example, model "x1" and
     * protocol "x2" become VehicleModelType.Base and VehicleProtocol.Omni, whereas type "x3"
     * becomes VehicleType.Other("x3"). Null bike coordinates become 0.0, null online and reserved
     * become false, and a null totalPauseDurationSec becomes 0. The four positional null arguments
     * to VehicleModel take nothing from the JSON.
     */
    private fun RideModelJson.toRideModel(): RideModel {
        return RideModel(
            bike = VehicleModel(
                bike.id,
                bike.areaId,
                bike.cityId,
                bike.lat ?: 0.0,
                bike.lng ?: 0.0,
                bike.mac,
                when (bike.model) {
                    "mimida" ->
                        VehicleModelType.Mimida
                    "ninebot" ->
                        VehicleModelType.Ninebot
                    else ->
                        VehicleModelType.Base
                },
                bike.number,
                bike.online ?: false,
                bike.powerInPercent,
                bike.estimatedDistanceKm,
                null,
                protocol = when (bike.protocol) {
                    "jimi" ->
                        VehicleProtocol.Jimi
                    "teltonika" ->
                        VehicleProtocol.Teltonika
                    else ->
                        VehicleProtocol.Omni
                },
                null,
                reserved = bike.reserved ?: false,
                type = when (bike.type) {
                    "scooter" ->
                        VehicleType.KickScooter
                    "bike" ->
                        VehicleType.Bicycle
                    "e_bike" ->
                        VehicleType.EBicycle
                    else ->
                        VehicleType.Other(bike.type)
                },
                null,
                null,
                sKey = bike.sKey
            ),
            calories = calories,
            carbonDioxide = carbonDioxide,
            currency = currency,
            distance = distance,
            endLat = endLat,
            endLng = endLng,
            endTime = endTime?.toDate(),
            gear = gear,
            id = id,
            lightsOn = lightsOn,
            orbit = orbit,
            parkingImageStatus = when (parkingImageStatus) {
                "ATTACHED" ->
                    ParkingImageStatus.Attached
                "CAN_BE_ATTACHED" ->
                    ParkingImageStatus.CanBeAttached
                "NOT_ATTACHED" ->
                    ParkingImageStatus.NotAttached
                else ->
                    ParkingImageStatus.Other(parkingImageStatus)
            },
            parkingImageUrl = parkingImageUrl,
            pauseEndTime = pauseEndTime?.toDate(),
            pauseStartTime = pauseStartTime?.toDate(),
            paymentDetails = paymentDetails?.let {
                // Built only when paymentDetails is present. The six amounts are copied
                // positionally, so their order must follow the PaymentDetailsModel constructor.
                PaymentDetailsModel(
                    it.debitBalance,
                    it.debitCash,
                    it.debitGiftAmount,
                    it.subscriptionCost,
                    it.totalPauseCost,
                    it.unlockPrice
                )
            },
            penalties = penalties?.map {
                // A null penalties list stays null rather than becoming empty, so an absent list
                // and an empty list remain distinct.
                it.toPenaltyModel()
            },
            price = price?.let {
                // Both unit fields share one table of minutes, hours and months. A "days" value,
                // which the subscription interval table does recognise, lands in
                // DateUnitType.Other here.
                PriceModel(
                    currency = it.currency,
                    price = it.price,
                    unitCount = it.unitCount,
                    priceUnitType = when (it.unitType) {
                        "minutes" ->
                            DateUnitType.Minutes
                        "hours" ->
                            DateUnitType.Hours
                        "months" ->
                            DateUnitType.Months
                        else ->
                            DateUnitType.Other(it.unitType)
                    },
                    unlockPrice = it.unlockPrice,
                    pausePrice = it.pausePrice,
                    pauseUnitCount = it.pauseUnitCount,
                    pauseUnitCountMax = it.pauseUnitCountMax,
                    pauseUnitType = when (it.pauseUnitType) {
                        "minutes" ->
                            DateUnitType.Minutes
                        "hours" ->
                            DateUnitType.Hours
                        "months" ->
                            DateUnitType.Months
                        else ->
                            DateUnitType.Other(it.pauseUnitType)
                    }
                )
            },
            routeImageUrl = routeImageUrl,
            startLat = startLat,
            startLng = startLng,
            startTime = startTime?.toDate(),
            status = when (status) {
                "paused" ->
                    RentStatus.Paused
                "riding" ->
                    RentStatus.Riding
                "pause_on_lock" ->
                    RentStatus.PauseOnLock
                "end_not_paid" ->
                    RentStatus.EndNotPaid
                "canceled" ->
                    RentStatus.Canceled
                "paid" ->
                    RentStatus.Paid
                "failed_to_start" ->
                    RentStatus.FailedToStart
                "unlocking" ->
                    RentStatus.Unlocking
                else ->
                    RentStatus.Other(status)
            },
            subscription = subscription?.let {
                // cityName is the only subscription field given a default: null becomes an empty
                // string. The nested user subscription is built only when present, and its start
                // and end times go through toDate. intervalUnit also accepts "forever" and
                // "weeks", which the price tables send to Other.
                SubscriptionModel(
                    it.cityId,
                    it.cityName ?: "",
                    it.currency,
                    it.description,
                    it.endTime?.toDate(),
                    it.id,
                    it.price,
                    it.rideCountPerInterval,
                    it.rideDurationSec,
                    it.title,
                    it.userSubscription?.let { userSub ->
                        UserSubscriptionModel(
                            userSub.id,
                            userSub.rideCountPerInterval,
                            userSub.rideDurationSec,
                            userSub.spent,
                            userSub.startTime?.toDate(),
                            userSub.endTime?.toDate()
                        )
                    },
                    when (it.vehicleType) {
                        "scooter" ->
                            VehicleType.KickScooter
                        "bike" ->
                            VehicleType.Bicycle
                        "e_bike" ->
                            VehicleType.EBicycle
                        else ->
                            VehicleType.Other(it.vehicleType)
                    },
                    when (it.type) {
                        "free_ride_duration_without_unlock" ->
                            SubscriptionType.FreeRideDurationWithoutUnlock
                        "free_start" ->
                            SubscriptionType.FreeStart
                        "free_ride_duration" ->
                            SubscriptionType.FreeRideDuration
                        "one_time_ride" ->
                            SubscriptionType.OneTimeRide
                        "limited_ride_count" ->
                            SubscriptionType.LimitedRideCount
                        else ->
                            SubscriptionType.Other(it.type)
                    },
                    when (it.intervalUnit) {
                        "months" ->
                            DateUnitType.Months
                        "forever" ->
                            DateUnitType.Forever
                        "days" ->
                            DateUnitType.Days
                        "hours" ->
                            DateUnitType.Hours
                        "weeks" ->
                            DateUnitType.Weeks
                        else ->
                            DateUnitType.Other(it.intervalUnit)
                    },
                    it.durationBetweenRides,
                    it.durationInDays
                )
            },
            totalPauseDurationSec = totalPauseDurationSec ?: 0,
            totalRideCost = totalRideCost,
            locationZoneType = when (locationZoneType) {
                "parking_zone" ->
                    LocationZoneState.ParkingZone
                "out_of_service_zone" ->
                    LocationZoneState.OutOfServiceZone
                "none" ->
                    LocationZoneState.None
                "forbidden_zone" ->
                    LocationZoneState.ForbiddenZone
                else ->
                    LocationZoneState.Other(locationZoneType)
            },
            version = version
        )
    }

    /**
     * created goes through toDate, but paidTime is passed on as received. The wire value
     * canceled maps to PenaltyStatus.Cancelled, so a search by the wire string will not find the
     * enum name. Any other status is kept in Other.
     */
    private fun PenaltyModelJson.toPenaltyModel(): PenaltyModel {
        // The arguments are positional, so their order must follow the PenaltyModel constructor.
        // This conversion serves both getRidePenalties and the penalties embedded in a ride.
        return PenaltyModel(
            created?.toDate(),
            debitBalance,
            debitCash,
            description,
            currency,
            id,
            note,
            paidTime,
            penaltyId,
            penaltyName,
            rideId,
            when (status) {
                "pending" ->
                    PenaltyStatus.Pending
                "canceled" ->
                    PenaltyStatus.Cancelled
                "paid" ->
                    PenaltyStatus.Paid
                else ->
                    PenaltyStatus.Other(status)
            },
            totalAmount
        )
    }
}
