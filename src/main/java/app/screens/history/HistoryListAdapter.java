/*
 * Binds ride history rows for a list adapter: the base class calls inflateBinding for each new
 * row, createViewHolder wraps that binding in a holder with the click callback, and
 * createDiffCallback compares the held items with a new list. Every row binding receives the same
 * HistoryItemViewModel, so all rows read shared state from one object.
 */
package app.screens.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.HistoryItemBinding;
import app.list.ItemDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

import viewholders.FaqViewHolder;

/**
 * The ride history rows (item_history_list); each row binding gets the list's view model, which
 * formats the dates.
 */
public final class HistoryListAdapter extends BindingListAdapter {
    public final HistoryItemViewModel viewModel;

    public HistoryListAdapter(HistoryItemViewModel viewModel, Function1 clickListener) {
        super(clickListener);
        this.viewModel = viewModel;
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_history_list, parent, attachToRoot);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        // The cast holds only because inflateBinding inflates item_history_list, whose generated
        // binding is HistoryItemBinding; any other layout there would throw ClassCastException
        // here.
        HistoryItemBinding historyItemBinding = (HistoryItemBinding) binding;
        historyItemBinding.setViewModel(viewModel);
        return new FaqViewHolder(historyItemBinding, clickListener);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        return new ItemDiffCallback(items, newItems, 0);
    }
}
