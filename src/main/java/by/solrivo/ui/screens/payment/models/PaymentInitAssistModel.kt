/*
 * Holds the amount, currency, redirect URLs, identifiers and base URL for one payment, and carries
 * all eight fields through an Android Parcel in one fixed order. toString builds a query string
 * from every field except paymentBaseUrl. paymentBaseUrl is the only field that can be reassigned
 * after construction.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentInitAssistModel(
  val amount: Float,
  val currency: String,
  var paymentBaseUrl: String,
  val paymentMerchantId: String,
  val redirectFailUrl: String,
  val redirectSuccessUrl: String,
  val tradeId: String,
  val userId: String
) : BasePaymentModel() {
  // Formats the fields as a query string of key=value pairs.
  override fun toString(): String = buildString {
    append("Merchant_ID=").append(paymentMerchantId)
    append("&CustomerNumber=").append(userId)
    append("&OrderCurrency=").append(currency)
    // The amount is appended as Float text, so 10f becomes "10.0" and 12.5f becomes "12.5".
    append("&OrderAmount=").append(amount)
    append("&URL_RETURN_OK=").append(redirectSuccessUrl)
    append("&URL_RETURN_NO=").append(redirectFailUrl)
    append("&OrderNumber=").append(tradeId)
  }

  /**
   * createFromParcel reads in exactly this order; adding, removing or moving a field means
   * changing both methods the same way.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(amount)
    parcel.writeString(currency)
    parcel.writeString(paymentBaseUrl)
    parcel.writeString(paymentMerchantId)
    parcel.writeString(redirectFailUrl)
    parcel.writeString(redirectSuccessUrl)
    parcel.writeString(tradeId)
    parcel.writeString(userId)
  }

  companion object CREATOR : Parcelable.Creator<PaymentInitAssistModel> {
    override fun createFromParcel(parcel: Parcel): PaymentInitAssistModel {
      // Named arguments are evaluated in source order, so each read takes the next value written;
      // a null string in any slot throws at its !! check.
      return PaymentInitAssistModel(
        amount = parcel.readFloat(),
        currency = parcel.readString()!!,
        paymentBaseUrl = parcel.readString()!!,
        paymentMerchantId = parcel.readString()!!,
        redirectFailUrl = parcel.readString()!!,
        redirectSuccessUrl = parcel.readString()!!,
        tradeId = parcel.readString()!!,
        userId = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PaymentInitAssistModel?> {
      return arrayOfNulls(size)
    }
  }
}
