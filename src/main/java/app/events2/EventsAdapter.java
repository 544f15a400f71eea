/*
 * Binds the events list in a RecyclerView. Each row is inflated from the item_events_list layout
 * as an EventBinding, given the shared EventsViewModel as its state, and wrapped in a
 * FaqViewHolder that carries the click listener. List updates are diffed by EventsDiffCallback in
 * mode 0, which matches items by equality. Every binding gets the view model before its holder is
 * returned, and that is how row code such as LoadEventsRunnable reaches the view model through
 * holder.binding.
 */
package app.events2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.EventModel;

import app.databinding.EventBinding;

import java.util.List;

import ua.com.bikenow.R;

import viewholders.FaqViewHolder;

public final class EventsAdapter extends BindingListAdapter {

    /**
     * Shared by every row. It is set on each binding in createViewHolder, so row code reads it
     * back with getState().
     */
    public final EventsViewModel viewModel;

    public EventsAdapter(EventsViewModel eventsViewModel, kotlin.jvm.functions.Function1<? super EventModel, kotlin.Unit> clickListener) {
        super(clickListener);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventsViewModel, "viewModel");
        this.viewModel = eventsViewModel;
    }

    @Override
    public final ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int layoutFlags = EventBinding.NONE;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflates through DataBindingUtil with the default binding component. The cast holds only
        // while item_events_list is a data-binding layout whose generated class is EventBinding.
        EventBinding inflate = (EventBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_events_list, viewGroup, attachToRoot, component);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, attachToRoot)");
        return inflate;
    }

    @Override
    public final BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, kotlin.jvm.functions.Function1 clickListener) {
        EventBinding eventBinding = (EventBinding) viewDataBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBinding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Every row gets the same view model. The binding is the route other row code uses to
        // reach it, so it must be set here, before the holder exists.
        eventBinding.setState(viewModel);
        return new FaqViewHolder(eventBinding, clickListener);
    }

    @Override
    public final androidx.recyclerview.widget.DiffUtil.Callback createDiffCallback(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "newItems");
        // Type 0 selects the equality branch of areItemsTheSame. The items field is not declared
        // here, so it comes from BindingListAdapter as the list currently shown.
        return new EventsDiffCallback(items, list, 0);
    }
}
