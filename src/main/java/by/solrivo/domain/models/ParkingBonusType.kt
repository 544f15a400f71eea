/*
 * Models the kinds of parking bonus as seven singleton objects plus Other, which carries an area
 * type string, and makes each of them parcelable. Each singleton writes one int and reads it back
 * only to keep the parcel position in step, then returns its single instance, so identity holds
 * after a round trip. Other writes and reads its string.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Declares no Parcelable members itself, so each of the eight variants implements
 * describeContents, writeToParcel and CREATOR on its own.
 */
sealed class ParkingBonusType(): Parcelable {
    object NONE: ParkingBonusType() {
        override fun describeContents(): Int = 0

        /**
         * The int carries no data, but createFromParcel reads it back; the write and the read must
         * stay paired or later fields in the same parcel would shift.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NONE> {
            // Returns the existing NONE instance, so equality checks and when-branches still match
            // after unparceling.
            override fun createFromParcel(parcel: Parcel): NONE {
                parcel.readInt()
                return NONE
            }

            override fun newArray(parcel: Int): Array<NONE?> = arrayOfNulls(parcel)
        }
    }

    /**
     * Same one-int layout and singleton return as NONE, as are the objects below.
     */
    object DiscountFixed: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountFixed> {
            override fun createFromParcel(parcel: Parcel): DiscountFixed {
                parcel.readInt()
                return DiscountFixed
            }

            override fun newArray(parcel: Int): Array<DiscountFixed?> = arrayOfNulls(parcel)
        }
    }

    object DiscountPercentage: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountPercentage> {
            override fun createFromParcel(parcel: Parcel): DiscountPercentage {
                parcel.readInt()
                return DiscountPercentage
            }

            override fun newArray(parcel: Int): Array<DiscountPercentage?> = arrayOfNulls(parcel)
        }
    }

    object MarkupFixed: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarkupFixed> {
            override fun createFromParcel(parcel: Parcel): MarkupFixed {
                parcel.readInt()
                return MarkupFixed
            }

            override fun newArray(parcel: Int): Array<MarkupFixed?> = arrayOfNulls(parcel)
        }
    }

    object MarkupPercentage: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarkupPercentage> {
            override fun createFromParcel(parcel: Parcel): MarkupPercentage {
                parcel.readInt()
                return MarkupPercentage
            }

            override fun newArray(parcel: Int): Array<MarkupPercentage?> = arrayOfNulls(parcel)
        }
    }

    object CashbackBalancePercentage: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackBalancePercentage> {
            override fun createFromParcel(parcel: Parcel): CashbackBalancePercentage {
                parcel.readInt()
                return CashbackBalancePercentage
            }

            override fun newArray(parcel: Int): Array<CashbackBalancePercentage?> = arrayOfNulls(parcel)
        }
    }

    object CashbackGiftBalancePercentage: ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackGiftBalancePercentage> {
            override fun createFromParcel(parcel: Parcel): CashbackGiftBalancePercentage {
                parcel.readInt()
                return CashbackGiftBalancePercentage
            }

            override fun newArray(parcel: Int): Array<CashbackGiftBalancePercentage?> = arrayOfNulls(parcel)
        }
    }

    /**
     * The only variant with data; as a data class, two Other values with equal areaType compare
     * equal.
     */
    data class Other(val areaType: String) : ParkingBonusType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(areaType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    // writeToParcel always writes a non-null areaType, so the !! holds for parcels
                    // written here; a null at this position would throw.
                    return Other(parcel.readString()!!)
                }

                override fun newArray(parcel: Int): Array<Other?> = arrayOfNulls(parcel)
            }
        }

    }
}
