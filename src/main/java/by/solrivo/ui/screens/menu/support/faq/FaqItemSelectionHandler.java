/*
 * Handles a tap on a FAQ entry by rebuilding the view model's item list so that the tapped entry
 * flips its opened flag and every other entry is closed. The result is accordion behaviour with at
 * most one entry open. The new list is pushed to itemsState. Nothing happens when the binding has
 * no view model or the items value is null.
 */
package by.solrivo.ui.screens.menu.support.faq;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.faq.FaqModelItem;
import app.ui.faq.FaqViewModel;

import java.util.ArrayList;
import java.util.List;

public final class FaqItemSelectionHandler extends Lambda<Unit> implements Function1<FaqModelItem, Unit> {
    public final FaqListFragment fragment;

    public FaqItemSelectionHandler(FaqListFragment faqListFragment) {
        super(1);
        this.fragment = faqListFragment;
    }

    @Override
    public final Unit invoke(FaqModelItem faqModelItem) {
        FaqViewModel viewModel = this.fragment.getBinding().getViewModel();
        if (viewModel != null) {
            List<FaqModelItem> items = (List<FaqModelItem>) viewModel.items.getValue();
            if (items != null) {
                // Sized to the source list so the copy is built in one pass without resizing.
                ArrayList<FaqModelItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                // Toggle the selected item and collapse all others
                for (FaqModelItem it : items) {
                    boolean expanded;
                    // Entries are matched by model id rather than identity. For example, tapping
                    // an entry that is already open closes it and leaves all entries closed.
                    if (Intrinsics.areEqual(it.faqModel.getId(), faqModelItem.faqModel.getId())) {
                        expanded = !it.opened;
                    } else {
                        expanded = false;
                    }
                    updated.add(FaqModelItem.copy(it, null, expanded, 1));
                }
                viewModel.itemsState.setValue(updated);
            }
        }
        return Unit.INSTANCE;
    }
}
