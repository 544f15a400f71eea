package app.ui.countrycode;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both lists are held by reference. They must not change while the diff runs, or the positions go
 * stale.
 */
public final class CountryCodeDiffCallback extends DiffUtil.Callback {
    public final List<CountryCodeItem> oldItems;
    public final List<CountryCodeItem> newItems;

    // same country code, name and dialling code
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // checked is left out. Toggling it keeps the row's identity, while areContentsTheSame() reports a
        // change because whole-item equality includes checked.
        return Intrinsics.areEqual(oldItems.get(oldItemPosition).countryCode.getCc(), newItems.get(newItemPosition).countryCode.getCc())
                && Intrinsics.areEqual(oldItems.get(oldItemPosition).countryCode.getName(), newItems.get(newItemPosition).countryCode.getName())
                && Intrinsics.areEqual(oldItems.get(oldItemPosition).countryCode.getCode(), newItems.get(newItemPosition).countryCode.getCode());
    }

    public CountryCodeDiffCallback(List<CountryCodeItem> oldItems, List<CountryCodeItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // whole items equal
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    // new list size
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    // old list size
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
