/*
 * Returns a new InitStripeViewModel built without arguments on each call. Neither the Koin scope
 * nor the parameters holder contributes anything beyond passing its null check.
 */
package app.di;

import app.stripe.InitStripeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InitStripeViewModelDefinition extends Lambda<InitStripeViewModel> implements Function2<Scope, ParametersHolder, InitStripeViewModel> {
    /**
     * Holds no state, so one instance can serve every resolution.
     */
    public static final InitStripeViewModelDefinition INSTANCE = new InitStripeViewModelDefinition();

    public InitStripeViewModelDefinition() {
        super(2);
    }

    @Override
    public final InitStripeViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new InitStripeViewModel();
    }
}
