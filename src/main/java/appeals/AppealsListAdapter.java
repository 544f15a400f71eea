/*
 * Supplies the appeals list's row layout, view holders and diff callback to the shared
 * binding-based list adapter. createViewHolder casts its binding to the row type that
 * inflateBinding inflates, so the two must stay in step.
 */
package appeals;

import app.databinding.AppealBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.list.CallbackAdapter;
import app.list.ItemDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class AppealsListAdapter extends BindingListAdapter {
    /**
     * Create a {@link BindingViewHolder} instance for a {@link ViewDataBinding} instance.
     */
    @java.lang.Override
    public BindingViewHolder createViewHolder(final ViewDataBinding binding, final Function1 clickListener) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast throws ClassCastException for any binding not inflated from the appeals row
        // layout. The listener received here is handed to the new holder together with the
        // binding.
        return new CallbackAdapter((AppealBinding) binding, clickListener);
    }

    /**
     * Inflate the {@link ViewDataBinding} object.
     */
    @java.lang.Override
    public ViewDataBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is passed straight through, so the caller decides whether the row is added
        // to parent at once.
        final AppealBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_appeals_list, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, attachToRoot)");
        return binding;
    }

    @java.lang.Override
    public DiffUtil.Callback createDiffCallback(final List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The list the adapter currently holds goes in as the old list and newItems as the new
        // one. The third argument is passed on unchanged.
        return new ItemDiffCallback(items, newItems, 2);
    }

    /**
     * Hands the click listener to the base adapter. createViewHolder later receives a listener as
     * its second parameter.
     */
    public AppealsListAdapter(final Function1 clickListener) {
        super(clickListener);
    }
}
