/*
 * Holds a report type's numeric id and name and writes them to a Parcel as an int followed by a
 * string, read back in the same order.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReportTypeModel(
    val id: Int,
    val name: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTypeModel> {
        override fun createFromParcel(parcel: Parcel): ReportTypeModel {
            // The !! throws NullPointerException if the string read at this position is null.
            return ReportTypeModel(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ReportTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
