/*
 * Creates a fresh AdyenViewModel on every invoke. The Koin scope and the parameters holder are
 * only null-checked, so no dependencies or injection-time parameters reach the view model.
 */
package app.di;

import app.payment.adyen.AdyenViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AdyenViewModelDefinition extends Lambda<AdyenViewModel> implements Function2<Scope, ParametersHolder, AdyenViewModel> {
    /**
     * One stateless instance can serve every resolution.
     */
    public static final AdyenViewModelDefinition INSTANCE = new AdyenViewModelDefinition();

    public AdyenViewModelDefinition() {
        super(2);
    }

    @Override
    public final AdyenViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AdyenViewModel();
    }
}
