package adapters;

import app.databinding.PaymentMethodBindingBase;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of the payment method choice (item_change_payment_model): shows one payment method; a tap
 * reports it.
 */
public final class PaymentMethodViewHolder extends BindingViewHolder<PaymentMethodModel, PaymentMethodBindingBase> {
    public PaymentMethodViewHolder(PaymentMethodBindingBase binding, Function1<? super PaymentMethodModel, Unit> onItemClick) {
        super(binding, onItemClick);
    }

    @Override
    public void bind(PaymentMethodModel item) {
        this.binding.setPaymentMethod(item);
    }
}
