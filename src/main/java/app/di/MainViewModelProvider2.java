package app.di;

import app.web.WebViewModel;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;

/**
 * Stateless, so one INSTANCE is shared. WebViewModel takes no dependencies, so the scope and
 * parameters are not read beyond the Intrinsics.e calls.
 */
public final class MainViewModelProvider2 extends Lambda implements Function2<Scope, ParametersHolder, WebViewModel> {
    public static final MainViewModelProvider2 INSTANCE = new MainViewModelProvider2();

    @Override // mh.Function2
    public WebViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new WebViewModel();
    }

    public MainViewModelProvider2() {
        super(2);
    }
}
