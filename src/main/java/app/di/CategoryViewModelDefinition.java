package app.di;

import app.mapping.AppealSubmitter;
import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import app.report.CooperationFormViewModel;
import app.util.ParameterUtils;
import by.solrivo.domain.models.ReportCategoryModel;

/**
 * Builds a CooperationFormViewModel for the category the caller selected, plus ReportObserver,
 * ReportSender and AppealSubmitter from the scope.
 */
public final class CategoryViewModelDefinition extends nh.l_2 implements mh.p_2 {
    public static final CategoryViewModelDefinition INSTANCE = new CategoryViewModelDefinition();

    public CategoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 viewModel = (kl.a_2) moduleScope;
        // The first parameter must be a ReportCategoryModel; otherwise this cast throws.
        ReportCategoryModel reportCategoryModel = (ReportCategoryModel) ParameterUtils.firstParameter(viewModel, "$this$viewModel", (il.a_2) parametersHolder, "$dstr$selectedCategory");
        return new CooperationFormViewModel(reportCategoryModel, (ReportObserver) viewModel.b(nh.z_2.a(ReportObserver.class), null, null), (ReportSender) viewModel.b(nh.z_2.a(ReportSender.class), null, null), (AppealSubmitter) viewModel.b(nh.z_2.a(AppealSubmitter.class), null, null));
    }
}
