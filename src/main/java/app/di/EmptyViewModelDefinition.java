/*
 * Produces a LoadingViewModel that needs no collaborators. Koin calls the untyped invoke, which
 * casts and delegates to the typed invoke; that overload checks both arguments for null and
 * constructs the model directly.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.ui.state.LoadingViewModel;

public final class EmptyViewModelDefinition extends Lambda implements Function2 {
    public static final EmptyViewModelDefinition INSTANCE = new EmptyViewModelDefinition();

    public EmptyViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final LoadingViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope is never queried, so this definition cannot fail on a missing dependency; only
        // a null or wrongly typed argument stops it.
        return new LoadingViewModel();
    }
}
