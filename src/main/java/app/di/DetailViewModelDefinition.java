package app.di;

import app.list.CooperationCategoryViewModel;
import app.mapping.ReportWriter;

/**
 * Builds a CooperationCategoryViewModel around the ReportWriter from the scope. Caller parameters
 * contribute nothing, so it takes no per-screen input.
 */
public final class DetailViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final DetailViewModelDefinition INSTANCE = new DetailViewModelDefinition();

    public DetailViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(viewModel, "$this$viewModel");
        nh.j_2.e(it, "it");
        return new CooperationCategoryViewModel((ReportWriter) viewModel.b(nh.z_2.a(ReportWriter.class), null, null));
    }
}
