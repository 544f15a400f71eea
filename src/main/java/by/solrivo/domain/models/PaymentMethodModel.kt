/*
 * Describes one payment method as a Parcelize-generated parcelable; card may be null, and _default
 * is mutable.
 */
package by.solrivo.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodModel(
    val card: PaymentCardModel?,
    var _default: Boolean,
    val id: Int,
    val paymentSystem: PaymentSystemType,
    val paymentType: PaymentMethodType,
): Parcelable
