/*
 * Immutable Parcelable value for one report photo, identified only by its image URL, which alone
 * sets equality, hash and text form.
 */
package report;

import android.os.Parcel;
import android.os.Parcelable;


import app.ui.dialog.ClassInvokeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReportPhotoModelItem implements Parcelable {
    /**
     * Reads back the single string that writeToParcel writes; a null read fails the constructor's
     * non-null check.
     */
    public static final Parcelable.Creator<ReportPhotoModelItem> CREATOR = new Parcelable.Creator<ReportPhotoModelItem>() {

        public final ReportPhotoModelItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ReportPhotoModelItem(parcel.readString());
        }

        public final ReportPhotoModelItem[] newArray(int i) {
            return new ReportPhotoModelItem[i];
        }
    };
    public final String imageUrl;

    /**
     * Throws on a null URL, so imageUrl is never null once an instance exists.
     */
    public ReportPhotoModelItem(String str) {
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        this.imageUrl = str;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportPhotoModelItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, ((ReportPhotoModelItem) obj).imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.imageUrl.hashCode();
    }

    public String toString() {
        return ClassInvokeUtils.appendChar(new StringBuilder("ReportPhotoModelItem(imageUrl="), this.imageUrl, ')');
    }

    /**
     * The parcel carries only the URL, so writing and reading stay in step as long as both handle
     * exactly one string.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.imageUrl);
    }
}
