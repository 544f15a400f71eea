/*
 * Holds a report category's input-requirement flags, display text and nested report types, and
 * flattens it to and from a Parcel. Both directions walk the fields in one fixed order, so a new
 * field must be added at the same position in each.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ReportCategoryModel(
    val addressRequired: Boolean,
    val bikeNumberRequired: Boolean,
    val descriptionRequired: Boolean,
    val photoRequired: Boolean,
    val iconUrl: String,
    val id: Int,
    val name: String,
    val description: String,
    val types: List<ReportTypeModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0 and read back as readInt() != 0, so any nonzero value
        // reads as true.
        parcel.writeInt(if (addressRequired) 1 else 0)
        parcel.writeInt(if (bikeNumberRequired) 1 else 0)
        parcel.writeInt(if (descriptionRequired) 1 else 0)
        parcel.writeInt(if (photoRequired) 1 else 0)
        parcel.writeString(iconUrl)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The list is written as a count followed by each element's fields, with no class name.
        // For example, two types give 2 followed by two ReportTypeModel blocks, and a count of 0
        // reads back as an empty list.
        parcel.writeInt(types.size)
        types.forEach { type ->
            type.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportCategoryModel> {
        override fun createFromParcel(parcel: Parcel): ReportCategoryModel = ReportCategoryModel(
            addressRequired = parcel.readInt() != 0,
            bikeNumberRequired = parcel.readInt() != 0,
            descriptionRequired = parcel.readInt() != 0,
            photoRequired = parcel.readInt() != 0,
            iconUrl = parcel.readString()!!,
            id = parcel.readInt(),
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            types = arrayListOf<ReportTypeModel>().also { target ->
                parcel.readInt().also { count ->
                    repeat(count) {
                        // Elements are read through ReportTypeModel.CREATOR directly, matching
                        // type.writeToParcel, since no per-element header exists to choose a
                        // creator.
                        target.add(ReportTypeModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<ReportCategoryModel?> = arrayOfNulls(size)
    }
}
