/*
 * Binds payment methods into a list. Rows are inflated from the payment-method item layout, and
 * each row binding is given the adapter's view model before a PaymentMethodViewHolder wraps it
 * with the click callback. List updates are diffed against the items the adapter currently holds.
 */
package payment.methods;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import adapters.ListDiffCallback;
import adapters.PaymentMethodViewHolder;

import app.databinding.PaymentMethodBindingBase;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import kotlin.Unit;

import by.solrivo.domain.models.PaymentMethodModel;

import java.util.List;


import ua.com.bikenow.R;

public final class PaymentMethodsAdapter extends BindingListAdapter {
    public final PaymentMethodsViewModel viewModel;

    public PaymentMethodsAdapter(PaymentMethodsViewModel paymentCardsViewModel, Function1<? super PaymentMethodModel, Unit> onItemClick) {
        super(onItemClick);
        viewModel = paymentCardsViewModel;
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PaymentMethodBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_change_payment_model, parent, attachToParent, null);
        return binding;
    }

    @Override
    public BindingViewHolder createViewHolder(ViewDataBinding binding, Function1 onItemClick) {
        PaymentMethodBindingBase itemBinding = (PaymentMethodBindingBase) binding;
        // Every row shares this one view model, so the item layout can read screen state from it
        // directly.
        itemBinding.setViewModel(viewModel);

        return new PaymentMethodViewHolder(itemBinding, onItemClick);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List newItems) {
        // The diff runs between the items currently held and newItems, so only changed rows are
        // rebound.
        return new ListDiffCallback(items, newItems, 2);
    }
}
