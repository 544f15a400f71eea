/*
 * Lets a payment method travel through Android Parcels as either the singleton Card or an Other
 * holding a type string. Each variant writes its own payload and has its own static CREATOR, so a
 * Parcel that records the concrete class restores that exact subtype.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentMethodType : Parcelable {
    object Card: PaymentMethodType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Card has no data, so this int is its whole payload; createFromParcel reads it back
            // and returns the same Card instance.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(input: Parcel): Card = Card.also { input.readInt() }
            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
    data class Other(val paymentType: String): PaymentMethodType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                // paymentType is non-null, so a valid write never stores null here; the !! throws
                // if a parcel has null at this spot.
                override fun createFromParcel(input: Parcel) = Other(input.readString()!!)
                override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
            }
        }
    }
}
