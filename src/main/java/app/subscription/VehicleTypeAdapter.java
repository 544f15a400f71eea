/*
 * Supplies the BindingListAdapter hooks for the vehicle type list. It inflates
 * item_subscription_vehicle_type into a RadioItemBinding and gives the binding and click listener
 * to an ItemViewHolder. A ChatDiffCallback compares the shown items with a new list. The
 * constructor passes the click listener to the base class.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.appeals.chat.ChatDiffCallback;

import app.ui.BindingListAdapter;

import app.ui.BindingViewHolder;

import app.databinding.RadioItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import report.ItemViewHolder;

import ua.com.bikenow.R;

public final class VehicleTypeAdapter extends BindingListAdapter {

    public VehicleTypeAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding,
                                              Function1 clickListener) {
        // The cast holds because inflateBinding returns this type. A different binding throws
        // ClassCastException.
        RadioItemBinding itemBinding = (RadioItemBinding) binding;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        return new ItemViewHolder(itemBinding, clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A null binding component selects DataBindingUtil's default.
        RadioItemBinding itemBinding = (RadioItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_subscription_vehicle_type, parent, attachToRoot, null);
        // Throws at once if inflate returns null.
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, parent, attachToRoot)");
        return itemBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // items is the list the base class currently holds.
        return new ChatDiffCallback(items, newItems, 2);
    }
}
