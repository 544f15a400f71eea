/*
 * Supplies the three hooks that BindingListAdapter calls for the city list. It inflates item_city
 * into an ObservableBinding and wraps that binding with the click listener in a CallbackAdapter
 * holder. It also builds the diff callback that compares the current items with a new list. The
 * constructor's click listener goes to the base class.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.events2.EventsDiffCallback;

import app.list.CallbackAdapter;

import app.ui.BindingListAdapter;

import app.ui.BindingViewHolder;

import app.databinding.ObservableBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

public final class CityAdapter extends BindingListAdapter {

    public CityAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding,
                                              Function1 clickListener) {
        // The cast holds because inflateBinding only produces this binding type. Any other type
        // throws ClassCastException.
        ObservableBinding cityBinding = (ObservableBinding) binding;
        Intrinsics.checkNotNullParameter(cityBinding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        return new CallbackAdapter(cityBinding, clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A null binding component makes DataBindingUtil use its default.
        ObservableBinding cityBinding = (ObservableBinding) DataBindingUtil.inflate(inflater, R.layout.item_city, parent, attachToRoot, null);
        // Throws if inflate returned null instead of passing null on to the holder.
        Intrinsics.checkNotNullExpressionValue(cityBinding, "inflate(inflater, parent, attachToRoot)");
        return cityBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // items is the current list held by the base class, and newItems is the incoming one.
        return new EventsDiffCallback(items, newItems, 5);
    }
}
