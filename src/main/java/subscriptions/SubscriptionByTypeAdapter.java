/*
 * Shows subscription options of one type as list rows built from the item_subscription_by_type
 * layout. The constructor's click listener goes to the base BindingListAdapter. inflateBinding
 * creates each row's binding, createViewHolder wraps it in an ItemViewHolder with a click
 * listener, and createDiffCallback builds the comparison used when a new list replaces the current
 * items. Unlike the penalties adapter, no view model is set on the rows.
 */
package subscriptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.ItemSubscriptionByTypeBinding;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import report.ItemViewHolder;

import ua.com.bikenow.R;

import app.list.ItemDiffCallback;

public final class SubscriptionByTypeAdapter
extends BindingListAdapter {
    public SubscriptionByTypeAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, (String)"inflater");
        Intrinsics.checkNotNullParameter((Object)((Object)viewGroup), (String)"parent");
        int initMarker = ItemSubscriptionByTypeBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passing null as the component means no custom DataBindingComponent is used; attachToRoot
        // is forwarded exactly as the caller gave it.
        ItemSubscriptionByTypeBinding itemSubscriptionByTypeBinding = (ItemSubscriptionByTypeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_subscription_by_type, viewGroup, attachToRoot, null);
        Intrinsics.checkNotNullExpressionValue((Object)itemSubscriptionByTypeBinding, (String)"inflate(inflater, parent, attachToRoot)");
        return itemSubscriptionByTypeBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, (String)"newItems");
        // Diffs the adapter's current items against newItems; a null newItems is rejected before
        // any comparison starts.
        return new ItemDiffCallback(this.items, newItems, 2);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        ItemSubscriptionByTypeBinding itemSubscriptionByTypeBinding = (ItemSubscriptionByTypeBinding) binding;
        Intrinsics.checkNotNullParameter(itemSubscriptionByTypeBinding, (String)"binding");
        Intrinsics.checkNotNullParameter(clickListener, (String)"clickListener");
        // Each holder gets the listener passed in here, so a row click reaches it through
        // ItemViewHolder.
        return new ItemViewHolder(itemSubscriptionByTypeBinding, clickListener);
    }
}
