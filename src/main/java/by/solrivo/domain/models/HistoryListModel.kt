/*
 * Summarizes one past rental for a history list and writes it to a Parcel. The nested
 * parkingImageStatus and status objects are written as Parcelables. createFromParcel reads every
 * field back in write order and resolves both nested objects with this class's class loader.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class HistoryListModel(
    val currency: String,
    val id: Long,
    val parkingImageStatus: ParkingImageStatus?,
    val routeImageUrl: String?,
    val startTime: String?,
    val totalRideCost: Float,
    val status: RentStatus,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        out.writeLong(id)
        // writeParcelable accepts null, so an absent parkingImageStatus comes back as null.
        out.writeParcelable(parkingImageStatus, flags)
        out.writeString(routeImageUrl)
        out.writeString(startTime)
        out.writeFloat(totalRideCost)
        out.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryListModel> =
            object : Parcelable.Creator<HistoryListModel> {
                override fun createFromParcel(parcel: Parcel): HistoryListModel {
                    // currency and status are non-null, so a null read for either makes the !!
                    // throw; routeImageUrl and startTime may stay null.
                    return HistoryListModel(
                        currency =  parcel.readString()!!,
                        id =  parcel.readLong(),
                        parkingImageStatus = parcel.readParcelable(HistoryListModel::class.java.classLoader),
                        routeImageUrl = parcel.readString(),
                        startTime = parcel.readString(),
                        totalRideCost = parcel.readFloat(),
                        status = parcel.readParcelable(HistoryListModel::class.java.classLoader)!!,

                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<HistoryListModel>(size)
            }
    }
}
