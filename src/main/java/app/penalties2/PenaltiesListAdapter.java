/*
 * Binds ride penalties to list rows. The base BindingListAdapter relies on three hooks:
 * inflateBinding builds each row's binding from item_penalties_list, createViewHolder wraps that
 * binding, and createDiffCallback compares the current items with a new list. Every row binding
 * receives the same PenaltiesListViewModel instance, so row layouts can reach it beside the
 * PenaltyModel the row shows. The constructor's click listener goes to the base class, and
 * createViewHolder passes the listener it receives to CallbackAdapter.
 */
package app.penalties2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.PenaltyBinding;
import app.list.CallbackAdapter;
import app.list.ItemDiffCallback;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import kotlin.Unit;

import by.solrivo.domain.models.PenaltyModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class PenaltiesListAdapter
extends BindingListAdapter {
    public final PenaltiesListViewModel viewModel;

    /**
     * The view model is kept so createViewHolder can set it on each row binding; the click
     * listener is handed to the base class.
     */
    public PenaltiesListAdapter(PenaltiesListViewModel penaltiesListViewModel, Function1<? super PenaltyModel, Unit> clickListener) {
        super(clickListener);
        this.viewModel = penaltiesListViewModel;
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, (String)"inflater");
        Intrinsics.checkNotNullParameter((Object)((Object)viewGroup), (String)"parent");
        int initMarker = PenaltyBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passing null as the component means no custom DataBindingComponent is used, and
        // attachToRoot is forwarded exactly as the caller gave it.
        PenaltyBinding penaltyBinding = (PenaltyBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_penalties_list, viewGroup, attachToRoot, null);
        Intrinsics.checkNotNullExpressionValue((Object)penaltyBinding, (String)"inflate(inflater, parent, attachToRoot)");
        return penaltyBinding;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, (String)"newItems");
        // Diffs the adapter's current items against newItems; a null newItems is rejected before
        // any comparison starts.
        return new ItemDiffCallback(this.items, newItems, 3);
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 clickListener) {
        PenaltyBinding penaltyBinding = (PenaltyBinding) binding;
        Intrinsics.checkNotNullParameter(penaltyBinding, (String)"binding");
        Intrinsics.checkNotNullParameter(clickListener, (String)"clickListener");
        // Setting the view model before the holder is built gives every row, new or reused, the
        // same view model instance.
        penaltyBinding.setViewModel(this.viewModel);
        return new CallbackAdapter(penaltyBinding, clickListener);
    }
}
