/*
 * Value object for how many rides a subscription allows per interval of a DateUnitType, made
 * Parcelable so it can pass through Bundles. writeToParcel writes the count and then the unit, and
 * CREATOR reads them back in that same order, so the two must change together. equals, hashCode
 * and toString all cover both fields.
 */
package subscriptions;

import android.os.Parcel;
import android.os.Parcelable;

import by.solrivo.domain.models.DateUnitType;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRideCountItem
implements Parcelable {
    public static final Parcelable.Creator<SubscriptionRideCountItem> CREATOR = new Parcelable.Creator<SubscriptionRideCountItem>(){

        @Override
        public SubscriptionRideCountItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter((Object)parcel, (String)"parcel");
            // Reads the int before the unit to match writeToParcel, using this class's class
            // loader for the unit. A null unit read back makes the constructor throw.
            return new SubscriptionRideCountItem(parcel.readInt(), (DateUnitType)parcel.readParcelable(SubscriptionRideCountItem.class.getClassLoader()));
        }

        // Called by Parcel to create arrays of this type; every slot starts as null.
        public SubscriptionRideCountItem[] newArray(int size) {
            return new SubscriptionRideCountItem[size];
        }
    };
    public final int rideCountPerInterval;
    public final DateUnitType intervalUnit;

    public SubscriptionRideCountItem(int rideCountPerInterval, DateUnitType dateUnitType) {
        // intervalUnit must be non-null, because hashCode and writeToParcel both dereference it.
        Intrinsics.checkNotNullParameter((Object)((Object)dateUnitType), (String)"intervalUnit");
        this.rideCountPerInterval = rideCountPerInterval;
        this.intervalUnit = dateUnitType;
    }

    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubscriptionRideCountItem)) {
            return false;
        }
        if (this.rideCountPerInterval != ((SubscriptionRideCountItem)object).rideCountPerInterval) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intervalUnit, ((SubscriptionRideCountItem)object).intervalUnit)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int rideCount = this.rideCountPerInterval;
        // Combines the fields as 31 times the count plus the unit's hash. A count of 3 adds 93 to
        // the unit's hash, and very large counts wrap on int overflow.
        return this.intervalUnit.hashCode() + rideCount * 31;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SubscriptionRideCountItem(rideCountPerInterval=");
        stringBuilder.append(this.rideCountPerInterval);
        stringBuilder.append(", intervalUnit=");
        stringBuilder.append(this.intervalUnit);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter((Object)parcel, (String)"out");
        parcel.writeInt(this.rideCountPerInterval);
        // The unit is written as a Parcelable with the same flags, so DateUnitType must itself be
        // Parcelable.
        parcel.writeParcelable(this.intervalUnit, flags);
    }

}
