/*
 * Builds a CooperationFormViewModel for a chosen report category: the ReportCategoryModel is taken
 * from the parameter holder through DestructuringHelper.firstComponent, then ReportObserver,
 * ReportSender and AppealSubmitter are resolved from the scope in that order.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.AppealSubmitter;
import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import app.report.CooperationFormViewModel;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.ReportCategoryModel;

public final class CategoryViewModelDefinition extends Lambda implements Function2 {
    public static final CategoryViewModelDefinition INSTANCE = new CategoryViewModelDefinition();

    public CategoryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        // The label "$dstr$selectedCategory" accompanies the holder; the value returned must be a
        // ReportCategoryModel or the cast throws before any scope lookup.
        ReportCategoryModel reportCategoryModel = (ReportCategoryModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", (ParametersHolder) parametersHolder, "$dstr$selectedCategory");
        // All three lookups use the default, unqualified definitions and pass no parameters.
        return new CooperationFormViewModel(reportCategoryModel, (ReportObserver) viewModel.get(Reflection.getOrCreateKotlinClass(ReportObserver.class), null, null), (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null), (AppealSubmitter) viewModel.get(Reflection.getOrCreateKotlinClass(AppealSubmitter.class), null, null));
    }
}
