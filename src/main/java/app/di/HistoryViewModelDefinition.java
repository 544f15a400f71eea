/*
 * Koin view-model definition that builds an AppealsViewModel from a ReportReader and a
 * ReportHolder resolved in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.ReportHolder;
import app.mapping.ReportReader;
import appeals.AppealsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class HistoryViewModelDefinition extends Lambda<AppealsViewModel> implements Function2<Scope, ParametersHolder, AppealsViewModel> {
    public static final HistoryViewModelDefinition INSTANCE = new HistoryViewModelDefinition();

    @Override
    public AppealsViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // ReportReader is resolved before ReportHolder, following argument order. Each lookup is
        // unqualified and throws if its type has no definition, in which case no view model is
        // created.
        return new AppealsViewModel((ReportReader) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ReportReader.class), null, null), (ReportHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ReportHolder.class), null, null));
    }

    public HistoryViewModelDefinition() {
        // Arity two, matching invoke.
        super(2);
    }
}
