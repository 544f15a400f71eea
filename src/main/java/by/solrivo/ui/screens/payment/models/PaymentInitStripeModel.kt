/*
 * Holds a token plus cancel and success URLs for one payment step and carries them through an
 * Android Parcel. writeToParcel and createFromParcel must keep the same field order, and toString
 * prints all three values in data-class style.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentInitStripeModel(
  val token: String,
  val cancelUrl: String,
  val successUrl: String,
) : BasePaymentModel() {
  override fun toString(): String = buildString {
    append("PaymentInitStripeModel(token=").append(token).append(", cancelUrl=").append(cancelUrl)
      .append(", successUrl=").append(successUrl).append(')')
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(token)
    parcel.writeString(cancelUrl)
    parcel.writeString(successUrl)
  }

  companion object CREATOR : Parcelable.Creator<PaymentInitStripeModel> {
    /**
     * Reads token, cancelUrl and successUrl in write order; a null string in any slot throws at
     * its !! check.
     */
    override fun createFromParcel(parcel: Parcel): PaymentInitStripeModel {
      return PaymentInitStripeModel(
        token = parcel.readString()!!,
        cancelUrl = parcel.readString()!!,
        successUrl = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentInitStripeModel?> {
      return arrayOfNulls(size)
    }
  }
}
