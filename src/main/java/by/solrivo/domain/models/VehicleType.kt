/*
 * A sealed set of vehicle categories that can be written to and read back from an Android Parcel.
 * The four singleton objects share the base writeToParcel, which stores a single int marker; each
 * of their CREATORs reads that int and returns the same singleton instance. Other carries a
 * free-form name and overrides writing to store only that string, which its CREATOR reads back. A
 * parcel must be read with the CREATOR of the subtype that wrote it, because the two layouts
 * differ.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class VehicleType : Parcelable {
    object All : VehicleType() {
        @JvmField
        val CREATOR: Parcelable.Creator<All> = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel): All {
                // Reading the int moves the parcel past the marker written by the base
                // writeToParcel; returning the singleton keeps identity checks and when branches
                // working after the round trip.
                parcel.readInt()
                return All
            }

            override fun newArray(size: Int): Array<All?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Bicycle : VehicleType() {
        @JvmField
        val CREATOR: Parcelable.Creator<Bicycle> = object : Parcelable.Creator<Bicycle> {

            override fun createFromParcel(parcel: Parcel): Bicycle {
                parcel.readInt()
                return Bicycle
            }

            override fun newArray(size: Int): Array<Bicycle?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EBicycle : VehicleType() {
        @JvmField
        val CREATOR: Parcelable.Creator<EBicycle> = object : Parcelable.Creator<EBicycle> {
            override fun createFromParcel(parcel: Parcel): EBicycle {
                parcel.readInt()
                return EBicycle
            }

            override fun newArray(size: Int): Array<EBicycle?> {
                return arrayOfNulls(size)
            }
        }
    }

    object KickScooter : VehicleType() {
        @JvmField
        val CREATOR: Parcelable.Creator<KickScooter> = object : Parcelable.Creator<KickScooter> {
            override fun createFromParcel(parcel: Parcel): KickScooter {
                parcel.readInt()
                return KickScooter
            }

            override fun newArray(size: Int): Array<KickScooter?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Other(val vehicleType: String) : VehicleType() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the string and no int marker, so Other's CREATOR must not read an int first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(vehicleType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    // The !! holds for data written by this class, because vehicleType is a
                    // non-null String and writeString stored it as is.
                    return Other(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The constant 1 is the whole payload for the four objects; the CREATORs read it without
     * checking its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
