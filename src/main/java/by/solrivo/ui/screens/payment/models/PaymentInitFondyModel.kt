/*
 * Holds a checkout URL and a result URL for one payment step and carries them through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order, and toString prints
 * both values in data-class style.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentInitFondyModel(
  val checkoutUrl: String,
  val resultUrl: String
) : BasePaymentModel() {
  override fun toString(): String = buildString {
    append("PaymentInitFondyModel(checkoutUrl=").append(checkoutUrl).append(", resultUrl=").append(resultUrl).append(')')
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(checkoutUrl)
    parcel.writeString(resultUrl)
  }

  companion object CREATOR : Parcelable.Creator<PaymentInitFondyModel> {
    /**
     * Reads checkoutUrl and then resultUrl, in write order; a null string throws at the !! check.
     */
    override fun createFromParcel(parcel: Parcel): PaymentInitFondyModel {
      return PaymentInitFondyModel(
        checkoutUrl = parcel.readString()!!,
        resultUrl = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentInitFondyModel?> {
      return arrayOfNulls(size)
    }
  }
}
