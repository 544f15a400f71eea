/*
 * Models payment card kinds as a closed set: nine singleton objects plus Other, which carries a
 * free-form type string. Each subtype is made Parcelable by hand. A singleton writes one
 * placeholder int, and its creator reads that int back and returns the same instance, so identity
 * survives a parcel round trip. Other writes and reads its string instead. On restore, the
 * subtype's CREATOR is looked up on its concrete class.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Declares no parcel members itself; each subtype supplies its own, so a when over this type has
 * ten cases: the nine objects and Other.
 */
sealed class PaymentCardType : Parcelable {

    object MasterCard : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        /**
         * Writes a single int that carries no data; the creator reads it back but ignores its
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<MasterCard> {
            override fun createFromParcel(parcel: Parcel): MasterCard {
                // Consumes the placeholder int so the read position matches what writeToParcel
                // wrote; skipping it would shift every later read in the same parcel.
                parcel.readInt()
                // Returns the existing singleton rather than a new instance, so equality and when
                // checks still match after restore.
                return MasterCard
            }
            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<MasterCard?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel pattern as MasterCard: one placeholder int out, one int read back, singleton
     * returned.
     */
    object Visa : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<Visa> {
            override fun createFromParcel(parcel: Parcel): Visa {
                parcel.readInt()
                return Visa
            }
            override fun newArray(size: Int): Array<Visa?> = arrayOfNulls(size)
        }
    }

    object BelCard : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<BelCard> {
            override fun createFromParcel(parcel: Parcel): BelCard {
                parcel.readInt()
                return BelCard
            }
            override fun newArray(size: Int): Array<BelCard?> = arrayOfNulls(size)
        }
    }

    object AMEX : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<AMEX> {
            override fun createFromParcel(parcel: Parcel): AMEX {
                parcel.readInt()
                return AMEX
            }
            override fun newArray(size: Int): Array<AMEX?> = arrayOfNulls(size)
        }
    }

    object DCL : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<DCL> {
            override fun createFromParcel(parcel: Parcel): DCL {
                parcel.readInt()
                return DCL
            }
            override fun newArray(size: Int): Array<DCL?> = arrayOfNulls(size)
        }
    }

    object JCB : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<JCB> {
            override fun createFromParcel(parcel: Parcel): JCB {
                parcel.readInt()
                return JCB
            }
            override fun newArray(size: Int): Array<JCB?> = arrayOfNulls(size)
        }
    }

    object ApplePay : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplePay> {
            override fun createFromParcel(parcel: Parcel): ApplePay {
                parcel.readInt()
                return ApplePay
            }
            override fun newArray(size: Int): Array<ApplePay?> = arrayOfNulls(size)
        }
    }

    object SamsungPay : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<SamsungPay> {
            override fun createFromParcel(parcel: Parcel): SamsungPay {
                parcel.readInt()
                return SamsungPay
            }
            override fun newArray(size: Int): Array<SamsungPay?> = arrayOfNulls(size)
        }
    }

    /**
     * Last singleton; a new one must copy this whole block, including CREATOR, or restoring it
     * from a parcel fails.
     */
    object GooglePay : PaymentCardType(), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR = object : Parcelable.Creator<GooglePay> {
            override fun createFromParcel(parcel: Parcel): GooglePay {
                parcel.readInt()
                return GooglePay
            }
            override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds any card type not covered by the singletons; as a data class, two Other values with
     * equal strings compare equal.
     */
    data class Other(val paymentType: String) : PaymentCardType(), Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes only the string; paymentType is non-null, so a null is never written here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(paymentType)
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                // Reads the string from the same position it was written; a null read makes !!
                // throw NullPointerException instead of building Other.
                override fun createFromParcel(parcel: Parcel): Other = Other(parcel.readString()!!)
                override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
            }
        }
    }
}
