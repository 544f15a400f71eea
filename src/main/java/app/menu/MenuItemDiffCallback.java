package app.menu;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import nh.Intrinsics;

/**
 * Positions index straight into both lists, so neither list may change while a diff runs.
 */
public final class MenuItemDiffCallback extends DiffUtil.Callback {
    public final List<MenuItemModel> newItems;
    public final List<MenuItemModel> oldItems;

    public MenuItemDiffCallback(List<MenuItemModel> oldItems, List<MenuItemModel> newItems) {
        Intrinsics.e(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // Items hold the same content when they are equal.
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean a(int oldPosition, int newPosition) {
        return Intrinsics.a(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    // Items are the same entry when they point to the same menu.
    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean b(int oldPosition, int newPosition) {
        // Only menu decides identity, so a changed name or notification counts as an update rather
        // than a removal plus an insertion.
        return this.oldItems.get(oldPosition).menu == this.newItems.get(newPosition).menu;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int c() {
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int d() {
        return this.oldItems.size();
    }
}
