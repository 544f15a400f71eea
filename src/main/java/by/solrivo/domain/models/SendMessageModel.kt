/*
 * Parcelable outgoing message: its text and a MessageType, with CREATOR rebuilding it from a
 * parcel.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SendMessageModel(val text: String, val type: MessageType): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MessageType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Stores the constant's name rather than its position, so reordering the constants is
        // harmless.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMessageModel> {
        override fun createFromParcel(parcel: Parcel): SendMessageModel {
            return SendMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<SendMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
