/*
 * Adapts a list of ReportTypeModelItem rows. It inflates item_report_type_list into an
 * ItemDetailBinding and wraps it in an ItemViewHolder whose constructor selects the report-type
 * bind branch. Lists are diffed with ChatDiffCallback.
 */
package report;

import app.appeals.chat.ChatDiffCallback;

import app.databinding.ItemDetailBinding;

import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTypeAdapter extends BindingListAdapter {
    public ReportTypeAdapter(Function1<? super ReportTypeModelItem, Unit> function1) {
        super(function1);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passes attachToRoot through, so the caller decides whether the row is attached to
        // parent.
        ItemDetailBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, ua.com.bikenow.R.layout.item_report_type_list, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, attachToRoot)");
        return inflate;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 function1) {
        // Relies on receiving the ItemDetailBinding that inflateBinding creates; any other binding
        // type fails this cast.
        ItemDetailBinding itemDetailBinding = (ItemDetailBinding) binding;
        Intrinsics.checkNotNullParameter(itemDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        return new ItemViewHolder(itemDetailBinding, function1);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        // Compares the adapter's current items with newItems; the constant 1 is passed unchanged
        // to ChatDiffCallback.
        return new ChatDiffCallback(items, list, 1);
    }
}
