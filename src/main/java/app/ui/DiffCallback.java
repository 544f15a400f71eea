package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff base that treats equal items as having the same contents. Subclasses must still decide
 * whether two items are the same entry.
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldItems;
    public final List<T> newItems;

    @SuppressWarnings("unchecked")
    public DiffCallback(
            List<? extends T> oldItems,
            List<? extends T> newItems
    ) {
        this.oldItems = (List<T>) oldItems;
        this.newItems = (List<T>) newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses equals, so an item with a changed equal-relevant field is rebound.
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
