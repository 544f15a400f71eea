/*
 * Bundles a phone number and its SMS validation info into one Parcelable so both travel together,
 * for example as a navigation argument. Each field is delegated to its own writeToParcel and
 * CREATOR, with no null marker.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.authCode

import android.os.Parcel
import android.os.Parcelable
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.SmsValidInfo

data class AuthCodeDto(val phoneNumber: PhoneNumber, val smsValidInfo: SmsValidInfo) : Parcelable {

    /**
     * Reads must follow the same order as writeToParcel: phone number first, then SMS info;
     * swapping either side corrupts both fields.
     */
    constructor(parcel: Parcel) : this(
        PhoneNumber.CREATOR.createFromParcel(parcel),
        SmsValidInfo.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        phoneNumber.writeToParcel(dest, flags)
        smsValidInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AuthCodeDto> {
        override fun createFromParcel(parcel: Parcel): AuthCodeDto {
            return AuthCodeDto(parcel)
        }

        override fun newArray(size: Int): Array<AuthCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
