/*
 * Binds recharge option rows. Each row is a RadioButtonBinding that receives the shared
 * RechargeViewModel as its item model. The row is then wrapped with the click listener from the
 * base adapter and diffed against new lists by RechargeDiffCallback.
 */
package app.recharge;

import app.appeals.chat.ChatViewHolder;
import app.databinding.RadioButtonBinding;
import app.recharge.diff.RechargeDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RechargeAdapter extends BindingListAdapter {
    public final RechargeViewModel viewModel;

    @Override
    public BindingViewHolder createViewHolder(final ViewDataBinding binding, final Function1 clickListener) {
        // The cast relies on inflateBinding producing every binding; any other binding type throws
        // ClassCastException.
        RadioButtonBinding buttonBinding = (RadioButtonBinding)binding;
        buttonBinding.setItemModel(this.viewModel);
        return new ChatViewHolder(buttonBinding, clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        RadioButtonBinding itemRechargeBinding = RadioButtonBinding.inflate(inflater, parent, attachToRoot);
        return itemRechargeBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        // Compares the list currently held in items with the incoming one.
        return new RechargeDiffCallback(this.items, newItems, 1);
    }

    public RechargeAdapter(RechargeViewModel rechargeViewModel, Function1<? super RechargeItem, Unit> clickListener) {
        super(clickListener);
        this.viewModel = rechargeViewModel;
    }
}
