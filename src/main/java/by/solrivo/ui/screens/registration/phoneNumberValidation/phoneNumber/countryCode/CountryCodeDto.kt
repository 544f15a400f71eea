/*
 * Wraps a selected CountryCode in a Parcelable so it can be passed between screens.
 * writeParcelable records the value's class name, and the reader uses CountryCode's class loader
 * to rebuild it. A null read fails immediately through the non-null assertion.
 */
package by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode

import android.os.Parcel
import android.os.Parcelable
import by.solrivo.domain.models.CountryCode

data class CountryCodeDto(val selectedCountryCode: CountryCode) : Parcelable {

    /**
     * Reads the single CountryCode written by writeParcelable, mirroring writeToParcel. Both must
     * stay in sync.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<CountryCode>(CountryCode::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing a null here would pass, but reading it back would throw in the parcel
        // constructor.
        dest.writeParcelable(selectedCountryCode, flags)
    }

    companion object CREATOR : Parcelable.Creator<CountryCodeDto> {
        override fun createFromParcel(parcel: Parcel): CountryCodeDto {
            return CountryCodeDto(parcel)
        }

        /**
         * Slots stay null until the framework fills them from the parcel.
         */
        override fun newArray(size: Int): Array<CountryCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
