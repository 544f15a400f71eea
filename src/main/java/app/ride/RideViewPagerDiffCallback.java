/*
 * Compares an old and a new ride page list for DiffUtil by item id alone.
 */
package app.ride;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class RideViewPagerDiffCallback extends DiffUtil.Callback {
    public final List<RideViewPagerItem> newItems;
    public final List<RideViewPagerItem> oldItems;

    public RideViewPagerDiffCallback(List<RideViewPagerItem> oldItems, List<RideViewPagerItem> newItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i, int i2) {
        // Contents compare ids only, as areItemsTheSame does. An item that keeps its id but
        // changes type or model counts as unchanged and gets no change update.
        return this.oldItems.get(i).id == this.newItems.get(i2).id;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int i, int i2) {
        // For example, old ids [5, 8] and new ids [8, 9] give a removal of 5, a kept 8 and an
        // insertion of 9.
        return this.oldItems.get(i).id == this.newItems.get(i2).id;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
