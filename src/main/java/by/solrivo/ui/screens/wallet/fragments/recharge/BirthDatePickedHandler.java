/*
 * Rebuilds the recharge list from the view model's current rows. Each row is copied with its
 * selected flag set only where it equals the tapped row, and the copy is then published.
 */
package by.solrivo.ui.screens.wallet.fragments.recharge;

import app.recharge.RechargeItem;
import app.recharge.RechargeViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on a recharge row: that row (a product or a subscription) becomes the only selected one;
 * the subscriptions header is not selectable.
 */
public final class BirthDatePickedHandler extends Lambda<Unit> implements Function1<RechargeItem, Unit> {
    public final RechargeFragment fragment;

    public BirthDatePickedHandler(RechargeFragment fragment) {
        // Arity 1: the handler takes the tapped row.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(RechargeItem picked) {
        RechargeViewModel viewModel = this.fragment.getViewModel();
        List<RechargeItem> items = viewModel.rechargeItems.getValue();
        // If there is no current list, or the tapped row has neither model (as with the header),
        // the handler returns without changing anything.
        if (items == null || picked.rechargeModel == null && picked.subscriptionModel == null) {
            return Unit.INSTANCE;
        }
        // Example: rows A, B and C with a tap on B give copies flagged false, true and false.
        List<RechargeItem> updated = new ArrayList<>();
        for (RechargeItem item : items) {
            updated.add(new RechargeItem(item.rechargeItemType, item.rechargeModel, item.subscriptionModel, item.equals(picked)));
        }
        viewModel.rechargeItemsMutable.setValue(updated);
        return Unit.INSTANCE;
    }
}
