/*
 * Defines a closed set of parcelable states whose two subclasses carry no data. Each subclass
 * writes one int marker. Its creator reads that int back and returns the companion's shared
 * instance, so every object read from a Parcel is that single instance.
 */
package parcel.states

import android.os.Parcel
import android.os.Parcelable

sealed class ParcelableState : Parcelable {

    class ParcelableStateA : ParcelableState() {

        companion object {
            val instance = ParcelableStateA()

            @JvmField
            val CREATOR = object : Parcelable.Creator<ParcelableStateA> {
                override fun newArray(size: Int): Array<ParcelableStateA?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel): ParcelableStateA {
                    // Reads the marker only to move past it, so whatever follows in the parcel is
                    // read from the right position; its value is never checked.
                    parcel.readInt()
                    return instance
                }
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class ParcelableStateB : ParcelableState() {

        companion object {
            val instance = ParcelableStateB()

            @JvmField
            val CREATOR = object : Parcelable.Creator<ParcelableStateB> {
                override fun newArray(size: Int): Array<ParcelableStateB?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel): ParcelableStateB {
                    parcel.readInt()
                    return instance
                }
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
