/*
 * Builds an EditProfileViewModel from six scope-resolved dependencies: ProfileProvider,
 * UserAccessor, UserLister, UserLogoutHandler, UserHolder and UserRepository, requested in that
 * order. The first three and the last match ScreenViewModelDefinition's dependencies;
 * UserLogoutHandler and UserHolder are the additions.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.ProfileProvider;
import app.mapping.UserAccessor;
import app.mapping.UserHolder;
import app.mapping.UserLister;
import app.mapping.UserLogoutHandler;
import app.mapping.UserRepository;
import app.profile.edit.EditProfileViewModel;

public final class StatsViewModelDefinition extends Lambda implements Function2 {
    public static final StatsViewModelDefinition INSTANCE = new StatsViewModelDefinition();

    public StatsViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Checks both arguments for null; the parameter holder is not used afterwards.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right with null qualifiers, so the default definitions are used; the
        // first missing one throws and skips the rest, and no view model is built.
        return new EditProfileViewModel((ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null), (UserAccessor) viewModel.get(Reflection.getOrCreateKotlinClass(UserAccessor.class), null, null), (UserLister) viewModel.get(Reflection.getOrCreateKotlinClass(UserLister.class), null, null), (UserLogoutHandler) viewModel.get(Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null), (UserHolder) viewModel.get(Reflection.getOrCreateKotlinClass(UserHolder.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
