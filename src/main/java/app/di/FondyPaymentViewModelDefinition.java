/*
 * Hands back a new PaymentViewModel from the fondy payment package on each call, with no
 * dependencies supplied. The scope and the parameters holder are only checked for null.
 */
package app.di;

import app.payment.fondy.PaymentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FondyPaymentViewModelDefinition extends Lambda<PaymentViewModel> implements Function2<Scope, ParametersHolder, PaymentViewModel> {
    public static final FondyPaymentViewModelDefinition INSTANCE = new FondyPaymentViewModelDefinition();

    public FondyPaymentViewModelDefinition() {
        // Two matches the scope-and-parameters signature of Function2.
        super(2);
    }

    @Override
    public final PaymentViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PaymentViewModel();
    }
}
