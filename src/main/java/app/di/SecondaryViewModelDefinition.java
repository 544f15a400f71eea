package app.di;

import app.mapping.WizardStartupChecker;
import app.mapping.CatalogUseCase;
import wizard.PageViewModel;

/**
 * Builds a PageViewModel from the Scope alone. The parameters holder is null-checked but never
 * read.
 */
public final class SecondaryViewModelDefinition extends nh.Lambda implements mh.Function2 {
    public static final SecondaryViewModelDefinition INSTANCE = new SecondaryViewModelDefinition();

    public SecondaryViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final PageViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The two dependencies are resolved by type in constructor order.
        return new PageViewModel((WizardStartupChecker) viewModel.get(nh.Reflection.getOrCreateKotlinClass(WizardStartupChecker.class), null, null), (CatalogUseCase) viewModel.get(nh.Reflection.getOrCreateKotlinClass(CatalogUseCase.class), null, null));
    }
}
