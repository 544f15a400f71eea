/*
 * Wraps a list of rides so the whole list can travel as one Parcelable, stored as a count followed
 * by each ride in list order.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Rides(
    val rides: List<RideModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rides.size)
        rides.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rides> {
        override fun createFromParcel(parcel: Parcel): Rides {
            val size = parcel.readInt()
            val rides = ArrayList<RideModel>(size)
            repeat(size) {
                // Each call consumes one ride's data from the current parcel position, so the
                // rides must sit back to back as written above.
                rides.add(RideModel.CREATOR.createFromParcel(parcel))
            }
            return Rides(rides)
        }

        override fun newArray(size: Int): Array<Rides?> {
            return arrayOfNulls(size)
        }
    }
}
