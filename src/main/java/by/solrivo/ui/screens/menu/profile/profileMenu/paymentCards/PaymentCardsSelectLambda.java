/*
 * Kotlin Function1 callback that receives a payment method and passes it to setDefaultPaymentModel
 * on the payment-cards view model from the fragment's binding.
 */
package by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards;

import kotlin.Unit;

import by.solrivo.domain.models.PaymentMethodModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import ui.paymentcards.PaymentCardsViewModel;

public final class PaymentCardsSelectLambda extends Lambda implements Function1 {
    public final PaymentCardsFragment fragment;

    public PaymentCardsSelectLambda(PaymentCardsFragment fragment) {
        // The arity 1 given to Lambda matches the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-PaymentMethodModel argument throws ClassCastException.
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) obj;
        PaymentCardsViewModel viewModel = this.fragment.getBinding().getViewModel();
        // With no view model bound the selection is ignored. Unit is still returned to the Kotlin
        // caller.
        if (viewModel != null) {
            viewModel.setDefaultPaymentModel(paymentMethodModel);
        }
        return Unit.INSTANCE;
    }
}
