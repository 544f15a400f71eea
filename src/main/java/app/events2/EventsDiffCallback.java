/*
 * Tells DiffUtil whether an old and a new list entry are the same item, with one callback class
 * serving several kinds of list chosen by an integer type. The constructor stores both lists
 * whatever the type. areItemsTheSame switches on that type, casts entries to the expected model
 * and compares them: types 0 and 1 by equality, 2 by TitleViewModel id, 3 by FaqModelItem opened
 * flag, 4 by subscription id plus checked flag, and any other value by CityItem city name. The
 * type must match the element class of the lists, or the casts throw ClassCastException.
 */
package app.events2;

import app.logout.TitleViewModel;

import app.rent.start.SubscriptionModelItem;

import app.subscription.CityItem;

import app.ui.DiffCallback;

import app.ui.faq.FaqModelItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsDiffCallback extends DiffCallback {

    /**
     * Fixed for the lifetime of one diff. EventsAdapter passes 0.
     */
    public final int type;
    public final List oldItems2;
    public final List newItems2;

    /**
     * Every branch stores the same two lists. A null oldItems throws Kotlin's null-parameter
     * exception, which names "olds" in its message for type 5 and "oldItems" for every other type.
     */
    public EventsDiffCallback(List oldItems, List newItems, int type) {
        super(oldItems, newItems);
        this.type = type;
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(oldItems, "olds");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
                return;
            default:
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                this.oldItems2 = oldItems;
                this.newItems2 = newItems;
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int type = this.type;
        boolean z = false;
        switch (type) {
            case 0:
                // Intrinsics.areEqual is null-aware: two null entries match, while a null against
                // a non-null entry does not.
                return Intrinsics.areEqual(this.oldItems2.get(oldItemPosition), this.newItems2.get(newItemPosition));
            case 1:
                return Intrinsics.areEqual(this.oldItems2.get(oldItemPosition), this.newItems2.get(newItemPosition));
            case 2:
                TitleViewModel oldItem2 = (TitleViewModel) this.oldItems2.get(oldItemPosition);
                TitleViewModel newItem2 = (TitleViewModel) this.newItems2.get(newItemPosition);
                // Rows match when their ids agree, for example old id 7 against new id 7.
                if (oldItem2.id == newItem2.id) {
                    z = true;
                }
                return z;
            case 3:
                FaqModelItem oldItem = (FaqModelItem) this.oldItems2.get(oldItemPosition);
                FaqModelItem newItem = (FaqModelItem) this.newItems2.get(newItemPosition);
                // Only the opened flag is compared. Two different entries that are both closed
                // count as the same item, and an entry that goes from closed to open counts as a
                // different one.
                if (oldItem.opened == newItem.opened) {
                    z = true;
                }
                return z;
            case 4:
                SubscriptionModelItem oldItem3 = (SubscriptionModelItem) this.oldItems2.get(oldItemPosition);
                SubscriptionModelItem newItem3 = (SubscriptionModelItem) this.newItems2.get(newItemPosition);
                // Both id and checked must agree. An entry whose id stays 3 but whose checked flag
                // flips from false to true counts as a new item, not a changed one.
                if (oldItem3.subscriptionModel.getId() == newItem3.subscriptionModel.getId() && oldItem3.checked == newItem3.checked) {
                    z = true;
                }
                return z;
            default:
                CityItem oldItem4 = (CityItem) this.oldItems2.get(oldItemPosition);
                CityItem newItem4 = (CityItem) this.newItems2.get(newItemPosition);
                // Any type outside 0 to 4, including 5, lands here and compares city names. Two
                // null names compare equal through areEqual.
                return Intrinsics.areEqual(oldItem4.cityName, newItem4.cityName);
        }
    }
}
