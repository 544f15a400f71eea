/*
 * Describes one report whose optional fields can be filled in step by step, plus a growable list
 * of image ids, and writes it into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, since a Parcel has no field
 * names and a mismatch shifts every later read. Strings go in directly, nullable numbers go behind
 * an int flag, and the image list goes behind its length.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReportModel(
    var address: String? = null,
    var categoryId: Int? = null,
    var description: String? = null,
    val imageIds: MutableList<Long> = mutableListOf(),
    var latitude: Double? = null,
    var longitude: Double? = null,
    var number: String? = null,
    val rideId: Long? = null,
    var typeId: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // also returns its non-null receiver, so the elvis branch runs only when categoryId is
        // null: 5 is written as 1 then 5, and null as a single 0.
        categoryId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        // The length goes first so the reader knows how many longs follow; an empty list writes
        // just 0.
        parcel.writeInt(imageIds.size)
        for (element in imageIds) {
            parcel.writeLong(element)
        }
        latitude?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        longitude?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(number)
        rideId?.also {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        typeId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportModel> {
        override fun createFromParcel(parcel: Parcel): ReportModel {
            val address = parcel.readString()
            // nullable values are preceded by a presence flag (0 = null)
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val size = parcel.readInt()
            val imageIds = ArrayList<Long>(size)
            repeat(size) {
                imageIds.add(parcel.readLong())
            }
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val number = parcel.readString()
            val rideId = if (parcel.readInt() == 0) null else parcel.readLong()
            val typeId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The positional arguments follow the constructor's field order.
            return ReportModel(address, categoryId, description, imageIds, latitude, longitude, number, rideId, typeId)
        }

        override fun newArray(size: Int): Array<ReportModel?> {
            return arrayOfNulls(size)
        }
    }
}
