/*
 * Hands Koin a new PromotionsActivityViewModel on every call, reading nothing from the scope or
 * the parameters.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import promotions.PromotionsActivityViewModel;

/**
 * Koin definition building the view model of the promotions host screen.
 */
public final class ShareViewModelProvider extends Lambda<PromotionsActivityViewModel> implements Function2<Scope, ParametersHolder, PromotionsActivityViewModel> {
    /**
     * Holds no state, so this one object can serve every resolution.
     */
    public static final ShareViewModelProvider INSTANCE = new ShareViewModelProvider();

    public ShareViewModelProvider() {
        // The 2 is the function's arity: the scope and the parameter holder.
        super(2);
    }

    @Override
    public PromotionsActivityViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Fails fast on a null scope; the string is only the name reported in the exception.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PromotionsActivityViewModel();
    }
}
