package app.di;

import app.placeholder.ScreenViewModel;

/**
 * Returns a fresh ScreenViewModel on every call. It needs no collaborators, so scope and
 * parameters only pass through the casts.
 */
public final class ViewModelNoArgDefinition extends nh.l_2 implements mh.p_2 {
    public static final ViewModelNoArgDefinition INSTANCE = new ViewModelNoArgDefinition();

    public ViewModelNoArgDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new ScreenViewModel();
    }
}
