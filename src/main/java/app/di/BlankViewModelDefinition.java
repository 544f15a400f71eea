package app.di;

import app.ui.base.FlagViewModel;

/**
 * FlagViewModel takes no arguments, so each call returns a new one without resolving anything from
 * the scope.
 */
public final class BlankViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final BlankViewModelDefinition INSTANCE = new BlankViewModelDefinition();

    public BlankViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new FlagViewModel();
    }
}
