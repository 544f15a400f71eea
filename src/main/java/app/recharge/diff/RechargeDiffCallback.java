package app.recharge.diff;

import app.ui.DiffCallback;

import java.util.List;
import java.util.Objects;

/**
 * Diff of the recharge rows: equal rows are the same row (RechargeItem.equals covers the
 * selection, so a row whose selection flipped is replaced).
 */
public final class RechargeDiffCallback extends DiffCallback {
    /** The caller's list kind (1: recharge rows). */
    public final int type;

    public RechargeDiffCallback(List oldItems, List newItems, int type) {
        super(oldItems, newItems);
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
