/*
 * Supplies Koin with a BalanceViewModel. Each call checks its two arguments for null, resolves the
 * balance reader and the settings use case from the scope, and passes them to the view model's
 * constructor.
 */
package app.di;

import app.mapping.UpdateBalanceSettingsUseCase;
import app.mapping.UsersBalanceReader;
import balance.BalanceViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a BalanceViewModel from the balance reader and the balance settings use case.
 */
public final class BalanceViewModelProvider extends Lambda<BalanceViewModel> implements Function2<Scope, ParametersHolder, BalanceViewModel> {
    public static final BalanceViewModelProvider INSTANCE = new BalanceViewModelProvider();

    public BalanceViewModelProvider() {
        // The 2 passed to Lambda is the arity, matching the scope and parameter holder that invoke
        // takes.
        super(2);
    }

    @Override
    public BalanceViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so the reader is resolved first; if nothing is
        // bound for it, the use case lookup never runs.
        return new BalanceViewModel((UsersBalanceReader) viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, null), (UpdateBalanceSettingsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(UpdateBalanceSettingsUseCase.class), null, null));
    }
}
