/*
 * Adapts a list of ReportPhotoModelItem rows. inflateBinding inflates the item_report_photo_list
 * layout into a ChoiceBaseBinding. createViewHolder wraps that binding with the click listener in
 * a ChatViewHolder. createDiffCallback compares the current items with a new list through
 * ItemDiffCallback.
 */
package report;

import app.appeals.chat.ChatViewHolder;

import app.databinding.ChoiceBaseBinding;

import app.list.ItemDiffCallback;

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

public final class ReportPhotoAdapter extends BindingListAdapter {
    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 function1) {
        // The cast holds only for bindings of the type inflateBinding returns; both parameters are
        // then checked for null before use.
        ChoiceBaseBinding choiceBaseBinding = (ChoiceBaseBinding) binding;
        Intrinsics.checkNotNullParameter(choiceBaseBinding, "binding");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        return new ChatViewHolder(choiceBaseBinding, function1);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List list) {
        Intrinsics.checkNotNullParameter(list, "newItems");
        // Compares the adapter's current items with newItems; the constant 4 is passed unchanged
        // to ItemDiffCallback.
        return new ItemDiffCallback(items, list, 4);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passes attachToRoot through, so the caller decides whether the row is attached to
        // parent.
        ChoiceBaseBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, ua.com.bikenow.R.layout.item_report_photo_list, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, attachToRoot)");
        return inflate;
    }

    public ReportPhotoAdapter(Function1<? super ReportPhotoModelItem, Unit> function1) {
        super(function1);
    }
}
