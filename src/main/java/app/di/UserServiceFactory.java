package app.di;

import app.gateway.BalanceRepository;
import app.mapping.MainState;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke constructs a new MainState, which requires a
 * BalanceRepository bound in the given scope.
 */
public final class UserServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, MainState> {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    @Override // mh.Function2
    public MainState invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new MainState((BalanceRepository) factory.b(Reflection.a(BalanceRepository.class), null, null));
    }

    public UserServiceFactory() {
        super(2);
    }
}
