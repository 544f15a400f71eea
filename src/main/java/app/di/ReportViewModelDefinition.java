package app.di;

import app.mapping.ReportLister;
import app.mapping.ReportSender;
import app.reports.ReportViewModel;
import app.util.ParameterUtils;
import by.solrivo.domain.models.ReportModel;

/**
 * Builds a ReportViewModel for one ReportModel supplied by the caller, with ReportSender and
 * ReportLister taken from the scope.
 */
public final class ReportViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    public ReportViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        // The first parameter must be a ReportModel; otherwise this cast throws.
        ReportModel reportModel = (ReportModel) ParameterUtils.firstParameter(viewModel, "$this$viewModel", (il.a_2) parametersHolder, "$dstr$reportModel");
        return new ReportViewModel(reportModel, (ReportSender) viewModel.b(nh.z_2.a(ReportSender.class), null, null), (ReportLister) viewModel.b(nh.z_2.a(ReportLister.class), null, null));
    }
}
