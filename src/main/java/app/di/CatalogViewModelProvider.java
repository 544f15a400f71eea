package app.di;

import app.ui.parking.CatalogViewModel;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;

/**
 * Stateless, so one INSTANCE is shared. CatalogViewModel takes no dependencies, so the scope and
 * parameters go unread beyond the Intrinsics.e calls.
 */
public final class CatalogViewModelProvider extends Lambda implements Function2<Scope, ParametersHolder, CatalogViewModel> {
    public static final CatalogViewModelProvider INSTANCE = new CatalogViewModelProvider();

    @Override // mh.Function2
    public CatalogViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new CatalogViewModel();
    }

    public CatalogViewModelProvider() {
        super(2);
    }
}
