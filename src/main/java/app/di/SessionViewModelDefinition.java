/*
 * Supplies a PaymentPresenter wired to the PaymentGateway resolved from the Koin Scope. The
 * untyped invoke casts and delegates to the typed invoke, which null-checks both arguments and
 * performs the lookup.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.PaymentGateway;
import app.payment.coroutines.PaymentPresenter;

public final class SessionViewModelDefinition extends Lambda implements Function2 {
    public static final SessionViewModelDefinition INSTANCE = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PaymentPresenter invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // If PaymentGateway is registered through FactoryDefinitionB, resolving it here also
        // resolves a PaymentMethodRepository.
        return new PaymentPresenter((PaymentGateway) viewModel.get(Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, null));
    }
}
