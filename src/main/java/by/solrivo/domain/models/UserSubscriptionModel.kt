/*
 * Carries one user subscription through an Android Parcel: its id, ride limits, a spent flag and
 * optional start and end dates. writeToParcel and CREATOR.createFromParcel must keep the same
 * six-field order. The dates use Java serialization, which can write a null, so an absent date
 * comes back as null.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class UserSubscriptionModel(
    val id: Int,
    val rideCountPerInterval: Int,
    val rideDurationSec: Int,
    val spent: Boolean,
    val startTime: Date?,
    val endTime: Date?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(rideCountPerInterval)
        out.writeInt(rideDurationSec)
        out.writeInt(if (spent) 1 else 0) // Convert Boolean to Int
        // Date is Serializable, so writeSerializable can store it, and a null is written as a null
        // marker.
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSubscriptionModel> {
            override fun createFromParcel(parcel: Parcel): UserSubscriptionModel =
                UserSubscriptionModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0, // true if read not 0 (for Boolean)
                    parcel.readSerializable() as Date?, // Nullable
                    parcel.readSerializable() as Date?  // Nullable
                )

            override fun newArray(size: Int): Array<UserSubscriptionModel?> = arrayOfNulls(size)
        }
    }
}
