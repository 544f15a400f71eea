package app.events2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.o;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.EventModel;

import app.databinding.EventBinding;

import java.util.List;

import ua.com.bikenow.R;

import viewholders.FaqViewHolder;

/**
 * List adapter for events. Each row binding gets the shared view model as its state.
 */
public final class EventsAdapter extends BindingListAdapter {

    public final EventsViewModel viewModel;

    public EventsAdapter(EventsViewModel eventsViewModel, mh.l_2<? super EventModel, bh.p_2> clickListener) {
        super(clickListener);
        nh.j_2.e(eventsViewModel, "viewModel");
        this.viewModel = eventsViewModel;
    }

    @Override
    public final ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        nh.j_2.e(layoutInflater, "inflater");
        nh.j_2.e(viewGroup, "parent");
        int layoutFlags = EventBinding.LAYOUT_FLAGS;
        androidx.databinding.e_2 component = androidx.databinding.g_2.a;
        EventBinding inflate = (EventBinding) ViewDataBinding.k(layoutInflater, R.layout.item_events_list, viewGroup, attachToRoot, null);
        nh.j_2.d(inflate, "inflate(inflater, parent, attachToRoot)");
        return inflate;
    }

    @Override
    public final BindingViewHolder createViewHolder(ViewDataBinding viewDataBinding, mh.l_2 clickListener) {
        EventBinding eventBinding = (EventBinding) viewDataBinding;
        nh.j_2.e(eventBinding, "binding");
        nh.j_2.e(clickListener, "clickListener");
        // Must be set before binding. LoadEventsRunnable reads this state and skips marking the
        // event read when it is null.
        eventBinding.setState(viewModel);
        return new FaqViewHolder(eventBinding, clickListener);
    }

    @Override
    public final o.b_2 createDiffCallback(List list) {
        nh.j_2.e(list, "newItems");
        // Type 0 makes EventsDiffCallback compare old and new items with j_2.a.
        return new EventsDiffCallback(items, list, 0);
    }
}
