/*
 * Koin view-model definition that builds a FaqViewModel from the FaqUseCase resolved in the scope.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.mapping.FaqUseCase;
import app.ui.faq.FaqViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class SearchViewModelDefinition extends Lambda<FaqViewModel> implements Function2<Scope, ParametersHolder, FaqViewModel> {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    @Override
    public FaqViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$viewModel = moduleScope;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup is unqualified with no parameters. If FaqUseCase has no definition, Koin
        // throws and no view model is built.
        return new FaqViewModel((FaqUseCase) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FaqUseCase.class), null, null));
    }

    public SearchViewModelDefinition() {
        // super(2) sets the lambda arity to two.
        super(2);
    }
}
