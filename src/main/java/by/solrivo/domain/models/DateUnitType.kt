/*
 * Names the unit of a time span: six singleton units (minutes through months, plus Forever), and
 * Other for a label that is not recognised, which may be null. Every case parcels itself by hand.
 * Each singleton writes one int, and its CREATOR reads that int and returns the singleton, so
 * reference equality survives a round trip. Other writes its label as a possibly null string and
 * reads it back unchanged. Nothing written names the subtype, so the reader must choose the
 * CREATOR of the class that was written, as Parcel.writeParcelable does by recording the class
 * name.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class DateUnitType: Parcelable {

    object Minutes: DateUnitType(), Parcelable {
        /**
         * Zero means no file descriptors are parcelled.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Minutes> = object : Parcelable.Creator<Minutes> {
            override fun createFromParcel(`in`: Parcel): Minutes {
                // Consumes the marker written by writeToParcel so the parcel's position stays
                // aligned for whatever follows; dropping this read would shift every later field.
                `in`.readInt()
                return Minutes
            }

            override fun newArray(size: Int): Array<Minutes?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Hours: DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hours> = object : Parcelable.Creator<Hours> {
            override fun createFromParcel(`in`: Parcel): Hours {
                `in`.readInt()
                return Hours
            }

            override fun newArray(size: Int): Array<Hours?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Days: DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Days> = object : Parcelable.Creator<Days> {
            override fun createFromParcel(`in`: Parcel): Days {
                `in`.readInt()
                return Days
            }

            override fun newArray(size: Int): Array<Days?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Weeks: DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Weeks> = object : Parcelable.Creator<Weeks> {
            override fun createFromParcel(`in`: Parcel): Weeks {
                `in`.readInt()
                return Weeks
            }

            override fun newArray(size: Int): Array<Weeks?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Months: DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Months> = object : Parcelable.Creator<Months> {
            override fun createFromParcel(`in`: Parcel): Months {
                `in`.readInt()
                return Months
            }

            override fun newArray(size: Int): Array<Months?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Forever: DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Forever> = object : Parcelable.Creator<Forever> {
            override fun createFromParcel(`in`: Parcel): Forever {
                `in`.readInt()
                return Forever
            }

            override fun newArray(size: Int): Array<Forever?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the Other cases of the coupon and definition types, this label is nullable, so a null
     * label round-trips as null instead of failing on read.
     */
    data class Other(val dateUnitType: String?): DateUnitType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(dateUnitType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(`in`: Parcel): Other {
                    return Other(`in`.readString())
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
