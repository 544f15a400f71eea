/*
 * Returns a new CooperationCategoryViewModel whose only dependency, a ReportWriter, is resolved
 * from the Koin scope on each call.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.list.CooperationCategoryViewModel;
import app.mapping.ReportWriter;

public final class DetailViewModelDefinition extends Lambda implements Function2 {
    public static final DetailViewModelDefinition INSTANCE = new DetailViewModelDefinition();

    public DetailViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Both the scope and the parameter holder must be non-null; the holder is checked and then
        // ignored.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Null qualifier and null parameters select the default ReportWriter definition.
        return new CooperationCategoryViewModel((ReportWriter) viewModel.get(Reflection.getOrCreateKotlinClass(ReportWriter.class), null, null));
    }
}
