/*
 * Returns a new PayDebtViewModel with no constructor arguments once the scope and parameter holder
 * pass their null checks.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import paydebt.PayDebtViewModel;

/**
 * Koin definition building the view model of the pay-debt host screen.
 */
public final class HomeViewModelDefinition extends Lambda<PayDebtViewModel> implements Function2<Scope, ParametersHolder, PayDebtViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public PayDebtViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No dependency is resolved, so this succeeds regardless of what else the scope binds, and
        // each call yields a separate instance.
        return new PayDebtViewModel();
    }
}
