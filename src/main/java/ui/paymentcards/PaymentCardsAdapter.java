/*
 * Adapter for the payment cards list. Rows are inflated from item_payment_model, and each binding
 * gets the shared PaymentCardsViewModel and the row's PaymentMethodModel. A tap on the row goes to
 * onSelect through the base adapter, and a tap on deleteContainer goes to onDelete with the
 * holder's item. A new list is diffed against the held items by ListDiffCallback.
 */
package ui.paymentcards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import adapters.ListDiffCallback;

import app.databinding.PaymentMethodItemBinding;
import app.ui.BindingListAdapter;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.PaymentMethodModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.com.bikenow.R;

/**
 * Rows of the payment cards screen (item_payment_model): a tap makes the card the default one,
 * the delete area behind the row deletes it.
 */
public final class PaymentCardsAdapter extends BindingListAdapter<PaymentMethodModel, PaymentMethodItemBinding> {
    public final PaymentCardsViewModel viewModel;
    public final Function1<? super PaymentMethodModel, Unit> onDelete;

    @SuppressWarnings("unchecked")
    public PaymentCardsAdapter(PaymentCardsViewModel viewModel, Function1 onSelect, Function1 onDelete) {
        super(onSelect);
        this.viewModel = viewModel;
        this.onDelete = onDelete;
    }

    @Override
    public PaymentMethodItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_payment_model, parent, attachToParent);
    }

    @Override
    public BindingViewHolder<PaymentMethodModel, PaymentMethodItemBinding> createViewHolder(PaymentMethodItemBinding binding, Function1<? super PaymentMethodModel, Unit> onItemClick) {
        // The view model is set once when the holder is created, not on every bind, since all rows
        // share the same one.
        binding.setViewModel(viewModel);
        BindingViewHolder<PaymentMethodModel, PaymentMethodItemBinding> holder = new BindingViewHolder<PaymentMethodModel, PaymentMethodItemBinding>(binding, onItemClick) {
            @Override
            public void bind(PaymentMethodModel item) {
                this.binding.setPaymentMethod(item);
            }
        };
        // The item is looked up when the click happens, not when the listener is set. A holder is
        // created once and then rebound to other cards as the list scrolls, so the delete goes to
        // the card the row shows now.
        binding.getRoot().findViewById(R.id.deleteContainer).setOnClickListener(view -> onDelete.invoke(holder.getItem()));
        return holder;
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List<? extends PaymentMethodModel> newItems) {
        return new ListDiffCallback(this.items, newItems, 2);
    }
}
