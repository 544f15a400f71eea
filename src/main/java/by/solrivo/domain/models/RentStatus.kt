/*
 * Models a rental's status as a closed set of values that can be written to and restored from an
 * Android Parcel. Eight singleton objects cover fixed states, and Other carries a free-form status
 * string. Each singleton writes one placeholder int, and its creator reads that int back and
 * returns the same instance. A restored status therefore compares equal by reference and still
 * matches in an exhaustive when.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * RentStatus has no CREATOR of its own: writeParcelable records the concrete class name, so
 * Android reads the value back through that subclass's CREATOR.
 */
sealed class RentStatus : Parcelable {
    object Unlocking : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 is never inspected. createFromParcel reads and drops exactly this one int, and
            // the two must stay paired, or fields parceled after the status would be read from the
            // wrong offset.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unlocking> = object : Parcelable.Creator<Unlocking> {
            override fun createFromParcel(parcel: Parcel): Unlocking {
                parcel.readInt()
                // Returning the existing singleton keeps one instance per process, so == and
                // is-checks on restored values behave as on the originals. The remaining seven
                // objects repeat this pattern.
                return Unlocking
            }

            override fun newArray(size: Int): Array<Unlocking?> = arrayOfNulls(size)
        }
    }

    object Riding : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Riding> = object : Parcelable.Creator<Riding> {
            override fun createFromParcel(parcel: Parcel): Riding {
                parcel.readInt()
                return Riding
            }

            override fun newArray(size: Int): Array<Riding?> = arrayOfNulls(size)
        }
    }

    object EndNotPaid : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EndNotPaid> = object : Parcelable.Creator<EndNotPaid> {
            override fun createFromParcel(parcel: Parcel): EndNotPaid {
                parcel.readInt()
                return EndNotPaid
            }

            override fun newArray(size: Int): Array<EndNotPaid?> = arrayOfNulls(size)
        }
    }

    object Paid : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Paid> = object : Parcelable.Creator<Paid> {
            override fun createFromParcel(parcel: Parcel): Paid {
                parcel.readInt()
                return Paid
            }

            override fun newArray(size: Int): Array<Paid?> = arrayOfNulls(size)
        }
    }

    object Paused : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Paused> = object : Parcelable.Creator<Paused> {
            override fun createFromParcel(parcel: Parcel): Paused {
                parcel.readInt()
                return Paused
            }

            override fun newArray(size: Int): Array<Paused?> = arrayOfNulls(size)
        }
    }

    object Canceled : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = object : Parcelable.Creator<Canceled> {
            override fun createFromParcel(parcel: Parcel): Canceled {
                parcel.readInt()
                return Canceled
            }

            override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)
        }
    }

    object PauseOnLock : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PauseOnLock> = object : Parcelable.Creator<PauseOnLock> {
            override fun createFromParcel(parcel: Parcel): PauseOnLock {
                parcel.readInt()
                return PauseOnLock
            }

            override fun newArray(size: Int): Array<PauseOnLock?> = arrayOfNulls(size)
        }
    }

    object FailedToStart : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FailedToStart> = object : Parcelable.Creator<FailedToStart> {
            override fun createFromParcel(parcel: Parcel): FailedToStart {
                parcel.readInt()
                return FailedToStart
            }

            override fun newArray(size: Int): Array<FailedToStart?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the singletons, Other writes no marker int: its entire parcel form is the status
     * string, and equality compares that string because it is a data class.
     */
    data class Other(val rideStatus: String) : RentStatus() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rideStatus)
        }

        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other {
                // The !! throws NullPointerException if a null string sits at this position;
                // writeToParcel never writes one, because rideStatus is non-null.
                return Other(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Other?> = arrayOfNulls(size)
        }
    }
}
