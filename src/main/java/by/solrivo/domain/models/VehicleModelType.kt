/*
 * Models a vehicle model as a closed set of three singleton kinds plus Other, which keeps any
 * free-form string. Each subtype implements Parcelable separately with its own CREATOR. The
 * singletons write one marker int of 1, and their creators read and discard it, then return the
 * shared instance. Other writes and reads its string instead. The parcel holds no tag naming the
 * subtype, so a reader has to pick the matching creator itself.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class VehicleModelType : Parcelable {

    object Mimida : VehicleModelType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Mimida> = object : Parcelable.Creator<Mimida> {
            override fun createFromParcel(parcel: Parcel): Mimida {
                // This only moves the parcel past the marker written above. Its value is never
                // checked, so any int yields Mimida.
                parcel.readInt()
                return Mimida
            }

            override fun newArray(size: Int): Array<Mimida?> = arrayOfNulls(size)
        }
    }

    object Ninebot : VehicleModelType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Ninebot> = object : Parcelable.Creator<Ninebot> {
            override fun createFromParcel(parcel: Parcel): Ninebot {
                parcel.readInt()
                return Ninebot
            }

            override fun newArray(size: Int): Array<Ninebot?> = arrayOfNulls(size)
        }
    }

    object Base : VehicleModelType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Base> = object : Parcelable.Creator<Base> {
            override fun createFromParcel(parcel: Parcel): Base {
                parcel.readInt()
                return Base
            }

            override fun newArray(size: Int): Array<Base?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the singletons, each value of Other is distinct by its string, and data-class
     * equality compares that string.
     */
    data class Other(val vehicleProtocol: String) : VehicleModelType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(vehicleProtocol)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other {
                // The !! throws NullPointerException if the parcel holds a null string at this
                // position.
                return Other(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }
}
