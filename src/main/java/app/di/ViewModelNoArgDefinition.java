/*
 * Returns a new ScreenViewModel on every call; the scope and parameter holder are only
 * null-checked, since the view model needs no constructor arguments.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.placeholder.ScreenViewModel;

public final class ViewModelNoArgDefinition extends Lambda implements Function2 {
    public static final ViewModelNoArgDefinition INSTANCE = new ViewModelNoArgDefinition();

    public ViewModelNoArgDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No scope lookup occurs, so no missing definition can stop construction here.
        return new ScreenViewModel();
    }
}
