/*
 * Decides whether two list positions hold the same item, choosing the rule by the type passed in.
 * Types 0, 2, 3 and 5 compare whole items with null-safe equality. Type 1 compares InfoItem
 * vehicle types, type 4 compares ReportPhotoModelItem image URLs by content, and any other type
 * compares SubscriptionItem ids. The lists are kept in fields so positions index them directly.
 */
package app.list;

import app.subscription.SubscriptionItem;
import app.ui.DiffCallback;

import info.InfoItem;

import kotlin.jvm.internal.Intrinsics;

import report.ReportPhotoModelItem;

import java.util.List;

/**
 * Diff callback for several item types; {@code type} selects how items are compared.
 */
public final class ItemDiffCallback extends DiffCallback {
    public final List oldItems;
    public final List newItems;
    public final int type;

    public ItemDiffCallback(List oldItems, List newItems, int type) {
        super(oldItems, newItems);
        this.type = type;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (type) {
            case 0:
                return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            case 1:
                final InfoItem oldEntry = (InfoItem) oldItems.get(oldItemPosition);
                final InfoItem newEntry = (InfoItem) newItems.get(newItemPosition);

                // Identity rests on vehicle type alone. Two entries with the same type count as
                // the same item, whatever else differs.
                return oldEntry.getVehicleType() == newEntry.getVehicleType();
            case 2:
                return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            case 3:
                return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            case 4:
                final ReportPhotoModelItem oldPhoto = (ReportPhotoModelItem) oldItems.get(oldItemPosition);
                final ReportPhotoModelItem newPhoto = (ReportPhotoModelItem) newItems.get(newItemPosition);

                // contentEquals compares characters, so equal URLs held in different String
                // objects still match. The old item's imageUrl must be non-null.
                return oldPhoto.imageUrl.contentEquals(newPhoto.imageUrl);
            case 5:
                return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            default:
                // Any type outside 0 to 5 arrives here, so both lists must hold SubscriptionItem
                // for such a type.
                return ((SubscriptionItem) (oldItems.get(oldItemPosition))).subscriptionId ==
                        ((SubscriptionItem) (newItems.get(newItemPosition))).subscriptionId;
        }
    }
}
