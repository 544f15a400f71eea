/*
 * Builds the rows of the user's subscription list. The base adapter gets each row's binding from
 * inflateBinding, which inflates item_my_subscription. createViewHolder then gives the shared
 * handler to that binding and wraps it in a holder with the click callback. createDiffCallback
 * matches the held items against a new list when the list changes.
 */
package app.subscriptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.SubscriptionBinding;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;
import app.ui.DiffCallback;

import by.solrivo.domain.models.SubscriptionModel;

import java.util.List;

import report.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

/**
 * Rows of the user's own subscriptions (item_my_subscription); every row shares the handler, which
 * formats the title and the city.
 */
public final class SubscriptionsAdapter extends BindingListAdapter<SubscriptionModel, SubscriptionBinding> {
    public final SubscriptionHandler handler;

    public SubscriptionsAdapter(SubscriptionHandler handler, Function1<? super SubscriptionModel, Unit> onItemClick) {
        super(onItemClick);
        this.handler = handler;
    }

    @Override
    public SubscriptionBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_my_subscription, parent, attachToParent);
    }

    @Override
    public BindingViewHolder<SubscriptionModel, SubscriptionBinding> createViewHolder(SubscriptionBinding binding, Function1<? super SubscriptionModel, Unit> onItemClick) {
        // The handler is set once per inflated binding, before the holder exists, so a row reused
        // for another position keeps the same handler.
        binding.setHandler(handler);
        // The holder shows the subscription and, instead of its price, the days it has left.
        return new ItemViewHolder(binding, onItemClick);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List<? extends SubscriptionModel> newItems) {
        return new DiffCallback<SubscriptionModel>(this.items, newItems) {
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Two positions count as the same item only when the models are equal by equals;
                // no separate id is compared.
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }
        };
    }
}
