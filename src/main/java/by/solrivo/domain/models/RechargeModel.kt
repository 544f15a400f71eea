/*
 * Holds a recharge amount, its bonus amount and a currency string, and lets Android pass them
 * between components by writing all three into a Parcel and rebuilding them in that order.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RechargeModel(
    val amount: Float,
    val bonusAmount: Float,
    val currency: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(amount)
        parcel.writeFloat(bonusAmount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeModel> {
        /**
         * Reads the two floats and then the string in the order writeToParcel wrote them, so the
         * first float read becomes amount and the second becomes bonusAmount.
         */
        override fun createFromParcel(parcel: Parcel): RechargeModel {
            return RechargeModel(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RechargeModel?> {
            return arrayOfNulls(size)
        }
    }
}
