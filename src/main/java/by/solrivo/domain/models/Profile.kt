/*
 * Holds a user profile and makes it parcelable by hand. writeToParcel and createFromParcel must
 * list the fields in the same order. Every nullable number or Boolean is written as a presence
 * int, 0 for null or 1 followed by the value, so both sides agree on how many values to read. Two
 * extensions format the phone and the display name.
 */
package by.solrivo.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val authStatus: AuthStatus,
    val avatarUrl: String?,
    val birthday: String?,
    val email: String?,
    val emailVerified: Boolean?,
    val firstName: String?,
    val gender: String?,
    val id: String,
    val inviteCode: String,
    val karma: Double?,
    val lastName: String?,
    val phone: String,
    val phoneCode: String,
    val totalDistanceInMeters: Int?,
    val totalCalories: Float?,
    val totalCarbonDioxide: Float?,
    val maxConcurrentRidesCount: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is a nested Parcelable; the reader resolves it with Profile's class loader and
        // requires it to be non-null.
        parcel.writeParcelable(authStatus, flags)
        parcel.writeString(avatarUrl)
        parcel.writeString(birthday)
        parcel.writeString(email)
        // Example: null writes just 0, false writes 1 then 0, and true writes 1 then 1.
        if (emailVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailVerified) 1 else 0)
        }
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeString(id)
        parcel.writeString(inviteCode)
        if (karma == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(karma)
        }
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(phoneCode)
        if (totalDistanceInMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalDistanceInMeters)
        }
        if (totalCalories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(totalCalories)
        }
        if (totalCarbonDioxide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(totalCarbonDioxide)
        }
        if (maxConcurrentRidesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxConcurrentRidesCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // Arguments follow the write order exactly, and each if consumes the presence int
                // before deciding whether a value follows. id, inviteCode, phone and phoneCode use
                // !! because they are written from non-null properties.
                return Profile(
                    parcel.readParcelable(Profile::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Prefixes a plus and a space: phoneCode "375" and phone "291234567" give "+ 375 291234567".
 */
val Profile.localPhoneNumber: String
    get() = "+ ${this.phoneCode} ${this.phone}"

/**
 * Skips null parts only: both null give "", while firstName "" and lastName "B" give " B".
 */
val Profile.name: String
    get() = listOfNotNull(this.firstName, this.lastName).joinToString(" ")
