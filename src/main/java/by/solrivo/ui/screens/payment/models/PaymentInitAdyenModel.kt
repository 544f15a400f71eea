/*
 * Holds two URLs for one payment step and carries them through an Android Parcel. writeToParcel
 * and createFromParcel must keep the same field order, and toString prints both values in
 * data-class style.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentInitAdyenModel(
  val url: String,
  val resultUrl: String
) : BasePaymentModel() {
  override fun toString(): String = buildString {
    append("PaymentInitAdyenModel(url=").append(url).append(", resultUrl=").append(resultUrl).append(')')
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    parcel.writeString(resultUrl)
  }

  companion object CREATOR : Parcelable.Creator<PaymentInitAdyenModel> {
    /**
     * Reads url and then resultUrl, in the order writeToParcel wrote them; a null string in either
     * slot throws at the !! check.
     */
    override fun createFromParcel(parcel: Parcel): PaymentInitAdyenModel {
      return PaymentInitAdyenModel(
        url = parcel.readString()!!,
        resultUrl = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentInitAdyenModel?> {
      return arrayOfNulls(size)
    }
  }
}
