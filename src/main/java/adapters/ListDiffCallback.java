package adapters;

import app.ui.DiffCallback;

import java.util.List;
import java.util.Objects;

/**
 * Diff of a list whose items are compared whole (equals): equal items are the same row.
 */
public final class ListDiffCallback extends DiffCallback {
    /** The caller's list kind (2: payment methods). */
    public final int type;

    public ListDiffCallback(List oldItems, List newItems, int type) {
        super(oldItems, newItems);
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
