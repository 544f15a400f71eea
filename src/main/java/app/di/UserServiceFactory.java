/*
 * Creates a MainState holding the BalanceRepository resolved from the given Koin scope, a new one
 * on every call; the repository type is the same one UserRepositoryFactory resolves.
 */
package app.di;

import app.gateway.BalanceRepository;
import app.mapping.MainState;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class UserServiceFactory extends Lambda<MainState> implements Function2<Scope, ParametersHolder, MainState> {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    @Override // mh.Function2
    public MainState invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Default binding lookup with a null qualifier and null parameters; Koin throws if
        // BalanceRepository is not declared.
        return new MainState((BalanceRepository) factory.get(Reflection.getOrCreateKotlinClass(BalanceRepository.class), (Qualifier) null, (Function0) null));
    }

    public UserServiceFactory() {
        // Arity 2, as required by invoke.
        super(2);
    }
}
