/*
 * Builds a new BannerUseCase each time it is invoked, handing it the LoginRepository resolved from
 * the Koin scope it is given. It keeps no state, so the one shared INSTANCE can serve every
 * request.
 */
package app.di;

import app.gateway.LoginRepository;
import app.mapping.BannerUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CardRepositoryFactory extends Lambda<BannerUseCase> implements Function2<Scope, ParametersHolder, BannerUseCase> {
    public static final CardRepositoryFactory INSTANCE = new CardRepositoryFactory();

    @Override // mh.Function2
    public BannerUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses no qualifier and no parameters, so it takes the default LoginRepository
        // binding; Koin throws if none is declared.
        return new BannerUseCase((LoginRepository) factory.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), (Qualifier) null, (Function0) null));
    }

    public CardRepositoryFactory() {
        super(2);
    }
}
