/*
 * Supplies a new LiqPayViewModel with no dependencies. The untyped invoke casts its arguments to
 * the typed invoke, which null-checks the scope and parameters and then calls the no-argument
 * constructor.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import liqpay.LiqPayViewModel;

public final class DefaultViewModelDefinition extends Lambda implements Function2 {
    public static final DefaultViewModelDefinition INSTANCE = new DefaultViewModelDefinition();

    public DefaultViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final LiqPayViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is read from the scope or the parameters, so every call returns a fresh object.
        return new LiqPayViewModel();
    }
}
