/*
 * Creates a ProfileViewModel from a ProfileProvider and a UserLogoutHandler, both resolved from
 * the Koin Scope. The untyped invoke casts and forwards to the typed invoke, which null-checks its
 * arguments and performs the two lookups.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.ProfileProvider;
import app.mapping.UserLogoutHandler;
import torlavio.ProfileViewModel;

public final class ListViewModelDefinition2 extends Lambda implements Function2 {
    public static final ListViewModelDefinition2 INSTANCE = new ListViewModelDefinition2();

    public ListViewModelDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final ProfileViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The provider is resolved before the logout handler, and both lookups must succeed before
        // the view model is constructed.
        return new ProfileViewModel((ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null), (UserLogoutHandler) viewModel.get(Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null));
    }
}
