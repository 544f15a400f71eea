package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff base that treats equal items as the same item. Subclasses must still decide whether
 * contents match.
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses equals, so items with a changed equal-relevant field count as removed and inserted.
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
