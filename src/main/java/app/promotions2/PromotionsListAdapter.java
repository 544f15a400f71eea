/*
 * Binds promotion rows for a list. inflateBinding creates a PromotionBindingBase for each row.
 * createViewHolder hands that binding the shared PromotionsListViewModel and wraps it with the
 * click listener. createDiffCallback compares the current items with a new list. The constructor
 * passes its click listener to the base adapter, which supplies it back to createViewHolder.
 */
package app.promotions2;

import app.databinding.PromotionBindingBase;
import app.diff.PromotionsDiffCallback;
import viewholders.FaqViewHolder;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import by.solrivo.domain.models.PromotionDetailsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionsListAdapter extends BindingListAdapter {

    public final PromotionsListViewModel viewModel;

    @Override
    public BindingViewHolder createViewHolder(final ViewDataBinding binding, final Function1 clickListener) {
        // The cast relies on inflateBinding producing every binding that reaches here; any other
        // binding type throws ClassCastException.
        PromotionBindingBase promotionBinding = (PromotionBindingBase)binding;
        promotionBinding.setViewModel(this.viewModel);
        return new FaqViewHolder(promotionBinding, clickListener);
    }

    @Override
    public ViewDataBinding inflateBinding(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        return PromotionBindingBase.inflate(inflater, parent, attachToRoot);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(final List newItems) {
        return new PromotionsDiffCallback(this.items, newItems, 1);
    }

    public PromotionsListAdapter(PromotionsListViewModel promotionsListViewModel, Function1<? super PromotionDetailsModel, Unit> clickListener) {
        super(clickListener);
        this.viewModel = promotionsListViewModel;
    }
}
