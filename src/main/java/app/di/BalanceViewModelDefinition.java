/*
 * Koin view-model definition that builds a ComplaintViewModel from the ReportReader resolved in
 * the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.complaint.ComplaintViewModel;
import app.mapping.ReportReader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class BalanceViewModelDefinition extends Lambda<ComplaintViewModel> implements Function2<Scope, ParametersHolder, ComplaintViewModel> {
    /**
     * Stateless shared instance handed to Koin as the definition function.
     */
    public static final BalanceViewModelDefinition INSTANCE = new BalanceViewModelDefinition();

    @Override
    public ComplaintViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only ReportReader is resolved here. HistoryViewModelDefinition resolves the same type
        // and also ReportHolder. A missing ReportReader definition makes Koin throw.
        return new ComplaintViewModel((ReportReader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ReportReader.class), null, null));
    }

    public BalanceViewModelDefinition() {
        super(2);
    }
}
