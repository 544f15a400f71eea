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

import mh.l_2;

import nh.j_2;

import ua.com.bikenow.R;

/**
 * Adapter for the appeals list; rows use the item_appeals_list layout.
 */
public final class AppealsListAdapter extends BindingListAdapter {
    /**
     * Create a {@link BindingViewHolder} instance for a {@link ViewDataBinding} instance.
     */
    @java.lang.Override
    public BindingViewHolder createViewHolder(final ViewDataBinding binding, final l_2 clickListener) {
        j_2.e(binding, "binding");
        j_2.e(clickListener, "clickListener");
        // The cast holds only because inflateBinding always inflates an AppealBinding; inflating
        // another layout there would make this throw ClassCastException.
        return new CallbackAdapter((AppealBinding) binding, clickListener);
    }

    /**
     * Inflate the {@link ViewDataBinding} object.
     */
    @java.lang.Override
    public ViewDataBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        j_2.e(inflater, "inflater");
        j_2.e(parent, "parent");
        final AppealBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_appeals_list, parent, attachToRoot);
        j_2.d(binding, "inflate(inflater, parent, attachToRoot)");
        return binding;
    }

    @java.lang.Override
    public DiffUtil.Callback createDiffCallback(final List newItems) {
        j_2.e(newItems, "newItems");
        // Diffs the items currently held against newItems.
        return new ItemDiffCallback(items, newItems, 2);
    }

    public AppealsListAdapter(final l_2 clickListener) {
        super(clickListener);
    }
}
