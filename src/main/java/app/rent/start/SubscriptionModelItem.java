/*
 * Pairs a SubscriptionModel with a mutable checked flag as a Parcelable value, and equality, hash
 * and text form all cover both fields. Writing and reading the parcel use the same order: the
 * model's own parcel form first, then the flag as an int.
 */
package app.rent.start;

import android.os.Parcel;
import android.os.Parcelable;


import by.solrivo.domain.models.SubscriptionModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionModelItem implements Parcelable {
    /**
     * Reads in writeToParcel's order; any non-zero int is read back as checked.
     */
    public static final Parcelable.Creator<SubscriptionModelItem> CREATOR = new Parcelable.Creator<SubscriptionModelItem>() {
        public SubscriptionModelItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SubscriptionModelItem(SubscriptionModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        public SubscriptionModelItem[] newArray(int size) {
            return new SubscriptionModelItem[size];
        }
    };
    /**
     * The flag is mutable yet part of equals and hashCode. Flipping it while the item is in a
     * hash-based set, or used as a map key, leaves it filed under the old hash.
     */
    public boolean checked;
    public final SubscriptionModel subscriptionModel;

    public SubscriptionModelItem(SubscriptionModel subscriptionModel, boolean checked) {
        Intrinsics.checkNotNullParameter(subscriptionModel, "subscriptionModel");
        this.subscriptionModel = subscriptionModel;
        this.checked = checked;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionModelItem)) {
            return false;
        }
        SubscriptionModelItem subscriptionModelItem = (SubscriptionModelItem) obj;
        return Intrinsics.areEqual(this.subscriptionModel, subscriptionModelItem.subscriptionModel) && this.checked == subscriptionModelItem.checked;
    }

    public int hashCode() {
        // The hash is the model hash times 31, plus 1 when checked. A model hash of 10 gives 311
        // when checked and 310 when not.
        int hashCode = this.subscriptionModel.hashCode() * 31;
        boolean checked = this.checked;
        int checkedHash = checked ? 1 : 0;
        if (checkedHash != 0) {
            checkedHash = 1;
        }
        return hashCode + checkedHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionModelItem(subscriptionModel=");
        sb.append(this.subscriptionModel);
        sb.append(", checked=");
        return sb.append(this.checked).append(')').toString();
    }

    /**
     * The model writes itself first; any change to this order needs the same change in CREATOR.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.subscriptionModel.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
