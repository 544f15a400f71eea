/*
 * Pairs a FaqModel with a mutable opened flag and gives the pair value equality over both fields.
 * In parcel form, the FaqModel's own data is written first, followed by one int for opened.
 * CREATOR reads the two back in that same order. copy builds a new item and uses the bits of a
 * mask to decide which fields come from the source item and which from the arguments.
 */
package app.ui.faq;

import android.os.Parcel;
import android.os.Parcelable;


import by.solrivo.domain.models.FaqModel;

import kotlin.jvm.internal.Intrinsics;

public final class FaqModelItem implements Parcelable {
    public static final Parcelable.Creator<FaqModelItem> CREATOR;
    public final FaqModel faqModel;
    /**
     * Not final, so the flag can change after the item is built. Both equals and hashCode read it.
     */
    public boolean opened;

    static {
        final class FaqModelItemCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Must read in the same order as writeToParcel: the model first, then the flag.
                // Any nonzero int is read as true.
                return new FaqModelItem(FaqModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new FaqModelItem[size];
            }
        }
        CREATOR = new FaqModelItemCreator();
    }

    /**
     * Bit 1 keeps item.faqModel and bit 2 keeps item.opened; a clear bit takes the matching
     * argument instead. For example, mask 3 gives an item equal to the source, mask 2 swaps in
     * model but keeps opened, and mask 0 uses model and opened as given.
     */
    public static FaqModelItem copy(FaqModelItem item, FaqModel model, boolean opened, int mask) {
        FaqModel faqModel;
        if ((mask & 1) != 0) {
            faqModel = item.faqModel;
        } else {
            faqModel = model;
        }
        boolean newOpened = (mask & 2) != 0 ? item.opened : opened;
        Intrinsics.checkNotNullParameter(faqModel, "faqModel");
        return new FaqModelItem(faqModel, newOpened);
    }

    public FaqModelItem(FaqModel faqModel, boolean opened) {
        Intrinsics.checkNotNullParameter(faqModel, "faqModel");
        this.faqModel = faqModel;
        this.opened = opened;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaqModelItem)) {
            return false;
        }
        FaqModelItem other = (FaqModelItem) o;
        if (!Intrinsics.areEqual(faqModel, other.faqModel)) {
            return false;
        }
        return opened == other.opened;
    }

    @Override
    public int hashCode() {
        // Equal to faqModel.hashCode() * 31 plus 1 when opened and plus 0 when closed. For
        // example, a model hash of 7 with opened true gives 7 * 31 + 1 = 218.
        int result = faqModel.hashCode() * 31;
        int openedBit = opened ? 1 : 0;
        return result + (openedBit != 0 ? 1 : openedBit);
    }

    @Override
    public String toString() {
        return new StringBuilder("FaqModelItem(faqModel=").append(faqModel).append(", opened=").append(opened).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        faqModel.writeToParcel(out, flags);
        // The flag is written as 1 or 0 because createFromParcel reads it back with readInt.
        out.writeInt(opened ? 1 : 0);
    }
}
