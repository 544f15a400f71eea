/*
 * Parcelable row model pairing a CountryCode with a mutable checked flag. writeToParcel writes the
 * country code and then the flag as an int, and CREATOR reads them back in that same order, so the
 * two must stay in step. Equality and hashing cover both fields, so toggling checked changes
 * equality.
 */
package app.ui.countrycode;

import android.os.Parcel;
import android.os.Parcelable;

import by.solrivo.domain.models.CountryCode;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeItem implements Parcelable {
    public static final Parcelable.Creator<CountryCodeItem> CREATOR = new Parcelable.Creator<CountryCodeItem>() {
        @Override
        public CountryCodeItem createFromParcel(Parcel parcel) {
            // Any nonzero int reads back as true; the writer only emits 1 or 0.
            return new CountryCodeItem(CountryCode.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        @Override
        public CountryCodeItem[] newArray(int size) {
            return new CountryCodeItem[size];
        }
    };

    public final CountryCode countryCode;
    /**
     * Changing this flag changes the results of equals and hashCode.
     */
    public boolean checked;

    public CountryCodeItem(CountryCode countryCode, boolean checked) {
        this.countryCode = countryCode;
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryCodeItem)) {
            return false;
        }
        CountryCodeItem item = (CountryCodeItem) other;
        if (!Intrinsics.areEqual(countryCode, item.countryCode)) {
            return false;
        }
        return checked == item.checked;
    }

    @Override
    public int hashCode() {
        // A code hashing to 10 that is checked gives 10*31+1 = 311.
        return countryCode.hashCode() * 31 + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("CountryCodeItem(countryCode=").append(countryCode).append(", checked=")
                .append(checked).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        countryCode.writeToParcel(parcel, flags);
        parcel.writeInt(checked ? 1 : 0);
    }
}
