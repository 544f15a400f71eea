/*
 * Defines a closed set of subscription kinds: six singleton objects, plus Other, which carries a
 * free-form type string. Each subclass has its own CREATOR. A value written with writeParcelable
 * records its concrete class name, so the CREATOR of that same subclass rebuilds it. Each
 * singleton writes one placeholder int. Its CREATOR reads and discards that int and returns the
 * shared instance, so identity checks and when branches still match after a round trip.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every subclass is listed in this file, so a when over SubscriptionType can be
 * exhaustive.
 */
sealed class SubscriptionType : Parcelable {

    object Default : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Default> {

            // Must read the placeholder int that writeToParcel wrote. Skipping it would leave the
            // int unread and shift every value read afterwards, such as the remaining fields of a
            // SubscriptionModel.
            override fun createFromParcel(`in`: Parcel): Default {
                `in`.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The 1 is only a placeholder and is never checked on read. Removing it also means
         * removing the matching readInt in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Equality comes from the data class, so two Other values with the same string are equal. The
     * singletons compare by identity instead.
     */
    data class Other(val subscriptionType: String) : SubscriptionType() {

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<Other> {

                // Reads the string as non-null, matching writeToParcel, which writes the non-null
                // subscriptionType.
                override fun createFromParcel(`in`: Parcel) = Other(
                    `in`.readString()!!
                )

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(subscriptionType)
        }
    }

    /**
     * Follows the same placeholder rule as Default: one int written, one int read and thrown away.
     */
    object FreeStart : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<FreeStart> {

            override fun createFromParcel(`in`: Parcel): FreeStart {
                `in`.readInt()
                return FreeStart
            }

            override fun newArray(size: Int): Array<FreeStart?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Like every singleton here, this object is returned from createFromParcel, not a new
     * instance.
     */
    object FreeRideDuration : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<FreeRideDuration> {

            override fun createFromParcel(`in`: Parcel): FreeRideDuration {
                `in`.readInt()
                return FreeRideDuration
            }

            override fun newArray(size: Int): Array<FreeRideDuration?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Its writeToParcel and createFromParcel must stay paired: one writeInt and one readInt.
     */
    object LimitedRideCount : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<LimitedRideCount> {
            override fun createFromParcel(`in`: Parcel): LimitedRideCount {
                `in`.readInt()
                return LimitedRideCount
            }

            override fun newArray(size: Int): Array<LimitedRideCount?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object OneTimeRide : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<OneTimeRide> {
            override fun createFromParcel(`in`: Parcel): OneTimeRide {
                `in`.readInt()
                return OneTimeRide
            }

            override fun newArray(size: Int): Array<OneTimeRide?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * After a round trip, the result is the same object as FreeRideDurationWithoutUnlock itself.
     */
    object FreeRideDurationWithoutUnlock : SubscriptionType() {

        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<FreeRideDurationWithoutUnlock> {
            override fun createFromParcel(`in`: Parcel): FreeRideDurationWithoutUnlock {
                `in`.readInt()
                return FreeRideDurationWithoutUnlock
            }

            override fun newArray(size: Int): Array<FreeRideDurationWithoutUnlock?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
