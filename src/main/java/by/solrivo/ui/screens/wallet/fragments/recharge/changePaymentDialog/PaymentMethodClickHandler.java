package by.solrivo.ui.screens.wallet.fragments.recharge.changePaymentDialog;

import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import payment.methods.PaymentMethodsViewModel;

/**
 * A tap on a payment method: it becomes the selected method (the paying screens observe the
 * selection) and the dialog closes through the view model's loading event.
 */
public final class PaymentMethodClickHandler extends Lambda<Unit> implements Function1<PaymentMethodModel, Unit> {
    public final ChangePaymentMethodDialogFragment fragment;

    public PaymentMethodClickHandler(ChangePaymentMethodDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(PaymentMethodModel paymentMethod) {
        PaymentMethodsViewModel viewModel = this.fragment.getBinding().getViewModel();
        if (viewModel != null) {
            viewModel.selectPaymentMethod.paymentMethodsGateway.selectMethod(paymentMethod);
            SubscriptionMapper.send(viewModel.mutableLoading, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
