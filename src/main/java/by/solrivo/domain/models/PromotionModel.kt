/*
 * Carries a promotion's state (achievements, bonus eligibility, progress, details, rules and a
 * rules link) between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must stay mirror images. Each field is written and read in the same order, and each list is sent
 * as a presence flag, a count and then its items. The Boolean travels as an int, and CREATOR lets
 * the platform rebuild instances.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromotionModel(
    val achievements: List<PromotionAchievementModel>?,
    val canGetBonus: Boolean,
    val progress: Int,
    val promo: PromotionDetailsModel,
    val rules: List<PromotionRuleModel>?,
    val rulesUrl: String?
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, since any mismatch shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            // A 0 flag means the list was null, while an empty list arrives as flag 1 with size 0.
            if(readInt() == 0) {
                null
            } else {
                val size = readInt()
                val achievements = ArrayList<PromotionAchievementModel>(size)
                for(i in 0 until size) {
                    achievements.add(parcelableCreator<PromotionAchievementModel>().createFromParcel(this))
                }
                achievements
            }
         },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcelableCreator<PromotionDetailsModel>().createFromParcel(parcel),
        parcel.run {
            if(readInt() == 0) {
                null
            } else {
                val size = readInt()
                val rules = ArrayList<PromotionRuleModel>(size)
                for(i in 0 until size) {
                    rules.add(PromotionRuleModel.CREATOR.createFromParcel(this))
                }
                rules
            }
        },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // For example, two achievements write 1, then 2, then each item, while a null list
            // writes only 0.
            achievements?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeInt(if(canGetBonus) 1 else 0)
            writeInt(progress)
            promo.writeToParcel(this, flags)
            rules?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeString(rulesUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionModel> {
        override fun createFromParcel(parcel: Parcel): PromotionModel {
            return PromotionModel(parcel)
        }

        override fun newArray(size: Int): Array<PromotionModel?> {
            return arrayOfNulls(size)
        }
    }
}
