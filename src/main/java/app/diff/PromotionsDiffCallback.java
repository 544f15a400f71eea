package app.diff;

import app.ui.DiffCallback;

import java.util.List;
import java.util.Objects;

/**
 * Diff of the promotion rows: equal promotions are the same row.
 */
public final class PromotionsDiffCallback extends DiffCallback {
    /** The caller's list kind (1: promotions). */
    public final int type;

    public PromotionsDiffCallback(List oldItems, List newItems, int type) {
        super(oldItems, newItems);
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
