/*
 * Holds a latitude/longitude pair and parcels it as two doubles, latitude first. createFromParcel
 * reads them in that same order, so reordering only one side would silently swap the coordinates.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> =
            object : Parcelable.Creator<LocationModel> {
                override fun createFromParcel(parcel: Parcel) = LocationModel(
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble()
                )

                override fun newArray(size: Int) = arrayOfNulls<LocationModel>(size)
            }
    }
}
