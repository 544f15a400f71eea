/*
 * Parcelable rule of a promotion: its id, name, rule type and value, written and read in that
 * order, with CREATOR rebuilding it from a parcel.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PromotionRuleModel(
    val id: Long,
    val name: String,
    val type: PromotionRuleType,
    val value: Long
): Parcelable {
    /**
     * A null name or type in the parcel makes the !! reads throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(PromotionRuleModel::class.java.classLoader)!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(name)
            // writeParcelable records the subtype's class, so readParcelable can pick that
            // subtype's own CREATOR.
            writeParcelable(type, flags)
            writeLong(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionRuleModel> {
        override fun createFromParcel(parcel: Parcel): PromotionRuleModel {
            return PromotionRuleModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionRuleModel?> {
            return arrayOfNulls(size)
        }
    }
}
