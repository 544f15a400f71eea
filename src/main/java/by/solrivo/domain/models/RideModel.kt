/*
 * Carries one ride's data and copies it into and out of an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * is read back by position, not by name. Most nullable numbers and nested models are written as an
 * int flag (0 for null, 1 for present) followed by the value only when present. The nested
 * vehicle, payment, penalty, price and subscription models write their own data into the same
 * stream, so their own read and write order must also stay in step.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * loadingStatus defaults to Loaded only when the constructor is called without it; a parcel always
 * carries the value explicitly.
 */
data class RideModel(
    val bike: VehicleModel,
    val calories: Float?,
    val carbonDioxide: Float?,
    val currency: String,
    val distance: Int,
    val endLat: Double?,
    val endLng: Double?,
    val endTime: Date?,
    val gear: Int?,
    val id: Int,
    val lightsOn: Boolean?,
    val orbit: String?,
    val parkingImageStatus: ParkingImageStatus?,
    val parkingImageUrl: String?,
    val pauseEndTime: Date?,
    val pauseStartTime: Date?,
    val paymentDetails: PaymentDetailsModel?,
    val penalties: List<PenaltyModel>?,
    val price: PriceModel?,
    val routeImageUrl: String?,
    val startLat: Double,
    val startLng: Double,
    val startTime: Date?,
    val status: RentStatus,
    val loadingStatus: LoadingStatus = LoadingStatus.Loaded,
    val subscription: SubscriptionModel?,
    val totalPauseDurationSec: Int,
    val totalRideCost: Float,
    val locationZoneType: LocationZoneState,
    val version: Long?
) : Parcelable {
    /**
     * Named CREATOR so the Android framework finds the creator it needs to rebuild a RideModel
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RideModel> {
        override fun createFromParcel(parcel: Parcel): RideModel {
            // Reads each field in the order writeToParcel wrote it. For example, calories written
            // as null leaves flag 0, so only that int is read and calories becomes null. A flag of
            // 1 means the float that follows is read as well.
            return RideModel(
                bike = VehicleModel.CREATOR.createFromParcel(parcel),
                calories = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                carbonDioxide = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                currency = parcel.readString()!!,
                distance = parcel.readInt(),
                endLat = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                endLng = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                endTime = parcel.readSerializable() as Date?,
                gear = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                id = parcel.readInt(),
                lightsOn = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                orbit = parcel.readString(),
                parkingImageStatus = parcel.readParcelable(RideModel::class.java.classLoader),
                parkingImageUrl = parcel.readString(),
                pauseEndTime = parcel.readSerializable() as Date?,
                pauseStartTime = parcel.readSerializable() as Date?,
                paymentDetails = parcel.readInt().let {
                    // Gets the creator through kotlinx.parcelize's parcelableCreator, while the
                    // other nested models use their CREATOR objects directly.
                    if (it == 0) null else parcelableCreator<PaymentDetailsModel>().createFromParcel(
                        parcel
                    )
                },
                penalties = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // After the presence flag comes an element count, then that many penalty
                        // records. For example, flag 1, count 2, then two penalties. An empty list
                        // is stored as flag 1, count 0 and comes back as an empty list, not null.
                        val readInt = parcel.readInt()
                        val list = ArrayList<PenaltyModel>(readInt)
                        for (i in 0 until readInt) {
                            list.add(PenaltyModel.CREATOR.createFromParcel(parcel))
                        }

                        list
                    }
                },
                price = parcel.readInt()
                    .let { if (it == 0) null else PriceModel.CREATOR.createFromParcel(parcel) },
                routeImageUrl = parcel.readString(),
                startLat = parcel.readDouble(),
                startLng = parcel.readDouble(),
                startTime = parcel.readSerializable() as Date?,
                status = parcel.readParcelable(RideModel::class.java.classLoader)!!,
                loadingStatus = parcel.readParcelable(RideModel::class.java.classLoader)!!,
                subscription = parcel.readInt().let {
                    // Subscription data is only read when writeToParcel stored flag 1 ahead of it.
                    if (it == 0) {
                        null
                    } else {
                        SubscriptionModel.CREATOR.createFromParcel(parcel)
                    }
                },
                totalPauseDurationSec = parcel.readInt(),
                totalRideCost = parcel.readFloat(),
                locationZoneType = parcel.readParcelable(RideModel::class.java.classLoader)!!,
                version = parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        /**
         * Returns an array of nulls that the framework fills when it rebuilds arrays of rides.
         */
        override fun newArray(size: Int): Array<RideModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, which means the parcel content has no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the format that createFromParcel depends on. Adding, removing or
     * moving a field means changing both methods the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bike.writeToParcel(parcel, flags)
        parcel.writeInt(if (calories == null) 0 else 1)
        calories?.let { parcel.writeFloat(it) }

        parcel.writeInt(if (carbonDioxide == null) 0 else 1)
        carbonDioxide?.let { parcel.writeFloat(it) }

        parcel.writeString(currency)
        parcel.writeInt(distance)

        parcel.writeInt(if (endLat == null) 0 else 1)
        endLat?.let { parcel.writeDouble(it) }

        parcel.writeInt(if (endLng == null) 0 else 1)
        endLng?.let { parcel.writeDouble(it) }

        // Dates are written with writeSerializable without a flag, because that call accepts null
        // and readSerializable returns it as null.
        parcel.writeSerializable(endTime)

        parcel.writeInt(if (gear == null) 0 else 1)
        gear?.let { parcel.writeInt(it) }

        parcel.writeInt(id)

        parcel.writeInt(if (lightsOn == null) 0 else 1)
        // Stored as flag plus 1/0, so null, false and true each survive the round trip.
        lightsOn?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeString(orbit)
        // Has no presence flag, because writeParcelable writes null itself. On read, only this
        // parcelable may come back null; status, loadingStatus and locationZoneType are forced
        // non-null with !!.
        parcel.writeParcelable(parkingImageStatus, flags)
        parcel.writeString(parkingImageUrl)

        parcel.writeSerializable(pauseEndTime)
        parcel.writeSerializable(pauseStartTime)

        parcel.writeInt(if (paymentDetails == null) 0 else 1)
        paymentDetails?.let { it.writeToParcel(parcel, flags) }

        parcel.writeInt(if (penalties == null) 0 else 1)
        penalties?.let {
            // The count must come before the elements so the reader knows how many penalties to
            // rebuild.
            parcel.writeInt(it.size)
            it.forEach { penaltyModel ->
                penaltyModel.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (price == null) 0 else 1)
        price?.let { it.writeToParcel(parcel, flags) }

        parcel.writeString(routeImageUrl)
        parcel.writeDouble(startLat)
        parcel.writeDouble(startLng)
        parcel.writeSerializable(startTime)

        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(loadingStatus, flags)

        parcel.writeInt(if (subscription == null) 0 else 1)
        subscription?.let { it.writeToParcel(parcel, flags) }

        parcel.writeInt(totalPauseDurationSec)
        parcel.writeFloat(totalRideCost)

        parcel.writeParcelable(locationZoneType, flags)

        // version is a Long, so the flag is followed by writeLong, which readLong matches on the
        // read side.
        parcel.writeInt(if (version == null) 0 else 1)
        version?.let { parcel.writeLong(it) }
    }

}
