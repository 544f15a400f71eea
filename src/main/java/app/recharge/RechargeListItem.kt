/*
 * Defines the three row kinds of the recharge list as parcelable singletons, so a kind can be
 * written to a Parcel and restored as the same object. Each kind writes the int 1. Its CREATOR
 * reads that int back, discards it and returns the singleton itself, so writer and reader must
 * stay paired to keep the parcel position aligned.
 */
package app.recharge

import android.os.Parcel
import android.os.Parcelable

sealed class RechargeListItem : Parcelable {
    object ProductItem : RechargeListItem() {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItem> = object : Parcelable.Creator<ProductItem> {
            override fun createFromParcel(source: Parcel): ProductItem {
                // Consumes the int written by writeToParcel, because skipping it would misalign
                // any values read after this item.
                source.readInt()
                return ProductItem
            }

            override fun newArray(size: Int): Array<ProductItem?> {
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

    object SubscriptionHeaderItem : RechargeListItem() {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionHeaderItem> =
            object : Parcelable.Creator<SubscriptionHeaderItem> {
                override fun createFromParcel(source: Parcel): SubscriptionHeaderItem {
                    source.readInt()
                    return SubscriptionHeaderItem
                }

                override fun newArray(size: Int): Array<SubscriptionHeaderItem?> {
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

    object SubscriptionItem : RechargeListItem() {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionItem> =
            object : Parcelable.Creator<SubscriptionItem> {
                override fun createFromParcel(source: Parcel): SubscriptionItem {
                    source.readInt()
                    return SubscriptionItem
                }

                override fun newArray(size: Int): Array<SubscriptionItem?> {
                    return arrayOfNulls(size)
                }

            }

        /**
         * Returns 0 because the written content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
