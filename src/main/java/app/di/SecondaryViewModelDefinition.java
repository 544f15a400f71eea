/*
 * Creates a PageViewModel from a WizardStartupChecker and a CatalogUseCase resolved from the Koin
 * Scope. The untyped invoke casts its arguments and calls the typed invoke, which checks them and
 * makes the two lookups.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.WizardStartupChecker;
import app.mapping.CatalogUseCase;
import wizard.PageViewModel;

public final class SecondaryViewModelDefinition extends Lambda implements Function2 {
    public static final SecondaryViewModelDefinition INSTANCE = new SecondaryViewModelDefinition();

    public SecondaryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final PageViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The startup checker is fetched before the catalog use case; if the first lookup throws,
        // the second is never attempted.
        return new PageViewModel((WizardStartupChecker) viewModel.get(Reflection.getOrCreateKotlinClass(WizardStartupChecker.class), null, null), (CatalogUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CatalogUseCase.class), null, null));
    }
}
