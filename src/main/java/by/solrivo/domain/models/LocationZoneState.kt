/*
 * Closed set of location zone states, all Parcelable so any case can be passed through Android
 * bundles and intents.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LocationZoneState : Parcelable {

    @Parcelize
    object None : LocationZoneState()

    @Parcelize
    object ParkingZone : LocationZoneState()

    @Parcelize
    object ForbiddenZone : LocationZoneState()

    @Parcelize
    object OutOfServiceZone : LocationZoneState()

    /**
     * Keeps a raw zone type string; equality compares that string.
     */
    @Parcelize
    data class Other(val locationZoneType: String) : LocationZoneState()
}
