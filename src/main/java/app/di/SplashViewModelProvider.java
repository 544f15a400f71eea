/*
 * Creates a new CharLimitViewModel with a no-argument constructor; the Koin scope and parameters
 * are only checked for null.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import textlimit.CharLimitViewModel;

public final class SplashViewModelProvider extends Lambda<CharLimitViewModel> implements Function2<Scope, ParametersHolder, CharLimitViewModel> {
    public static final SplashViewModelProvider INSTANCE = new SplashViewModelProvider();

    @Override // mh.Function2
    public CharLimitViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from the scope, so this definition cannot fail on a missing binding.
        return new CharLimitViewModel();
    }

    public SplashViewModelProvider() {
        // Arity 2 for the Scope and ParametersHolder arguments.
        super(2);
    }
}
