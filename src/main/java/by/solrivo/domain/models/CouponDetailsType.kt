/*
 * Models a coupon's details kind as a closed set: two singleton cases, plus Other carrying any
 * label that is not recognised. Each case implements Parcelable by hand. A singleton writes a
 * one-int marker, and its CREATOR reads that marker back and discards it before returning the same
 * object. Other round-trips its string. The written data holds no subtype tag, so a reader must
 * use the CREATOR that matches the class that was written.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class CouponDetailsType: Parcelable {

    object Money: CouponDetailsType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker only keeps the write and the read symmetric; its value carries no
            // meaning.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {
            override fun createFromParcel(`in`: Parcel): Money {
                `in`.readInt()
                return Money
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Subscription: CouponDetailsType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(`in`: Parcel): Subscription {
                `in`.readInt()
                return Subscription
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class Other(val couponDetailsType: String): CouponDetailsType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(couponDetailsType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(`in`: Parcel): Other {
                    // A null string in the parcel throws here, because the label is non-null.
                    return Other(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
