/*
 * Pairs a bonus type with its Float value as a Parcelable.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParkingBonusModel(
    val type: ParkingBonusType,
    val value:Float
) : Parcelable
