/*
 * Holds one subscription offer: its city, price, ride limits and kind, plus the user's own
 * subscription if there is one. It converts to and from an Android Parcel. A Parcel stores no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order with the same types. Moving a field on one side only breaks every read after it.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class SubscriptionModel(
    val cityId: Int,
    val cityName: String,
    val currency: String,
    val description: String,
    val endTime: Date?,
    val id: Int,
    val price: Float,
    val rideCountPerInterval: Int,
    val rideDurationSec: Int,
    val title: String,
    val userSubscription: UserSubscriptionModel?,
    val vehicleType: VehicleType,
    val type: SubscriptionType,
    val intervalUnit: DateUnitType,
    val durationBetweenRides: Int,
    val durationInDays: Int
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<SubscriptionModel> {

            // Reads fields in exactly the order writeToParcel wrote them. The !! on strings and
            // parcelables throws if the parcel held null there.
            override fun createFromParcel(`in`: Parcel) =
                SubscriptionModel(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readSerializable() as Date?,
                    `in`.readInt(),
                    `in`.readFloat(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readString()!!,
                    if (`in`.readInt() == 0) null else UserSubscriptionModel.CREATOR.createFromParcel(
                        `in`
                    ),
                    `in`.readParcelable<VehicleType>(SubscriptionModel::class.java.classLoader)!!,
                    `in`.readParcelable<SubscriptionType>(SubscriptionModel::class.java.classLoader)!!,
                    `in`.readParcelable<DateUnitType>(SubscriptionModel::class.java.classLoader)!!,
                    `in`.readInt(),
                    `in`.readInt()
                )

            override fun newArray(size: Int): Array<SubscriptionModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cityId)
        dest.writeString(cityName)
        dest.writeString(currency)
        dest.writeString(description)
        // endTime may be null. writeSerializable accepts null, and readSerializable then returns
        // null.
        dest.writeSerializable(endTime)
        dest.writeInt(id)
        dest.writeFloat(price)
        dest.writeInt(rideCountPerInterval)
        dest.writeInt(rideDurationSec)
        dest.writeString(title)
        // A 0/1 flag records whether a user subscription follows. Its fields are written inline by
        // its own writeToParcel, not by writeParcelable, so no class name is stored.
        // createFromParcel must therefore call UserSubscriptionModel.CREATOR directly.
        if (userSubscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userSubscription.writeToParcel(dest, flags)
        }
        // writeParcelable stores the concrete class name first, so readParcelable picks the
        // matching subclass CREATOR for these types.
        dest.writeParcelable(vehicleType, flags)
        dest.writeParcelable(type, flags)
        dest.writeParcelable(intervalUnit, flags)
        dest.writeInt(durationBetweenRides)
        dest.writeInt(durationInDays)
    }
}
