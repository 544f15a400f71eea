/*
 * Kotlin Function1 callback that receives a payment method and passes it to deletePaymentModel on
 * the payment-cards view model held by the fragment's binding.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards;

import kotlin.Unit;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import ui.paymentcards.PaymentCardsViewModel;

public final class PaymentCardsDefaultLambda extends Lambda implements Function1 {
    public final PaymentCardsFragment fragment;

    public PaymentCardsDefaultLambda(PaymentCardsFragment fragment) {
        // Lambda's constructor takes the arity, and 1 matches invoke's single parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a PaymentMethodModel throws ClassCastException here.
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) obj;
        PaymentCardsViewModel viewModel = this.fragment.getBinding().getViewModel();
        // If the binding has no view model yet, the call is skipped. Unit is returned either way,
        // as a Unit-returning Kotlin function requires.
        if (viewModel != null) {
            viewModel.deletePaymentModel(paymentMethodModel);
        }
        return Unit.INSTANCE;
    }
}
