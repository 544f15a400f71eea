/*
 * Holds a parcelable set of payment figures, with Parcelize generating the parcel code; only
 * subscriptionCost may be null.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDetailsModel(
    val debitBalance: Float,
    val debitCash: Float,
    val debitGiftAmount: Float,
    val subscriptionCost: Float?,
    val totalPauseCost: Float,
    val unlockPrice: Float,
): Parcelable
