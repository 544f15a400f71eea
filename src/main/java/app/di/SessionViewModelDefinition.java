package app.di;

import app.mapping.PaymentGateway;
import app.payment.coroutines.PaymentPresenter;

/**
 * Builds a PaymentPresenter over a PaymentGateway resolved from the Scope.
 */
public final class SessionViewModelDefinition extends nh.Lambda implements mh.Function2 {
    public static final SessionViewModelDefinition INSTANCE = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PaymentPresenter invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new presenter. The parameters holder is null-checked but not read.
        return new PaymentPresenter((PaymentGateway) viewModel.get(nh.Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, null));
    }
}
