/*
 * Gives BindingListAdapter the parts that are specific to FAQ rows. inflateBinding creates an
 * ItemFaqListBinding from the item_faq_list layout. createViewHolder wraps that binding in a
 * FaqViewHolder together with the click listener it receives. createDiffCallback compares the
 * adapter's current items with a new list.
 */
package app.ui.faq;

import app.databinding.ItemFaqListBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.events2.EventsDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;
import viewholders.FaqViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class FaqAdapter extends BindingListAdapter {
    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater,ViewGroup parent, boolean atRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        int id = ItemFaqListBinding.DEFAULT_ID;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // atRoot is passed through as attachToRoot, and the default binding component is used. The
        // cast requires item_faq_list to be a data-binding layout that produces
        // ItemFaqListBinding.
        ItemFaqListBinding inflate = (ItemFaqListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_faq_list, parent, atRoot, component);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, attachToRoot)");
        return inflate;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        // The cast means any binding that did not come from inflateBinding throws
        // ClassCastException here.
        ItemFaqListBinding itemBinding = (ItemFaqListBinding) binding;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        return new FaqViewHolder(itemBinding, clickListener);
    }

    @Override
    public androidx.recyclerview.widget.DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // items is the list the adapter holds now. EventsDiffCallback compares it with newItems so
        // the adapter can work out the changes between the two.
        return new EventsDiffCallback(items, newItems, 3);
    }

    public FaqAdapter(Function1 clickListener) { super(clickListener); }
}
