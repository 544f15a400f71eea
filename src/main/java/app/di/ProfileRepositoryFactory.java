/*
 * Returns a new SubscriptionUseCase wired to the SubscriptionRepository resolved from the Koin
 * scope it receives; the class is stateless, so its single INSTANCE can be reused for every
 * resolution.
 */
package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.SubscriptionUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ProfileRepositoryFactory extends Lambda<SubscriptionUseCase> implements Function2<Scope, ParametersHolder, SubscriptionUseCase> {
    public static final ProfileRepositoryFactory INSTANCE = new ProfileRepositoryFactory();

    @Override // mh.Function2
    public SubscriptionUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        // The scope and parameters holder must not be null; either one being null throws before
        // any lookup happens.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Default SubscriptionRepository binding; its absence makes Koin throw.
        return new SubscriptionUseCase((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), (Qualifier) null, (Function0) null));
    }

    public ProfileRepositoryFactory() {
        super(2);
    }
}
