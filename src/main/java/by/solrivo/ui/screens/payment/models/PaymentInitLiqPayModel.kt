/*
 * Holds a checkout URL, a data value, its signature and a result URL, and carries all four through
 * an Android Parcel in one fixed order. toString builds a query string from data and signature
 * only.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentInitLiqPayModel(
  val checkoutUrl: String,
  val data: String,
  val signature: String,
  val resultUrl: String
) : BasePaymentModel() {
  // Formats data and signature as a query string of key=value pairs.
  override fun toString(): String = buildString {
    // For example, data "abc" and signature "xyz" give "data=abc&signature=xyz"; checkoutUrl and
    // resultUrl are left out.
    append("data=").append(data).append("&").append("signature=").append(signature)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(checkoutUrl)
    parcel.writeString(data)
    parcel.writeString(signature)
    parcel.writeString(resultUrl)
  }

  companion object CREATOR : Parcelable.Creator<PaymentInitLiqPayModel> {
    override fun createFromParcel(parcel: Parcel): PaymentInitLiqPayModel {
      // Reads the four strings in the order writeToParcel wrote them; a null string in any slot
      // throws at its !! check.
      return PaymentInitLiqPayModel(
        checkoutUrl = parcel.readString()!!,
        data = parcel.readString()!!,
        signature = parcel.readString()!!,
        resultUrl = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentInitLiqPayModel?> {
      return arrayOfNulls(size)
    }
  }
}
