/*
 * Parcelable rating with a star count and a nullable comment that stays mutable after creation.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RatingModel(var comment: String? = null, val starsCount: Int): Parcelable {

    /**
     * Reads comment then starsCount, matching writeToParcel, and a null comment round-trips as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // writeString accepts null, so no presence flag is needed here.
            writeString(comment)
            writeInt(starsCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingModel> {
        override fun createFromParcel(parcel: Parcel): RatingModel {
            return RatingModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingModel?> {
            return arrayOfNulls(size)
        }
    }

}
