package app.di;

import app.payment.liqpay.LiqPayViewModel;

/**
 * Builds a view model that takes no dependencies.
 */
public final class DefaultViewModelDefinition extends nh.Lambda implements mh.Function2 {
    public static final DefaultViewModelDefinition INSTANCE = new DefaultViewModelDefinition();

    public DefaultViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final LiqPayViewModel invoke(kl.Scope viewModel, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The Scope is only null-checked.
        return new LiqPayViewModel();
    }
}
