/*
 * Lets the payment system travel through Android Parcels as one of six data-less singleton
 * objects. Every object uses the same pattern: it writes one int, and its static CREATOR reads
 * that int back and returns the same instance. The sealed class has no CREATOR of its own, so a
 * Parcel has to record the concrete class, as writeParcelable does, for reading to find the right
 * object. Identity is never checked against the stored value.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentSystemType : Parcelable {
    object Assist: PaymentSystemType(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int is always 1 and carries no meaning; it gives each Creator a fixed value to
            // consume, so the read and the write use the same number of bytes.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Assist> {
            // The int is read and thrown away; the result is always the singleton, so the value
            // read has no effect.
            override fun createFromParcel(input: Parcel): Assist = Assist.also { input.readInt() }
            override fun newArray(size: Int): Array<Assist?> = arrayOfNulls(size)
        }
    }

    object Adyen: PaymentSystemType(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Adyen> {
            override fun createFromParcel(input: Parcel): Adyen = Adyen.also { input.readInt() }
            override fun newArray(size: Int): Array<Adyen?> = arrayOfNulls(size)
        }
    }

    object Linqpay: PaymentSystemType(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Linqpay> {
            override fun createFromParcel(input: Parcel): Linqpay = Linqpay.also { input.readInt() }
            override fun newArray(size: Int): Array<Linqpay?> = arrayOfNulls(size)
        }
    }

    object Stripe: PaymentSystemType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Stripe> {
            override fun createFromParcel(input: Parcel): Stripe = Stripe.also { input.readInt() }
            override fun newArray(size: Int): Array<Stripe?> = arrayOfNulls(size)
        }
    }

    object Fondy: PaymentSystemType(){
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Fondy> {
            override fun createFromParcel(input: Parcel): Fondy = Fondy.also { input.readInt() }
            override fun newArray(size: Int): Array<Fondy?> = arrayOfNulls(size)
        }
    }

    /**
     * Other follows the same pattern; any new object must add both writeToParcel and a matching
     * CREATOR to be readable.
     */
    object Other: PaymentSystemType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Other> {
            override fun createFromParcel(input: Parcel): Other = Other.also { input.readInt() }
            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }
}
