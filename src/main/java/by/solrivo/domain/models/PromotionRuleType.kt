/*
 * Closed set of promotion rule kinds: four fixed singletons plus Other, which keeps any other kind
 * as its text. Each subtype is its own Parcelable with its own CREATOR. The enclosing
 * writeParcelable/readParcelable pair stores the class name, so the right CREATOR is chosen on
 * read.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class PromotionRuleType: Parcelable {

    object PromoPartner: PromotionRuleType() {
        /**
         * Singletons write one marker int 1 that carries no data, and only the stored class name
         * tells them apart.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PromoPartner> = object : Parcelable.Creator<PromoPartner> {
            override fun createFromParcel(parcel: Parcel): PromoPartner {
                // Consumes the marker int so the read position stays aligned with what was
                // written. Skipping it would shift the following reads, such as a rule's value.
                parcel.readInt()
                return PromoPartner
            }

            override fun newArray(size: Int): Array<PromoPartner?> {
                return arrayOfNulls(size)
            }
        }
    }

    object GiftMoney: PromotionRuleType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GiftMoney> = object : Parcelable.Creator<GiftMoney> {
            override fun createFromParcel(parcel: Parcel): GiftMoney {
                parcel.readInt()
                return GiftMoney
            }

            override fun newArray(size: Int): Array<GiftMoney?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Money: PromotionRuleType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Money> = object : Parcelable.Creator<Money> {
            override fun createFromParcel(parcel: Parcel): Money {
                parcel.readInt()
                return Money
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Subscription: PromotionRuleType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                parcel.readInt()
                return Subscription
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Being a data class, Other compares by its text, unlike the singletons, which compare by
     * identity.
     */
    data class Other(val promotionRuleType: String): PromotionRuleType() {
        /**
         * Reads back the one string that writeToParcel stores, and a null there makes !! throw.
         */
        constructor(parcel: Parcel): this(parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(promotionRuleType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion named CREATOR gives Other the static CREATOR field the platform expects.
         */
        companion object CREATOR : Parcelable.Creator<Other> {
            override fun createFromParcel(parcel: Parcel): Other {
                return Other(parcel)
            }

            override fun newArray(size: Int): Array<Other?> {
                return arrayOfNulls(size)
            }
        }
    }

}
