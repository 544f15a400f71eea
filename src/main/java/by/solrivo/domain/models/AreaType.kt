/*
 * Models the kinds of map area as a sealed hierarchy that can be passed as a Parcelable. Seven
 * kinds are singleton objects with no data, and any other kind falls into Other, which carries the
 * raw type string. When written with writeParcelable, the class name identifies the kind, so each
 * singleton's payload is only a placeholder int. Its CREATOR reads that int back and discards it
 * before returning the same object instance, which keeps reference equality and when-branches
 * working after a round trip.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subtype is read back through its own CREATOR field, so any new subtype needs its own
 * matching writeToParcel and CREATOR pair.
 */
sealed class AreaType : Parcelable {

    // Parking - Парковка
    object ParkingZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value 1 carries no meaning and only has to match the single readInt in the
            // CREATOR below.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingZone> {
            override fun createFromParcel(parcel: Parcel): ParkingZone {
                // Consumes the placeholder so the next field read from the parcel starts at the
                // right offset.
                parcel.readInt()
                // Returns the shared instance rather than a new one, so object identity is
                // preserved.
                return ParkingZone
            }

            override fun newArray(size: Int): Array<ParkingZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parking - Парковка
    object BonusParkingZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Follows the same placeholder convention as ParkingZone, so changing it here requires
            // changing the readInt in this object's CREATOR.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusParkingZone> {
            override fun createFromParcel(parcel: Parcel): BonusParkingZone {
                parcel.readInt()
                return BonusParkingZone
            }

            override fun newArray(size: Int): Array<BonusParkingZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Prohibited zone - Запрещенная зона
    object ForbiddenZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ForbiddenZone> {
            override fun createFromParcel(parcel: Parcel): ForbiddenZone {
                // The value is discarded, and if writeToParcel ever stops writing it, this read
                // must be removed as well.
                parcel.readInt()
                return ForbiddenZone
            }

            override fun newArray(size: Int): Array<ForbiddenZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Service area - Сервисная зона
    object ServiceZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceZone> {
            override fun createFromParcel(parcel: Parcel): ServiceZone {
                parcel.readInt()
                return ServiceZone
            }

            override fun newArray(size: Int): Array<ServiceZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Limit speed area - Ограничение скорости
    object SpeedLimitZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeedLimitZone> {
            override fun createFromParcel(parcel: Parcel): SpeedLimitZone {
                parcel.readInt()
                return SpeedLimitZone
            }

            override fun newArray(size: Int): Array<SpeedLimitZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Restricted movement area - Ограничение движения
    object RestrictedMovementZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictedMovementZone> {
            override fun createFromParcel(parcel: Parcel): RestrictedMovementZone {
                parcel.readInt()
                return RestrictedMovementZone
            }

            override fun newArray(size: Int): Array<RestrictedMovementZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // City area - Городская зона
    object CityZone : AreaType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CityZone> {
            override fun createFromParcel(parcel: Parcel): CityZone {
                parcel.readInt()
                return CityZone
            }

            override fun newArray(size: Int): Array<CityZone?> {
                return arrayOfNulls(size)
            }
        }
    }

    // All other type areas - Все остальные зоны
    data class Other(val areaType: String) : AreaType() {

        override fun describeContents(): Int = 0

        /**
         * Unlike the singletons, the payload here is the only thing that tells instances apart,
         * and data-class equality compares it, so Other("x") equals any other Other("x") after
         * unparceling.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(areaType)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                // A null string in the parcel throws NullPointerException through !! instead of
                // producing an Other.
                override fun createFromParcel(parcel: Parcel) = Other(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Other>(size)
            }
        }
    }
}
