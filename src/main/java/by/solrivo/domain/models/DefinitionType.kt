/*
 * Describes how an area is defined: radius, polygon or polyline singletons, or Other carrying any
 * label that is not recognised. Each singleton parcels as a single int marker, which its CREATOR
 * discards before returning the same instance. Other parcels its non-null label as a string. The
 * subtype itself is not written, so deserialization depends on the caller picking the matching
 * CREATOR.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class DefinitionType: Parcelable {

    object Radius: DefinitionType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writing one int, instead of nothing, keeps each singleton's write matched by exactly
            // one read in its CREATOR.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Radius> = object : Parcelable.Creator<Radius> {
            override fun createFromParcel(`in`: Parcel): Radius {
                `in`.readInt()
                return Radius
            }

            override fun newArray(size: Int): Array<Radius?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Polygon: DefinitionType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Polygon> = object : Parcelable.Creator<Polygon> {
            override fun createFromParcel(`in`: Parcel): Polygon {
                `in`.readInt()
                return Polygon
            }

            override fun newArray(size: Int): Array<Polygon?> {
                return arrayOfNulls(size)
            }
        }
    }
    object Polyline: DefinitionType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Polyline> = object : Parcelable.Creator<Polyline> {
            override fun createFromParcel(`in`: Parcel): Polyline {
                `in`.readInt()
                return Polyline
            }

            override fun newArray(size: Int): Array<Polyline?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a data class, it derives equals and hashCode from the label, so two Other values with the
     * same text compare equal.
     */
    data class Other(val definitionType: String): DefinitionType(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(definitionType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                override fun createFromParcel(`in`: Parcel): Other {
                    // readString returns null when null was written, and the !! then throws
                    // NullPointerException, so this case requires a non-null label.
                    return Other(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
