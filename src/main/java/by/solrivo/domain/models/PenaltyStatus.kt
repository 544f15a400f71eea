package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PenaltyStatus : Parcelable {

    @Parcelize
    object Pending : PenaltyStatus()

    @Parcelize
    object Paid : PenaltyStatus()

    @Parcelize
    object Cancelled : PenaltyStatus()

    /**
     * Any other status string from the server, kept as it came.
     */
    @Parcelize
    data class Other(val status: String) : PenaltyStatus()
}
