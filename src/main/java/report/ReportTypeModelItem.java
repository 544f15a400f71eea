/*
 * Pairs a ReportTypeModel with a mutable checked flag, so a report type can appear as a selectable
 * row and be written to and restored from a Parcel. Because equals and hashCode include checked,
 * the same type checked and unchecked compares as two different values.
 */
package report;

import android.os.Parcel;
import android.os.Parcelable;


import by.solrivo.domain.models.ReportTypeModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTypeModelItem implements Parcelable {
    public boolean checked;
    public final ReportTypeModel reportTypeModel;
    public static final Parcelable.Creator<ReportTypeModelItem> CREATOR = new Creator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ReportTypeModelItem(ReportTypeModel reportTypeModel, boolean z) {
        Intrinsics.checkNotNullParameter(reportTypeModel, "reportTypeModel");
        this.reportTypeModel = reportTypeModel;
        this.checked = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportTypeModelItem)) {
            return false;
        }
        ReportTypeModelItem reportTypeModelItem = (ReportTypeModelItem) obj;
        if (!Intrinsics.areEqual(this.reportTypeModel, reportTypeModelItem.reportTypeModel) || this.checked != reportTypeModelItem.checked) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the model hash with the flag: a model hash of 5 gives 155 unchecked and 156
        // checked.
        int hashCode = this.reportTypeModel.hashCode() * 31;
        boolean z = this.checked;
        int i = z ? 1 : 0;
        return hashCode + i;
    }

    public String toString() {
        return new StringBuilder("ReportTypeModelItem(reportTypeModel=").append(this.reportTypeModel).append(", checked=").append(this.checked).append(')').toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The model's fields are written first and the flag after, as 1 or 0; createFromParcel
        // must read them in this same order.
        this.reportTypeModel.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static class Creator implements Parcelable.Creator<ReportTypeModelItem> {
        @Override // android.os.Parcelable.Creator
        public final ReportTypeModelItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the two arguments left to right, which keeps the reads in the order
            // writeToParcel wrote them. Any nonzero int counts as checked.
            return new ReportTypeModelItem(ReportTypeModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ReportTypeModelItem[] newArray(int i) {
            return new ReportTypeModelItem[i];
        }
    }
}
