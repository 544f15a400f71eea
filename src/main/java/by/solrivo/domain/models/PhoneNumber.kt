/*
 * Holds a phone number split into a code and a local part, parcelable by writing the two strings
 * in order and reading them back in the same order.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A phone number as entered: the country code and the local part.
 */
data class PhoneNumber(
    val code: String,
    val localPhone: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(localPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Joins the parts with one space: code "375" and localPhone "291234567" give "375 291234567".
 */
fun PhoneNumber.toPhoneNumberString() = "$code $localPhone"
