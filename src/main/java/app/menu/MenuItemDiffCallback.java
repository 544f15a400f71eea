/*
 * Tells DiffUtil how two lists of MenuItemModel differ: rows are matched by their menu id, and a
 * matched row counts as changed only if its menu, name or notification differs.
 */
package app.menu;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemDiffCallback extends DiffUtil.Callback {
    public final List<MenuItemModel> newItems;
    public final List<MenuItemModel> oldItems;

    public MenuItemDiffCallback(List<MenuItemModel> oldItems, List<MenuItemModel> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Items hold the same content when they are equal.
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // DiffUtil consults this only for pairs already matched by areItemsTheSame. Old (menu 3,
        // name 7, false) against new (3, 7, true) is the same row with changed content, so the row
        // is updated rather than removed and re-added.
        return Intrinsics.areEqual(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    // Items are the same entry when they point to the same menu.
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return this.oldItems.get(oldPosition).menu == this.newItems.get(newPosition).menu;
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
