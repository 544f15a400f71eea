package app.di;

import app.gateway.BalanceRepository;
import app.mapping.UpdateBalanceSettingsUseCase;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke constructs a fresh
 * UpdateBalanceSettingsUseCase, which needs a BalanceRepository bound in the given scope.
 */
public final class UserRepositoryFactory extends Lambda implements Function2<Scope, ParametersHolder, UpdateBalanceSettingsUseCase> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    @Override // mh.Function2
    public UpdateBalanceSettingsUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new UpdateBalanceSettingsUseCase((BalanceRepository) factory.b(Reflection.a(BalanceRepository.class), null, null));
    }

    public UserRepositoryFactory() {
        super(2);
    }
}
