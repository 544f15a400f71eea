/*
 * Supplies the BindingListAdapter hooks for the duration list. It inflates item_duration into a
 * RadioBaseBinding and pairs it with the click listener in a ChatViewHolder. It also creates an
 * ItemDiffCallback that compares the current items with an incoming list. The click listener
 * passed to the constructor is stored by the base class.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.appeals.chat.ChatViewHolder;

import app.list.ItemDiffCallback;

import app.ui.BindingListAdapter;

import app.ui.BindingViewHolder;

import app.databinding.RadioBaseBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

public final class DurationAdapter extends BindingListAdapter {

    public DurationAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        // Safe only because inflateBinding below returns this type. Any other binding throws
        // ClassCastException.
        RadioBaseBinding radioBinding = (RadioBaseBinding) binding;
        Intrinsics.checkNotNullParameter(radioBinding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        return new ChatViewHolder(radioBinding, clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        RadioBaseBinding radioBinding
                = (RadioBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_duration, parent, attachToRoot, null);
        // Fails fast if inflate yields null, before a holder is built around it.
        Intrinsics.checkNotNullExpressionValue(radioBinding, "inflate(inflater, parent, attachToRoot)");
        return radioBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // items is the list already shown, taken from the base class.
        return new ItemDiffCallback(items, newItems, 6);
    }
}
