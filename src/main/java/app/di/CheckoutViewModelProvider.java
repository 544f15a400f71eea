/*
 * Builds a BonusesViewModel from three collaborators pulled out of the Koin scope: a
 * UsersBalanceReader, a ProfileProvider and a UserLogoutHandler. The lookups run left to right in
 * argument order, and any missing binding stops construction with a Koin exception.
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
import app.mapping.UsersBalanceReader;
import ui.bonuses.BonusesViewModel;

public final class CheckoutViewModelProvider extends Lambda<BonusesViewModel> implements Function2<Scope, ParametersHolder, BonusesViewModel> {
    public static final CheckoutViewModelProvider INSTANCE = new CheckoutViewModelProvider();

    @Override // mh.Function2
    public BonusesViewModel invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope viewModel = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes a null qualifier and null parameters, so the default binding of each
        // type is used; the casts line up with the constructor's parameter order.
        return new BonusesViewModel((UsersBalanceReader) viewModel.get(Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, null), (ProfileProvider) viewModel.get(Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, null), (UserLogoutHandler) viewModel.get(Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, null));
    }

    public CheckoutViewModelProvider() {
        super(2);
    }
}
