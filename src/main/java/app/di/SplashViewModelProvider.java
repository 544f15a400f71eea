package app.di;

import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import textlimit.CharLimitViewModel;

/**
 * Stateless, so one INSTANCE is shared. CharLimitViewModel takes no dependencies, so the scope and
 * parameters go unread apart from the Intrinsics.e calls.
 */
public final class SplashViewModelProvider extends Lambda implements Function2<Scope, ParametersHolder, CharLimitViewModel> {
    public static final SplashViewModelProvider INSTANCE = new SplashViewModelProvider();

    @Override // mh.Function2
    public CharLimitViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new CharLimitViewModel();
    }

    public SplashViewModelProvider() {
        super(2);
    }
}
