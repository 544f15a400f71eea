/*
 * Gives the payment models a shared Parcelable base. Its parcel form is a single int marker;
 * reading skips that int and returns a new empty instance, so no state passes through the parcel.
 */
package by.solrivo.ui.screens.payment.models

import android.os.Parcel
import android.os.Parcelable

open class BasePaymentModel() : Parcelable {
  companion object CREATOR : Parcelable.Creator<BasePaymentModel> {
    override fun createFromParcel(parcel: Parcel): BasePaymentModel {
      parcel.readInt()
      return BasePaymentModel()
    }

    override fun newArray(size: Int): Array<BasePaymentModel?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }
}
