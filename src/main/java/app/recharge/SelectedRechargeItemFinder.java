/*
 * Maps a list of recharge items to its first selected item for the selectedRechargeItem
 * transformation.
 */
package app.recharge;

import androidx.arch.core.util.Function;

import java.util.Iterator;
import java.util.List;

/** Picks the first selected item of the list, or null. */
public final class SelectedRechargeItemFinder<I, O> implements Function {
    @Override
    public final Object apply(final Object items) {
        Iterator iterator = ((List) items).iterator();

        RechargeItem item;
        // When several items are selected the earliest wins; an empty list or one with none
        // selected yields null.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }

            item = (RechargeItem) iterator.next();
        } while(!item.selected);

        return item;
    }
}
