/*
 * Parcelable card details; the number and expiration date are plain strings, not parsed here.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardModel(
        val cardNumber: String,
        val cardType: PaymentCardType,
        val expirationDate: String
) : Parcelable
