/*
 * Produces a fresh CatalogViewModel with no constructor dependencies, so nothing is read from the
 * Koin scope beyond its null check.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.ui.parking.CatalogViewModel;

public final class CatalogViewModelProvider extends Lambda<CatalogViewModel> implements Function2<Scope, ParametersHolder, CatalogViewModel> {
    public static final CatalogViewModelProvider INSTANCE = new CatalogViewModelProvider();

    @Override // mh.Function2
    public CatalogViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new object per call; sharing or retaining it is left to whoever invokes this
        // definition.
        return new CatalogViewModel();
    }

    public CatalogViewModelProvider() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }
}
