/*
 * Returns a new FlagViewModel on each call, after checking that neither the scope nor the
 * parameter holder is null; neither is otherwise used.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.ui.base.FlagViewModel;

public final class BlankViewModelDefinition extends Lambda implements Function2 {
    public static final BlankViewModelDefinition INSTANCE = new BlankViewModelDefinition();

    public BlankViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // FlagViewModel takes no constructor arguments, so nothing is resolved from the scope.
        return new FlagViewModel();
    }
}
