/*
 * Represents a vehicle protocol as a sealed hierarchy: three fixed singletons and Other, which
 * wraps an arbitrary protocol string. Every subtype serializes itself through its own CREATOR. A
 * singleton writes only the int 1, and its creator consumes that int and returns the one instance.
 * Other stores its string. Because no type tag is written, the reading side must already know the
 * concrete subtype.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class VehicleProtocol : Parcelable {

    object Teltonika : VehicleProtocol() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Teltonika> = object : Parcelable.Creator<Teltonika> {
            override fun createFromParcel(parcel: Parcel): Teltonika {
                // The marker is read just to keep the parcel position in step with writeToParcel.
                // A value other than 1 still returns Teltonika.
                parcel.readInt()
                return Teltonika
            }

            override fun newArray(size: Int): Array<Teltonika?> = arrayOfNulls(size)
        }
    }

    object Jimi : VehicleProtocol() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Jimi> = object : Parcelable.Creator<Jimi> {
            override fun createFromParcel(parcel: Parcel): Jimi {
                // As with the other singletons, the read value is discarded and the same Jimi
                // instance is returned every time.
                parcel.readInt()
                return Jimi
            }

            override fun newArray(size: Int): Array<Jimi?> = arrayOfNulls(size)
        }
    }

    object Omni : VehicleProtocol() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Omni> = object : Parcelable.Creator<Omni> {
            override fun createFromParcel(parcel: Parcel): Omni {
                parcel.readInt()
                return Omni
            }

            override fun newArray(size: Int): Array<Omni?> = arrayOfNulls(size)
        }
    }

    /**
     * Two Other values with the same string are equal, because equality comes from the data class.
     */
    data class Other(val vehicleProtocol: String) : VehicleProtocol() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(vehicleProtocol)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other {
                // A null string in the parcel makes the !! throw NullPointerException.
                return Other(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }
}
