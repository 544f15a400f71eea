/*
 * Closed set of parking image statuses, all Parcelable, with three fixed singleton cases.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ParkingImageStatus : Parcelable {

    @Parcelize
    object NotAttached : ParkingImageStatus()

    @Parcelize
    object CanBeAttached : ParkingImageStatus()

    @Parcelize
    object Attached : ParkingImageStatus()

    /**
     * Unlike the zone state's Other, this string may be null.
     */
    @Parcelize
    data class Other(val parkingImageStatus: String?) : ParkingImageStatus()
}
