/*
 * One-argument callback for tapping a subscription. It rebuilds the view model's subscription list
 * so that only entries whose id equals the tapped one are checked, then posts the new list so
 * observers redraw. The old items are not mutated, because fresh SubscriptionModelItem objects
 * replace them.
 */
package by.solrivo.ui.screens.rent.start;

import java.util.ArrayList;
import java.util.List;

import by.solrivo.domain.models.SubscriptionModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.rent.start.StartRentViewModel;
import app.rent.start.SubscriptionModelItem;

public final class SubscriptionSelectHandler extends Lambda<Unit> implements Function1<SubscriptionModelItem, Unit> {
    public final StartRentFragment fragment;

    public SubscriptionSelectHandler(StartRentFragment startRentFragment) {
        super(1);
        this.fragment = startRentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(SubscriptionModelItem subscriptionModelItem) {
        selectSubscription(subscriptionModelItem);
        return Unit.INSTANCE;
    }

    public final void selectSubscription(SubscriptionModelItem subscriptionModelItem) {
        StartRentViewModel viewModel = this.fragment.getBinding().getViewModel();
        // The tap is ignored when the binding has no view model.
        if (viewModel != null) {
            SubscriptionModel subscriptionModel = subscriptionModelItem.subscriptionModel;
            List<SubscriptionModelItem> items = viewModel.getSubscriptions().getValue();
            // With no list loaded, nothing is posted.
            if (items != null) {
                // rebuild the list so that only the picked subscription is marked as selected
                ArrayList<SubscriptionModelItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (SubscriptionModelItem item : items) {
                    // For example, tapping id 7 in a list with ids 3, 7 and 9 gives the checked
                    // flags false, true and false.
                    boolean selected = item.subscriptionModel.getId() == subscriptionModel.getId();
                    SubscriptionModel itemModel = item.subscriptionModel;
                    list.add(new SubscriptionModelItem(itemModel, selected));
                }
                // postValue hands the list to observers on a later main-thread pass, not during
                // this call.
                viewModel.getMutableSubscriptions().postValue(list);
            }
        }
    }
}
