/*
 * Holds a user's balance amounts and auto top-up settings and passes them through an Android
 * Parcel. writeToParcel writes six values in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so any change to one must be mirrored in the other.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UserBalanceModel(val autoTopUp: Boolean, val autoTopUpAmount: Float, val currency: String, val giftMoney: Float, val minimalStartRideAmount: Float, val money: Float) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (autoTopUp) 1 else 0) // преобразуем Boolean в Int
        out.writeFloat(autoTopUpAmount)
        out.writeString(currency)
        out.writeFloat(giftMoney)
        out.writeFloat(minimalStartRideAmount)
        out.writeFloat(money)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBalanceModel> {
            // Any nonzero int becomes true. The !! throws NullPointerException if the currency
            // slot holds a null string.
            override fun createFromParcel(parcel: Parcel): UserBalanceModel =
                UserBalanceModel(
                    parcel.readInt() != 0, // true if read not 0
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )

            override fun newArray(size: Int): Array<UserBalanceModel?> = arrayOfNulls(size)
        }
    }
}
