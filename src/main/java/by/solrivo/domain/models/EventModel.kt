/*
 * Holds one event entry and flattens it into an Android Parcel. Because a Parcel is read back in
 * sequence, writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * and adding a field means changing both.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class EventModel(
    val description: String?,
    val id: Int,
    val imageUrl: String?,
    val link: String?,
    val publishTime: Date,
    var read: Boolean,
    val title: String,
    val type: EventType,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeInt(id)
        out.writeString(imageUrl)
        out.writeString(link)
        // publishTime goes through Java serialization, so the reader casts readSerializable back
        // to Date.
        out.writeSerializable(publishTime)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (read) 1 else 0)
        out.writeString(title)
        // The enum is stored by constant name, and valueOf on read throws if no constant has that
        // name.
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventModel> =
            object : Parcelable.Creator<EventModel> {
                override fun createFromParcel(parcel: Parcel) = EventModel(
                    description = parcel.readString(),
                    id = parcel.readInt(),
                    imageUrl = parcel.readString(),
                    link = parcel.readString(),
                    publishTime = parcel.readSerializable() as Date,
                    read = parcel.readInt() != 0,
                    title = parcel.readString()!!,
                    type = EventType.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int) = arrayOfNulls<EventModel>(size)
            }
    }
}
