/*
 * Creates a CreateYourProfileViewModel from four dependencies resolved in the Koin scope:
 * ProfileProvider, UserAccessor, UserLister and UserRepository, requested in that order.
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
import app.mapping.UserLister;
import app.mapping.UserRepository;
import app.registration.CreateYourProfileViewModel;

public final class ScreenViewModelDefinition extends Lambda implements Function2 {
    public static final ScreenViewModelDefinition INSTANCE = new ScreenViewModelDefinition();

    public ScreenViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope viewModel = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Both arguments are null-checked; the parameter holder carries nothing this view model
        // reads.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup uses a null qualifier and null parameters, so the default definitions are
        // taken; if any is missing, get throws and the lookups after it are skipped.
        // StatsViewModelDefinition resolves these same four types plus two more.
        return new CreateYourProfileViewModel((ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null), (UserAccessor) viewModel.get(Reflection.getOrCreateKotlinClass(UserAccessor.class), null, null), (UserLister) viewModel.get(Reflection.getOrCreateKotlinClass(UserLister.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
