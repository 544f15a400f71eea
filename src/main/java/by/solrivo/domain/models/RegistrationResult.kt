/*
 * Carries the result of a registration (a flag, a token string and a Profile) between Android
 * components as one Parcel. The Profile's fields are written straight into the same Parcel after
 * the token, and Profile.CREATOR reads them back from that position.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RegistrationResult(
    val registered: Boolean,
    val token: String,
    val profile: Profile
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (registered) 1 else 0)
        parcel.writeString(token)
        // This write must stay last to match createFromParcel, where Profile reads whatever
        // follows the token.
        profile.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationResult> {
        override fun createFromParcel(parcel: Parcel): RegistrationResult {
            return RegistrationResult(
                parcel.readInt() != 0,
                parcel.readString()!!,
                Profile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RegistrationResult?> {
            return arrayOfNulls(size)
        }
    }
}
