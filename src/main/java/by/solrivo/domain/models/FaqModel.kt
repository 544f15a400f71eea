/*
 * Carries one FAQ entry and writes it to a Parcel in the order answer, id, imageUrl, question,
 * which createFromParcel reads back in that same order.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FaqModel(
    val answer: String,
    val id: Int,
    val imageUrl: String?,
    val question: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(answer)
        out.writeInt(id)
        out.writeString(imageUrl)
        out.writeString(question)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqModel> =
            object : Parcelable.Creator<FaqModel> {
                // Only imageUrl may be null; a null read for answer or question makes the !!
                // throw.
                override fun createFromParcel(parcel: Parcel) = FaqModel(
                    answer = parcel.readString()!!,
                    id = parcel.readInt(),
                    imageUrl = parcel.readString(),
                    question = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<FaqModel>(size)
            }
    }
}
