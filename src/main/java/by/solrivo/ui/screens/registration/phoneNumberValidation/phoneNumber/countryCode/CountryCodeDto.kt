package by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode

import android.os.Parcel
import android.os.Parcelable
import by.solrivo.domain.models.CountryCode

data class CountryCodeDto(val selectedCountryCode: CountryCode) : Parcelable {

    /**
     * Reads the single CountryCode through its own CREATOR, mirroring writeToParcel. Both must
     * stay in sync.
     */
    constructor(parcel: Parcel) : this(
        CountryCode.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedCountryCode.writeToParcel(dest, flags)
    }

    /**
     * The companion name supplies the static CREATOR field that Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<CountryCodeDto> {
        override fun createFromParcel(parcel: Parcel): CountryCodeDto {
            return CountryCodeDto(parcel)
        }

        override fun newArray(size: Int): Array<CountryCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
