/*
 * Adapter for the report screen's problem categories. Each row is inflated from
 * item_report_category_list and held by a FaqViewHolder built through its ReportCategoryBinding
 * constructor. Taps go to the click listener passed in, and a new list is diffed against the held
 * items by ItemDiffCallback.
 */
package reports;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.ReportCategoryBinding;
import app.list.ItemDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

import viewholders.FaqViewHolder;

/**
 * The problem categories of the report screen (item_report_category_list).
 */
public final class ReportListAdapter extends BindingListAdapter {

    public ReportListAdapter(Function1 clickListener) {
        super(clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_report_category_list, parent, attachToRoot);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        // The cast has to match the layout inflated above, because this constructor is the one
        // that makes the holder bind items as report categories.
        return new FaqViewHolder((ReportCategoryBinding) binding, clickListener);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        return new ItemDiffCallback(items, newItems, 0);
    }
}
