/*
 * Builds an UpdateBalanceSettingsUseCase over the BalanceRepository taken from the Koin scope, one
 * new object per call. UserServiceFactory resolves the same repository type for MainState, so both
 * depend on the same BalanceRepository binding.
 */
package app.di;

import app.gateway.BalanceRepository;
import app.mapping.UpdateBalanceSettingsUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class UserRepositoryFactory extends Lambda<UpdateBalanceSettingsUseCase> implements Function2<Scope, ParametersHolder, UpdateBalanceSettingsUseCase> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    @Override // mh.Function2
    public UpdateBalanceSettingsUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        // A null scope or null parameters throw here, before the lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unqualified BalanceRepository lookup; a missing binding throws rather than reaching the
        // constructor.
        return new UpdateBalanceSettingsUseCase((BalanceRepository) factory.get(Reflection.getOrCreateKotlinClass(BalanceRepository.class), (Qualifier) null, (Function0) null));
    }

    public UserRepositoryFactory() {
        super(2);
    }
}
