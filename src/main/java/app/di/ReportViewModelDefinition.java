/*
 * Builds a CooperationViewModel for one report: the ReportModel comes from the parameter holder
 * through DestructuringHelper.firstComponent, then ReportSender and ReportLister are resolved from
 * the scope.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.ReportLister;
import app.mapping.ReportSender;
import viewmodels.CooperationViewModel;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.ReportModel;

public final class ReportViewModelDefinition extends Lambda implements Function2 {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    public ReportViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        // The value returned under the label "$dstr$reportModel" must be a ReportModel or the cast
        // throws before any lookup.
        ReportModel reportModel = (ReportModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", (ParametersHolder) parametersHolder, "$dstr$reportModel");
        // ReportSender is resolved before ReportLister, both without qualifiers.
        return new CooperationViewModel(reportModel, (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null), (ReportLister) viewModel.get(Reflection.getOrCreateKotlinClass(ReportLister.class), null, null));
    }
}
