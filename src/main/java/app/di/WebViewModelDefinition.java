/*
 * Returns a new WebViewModel on every call; it needs no collaborators, so the Koin scope is only
 * null-checked and never queried.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.web.WebViewModel;

public final class WebViewModelDefinition extends Lambda<WebViewModel> implements Function2<Scope, ParametersHolder, WebViewModel> {
    public static final WebViewModelDefinition INSTANCE = new WebViewModelDefinition();

    @Override // mh.Function2
    public WebViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No lookup happens, so a missing binding elsewhere cannot make this fail.
        return new WebViewModel();
    }

    public WebViewModelDefinition() {
        // Arity 2 for the two invoke arguments.
        super(2);
    }
}
