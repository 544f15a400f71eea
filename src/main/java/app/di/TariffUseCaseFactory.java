/*
 * Wraps the app.gateway SubscriptionRepository from the scope in a new TariffUseCase on each call.
 * The same gateway type also feeds the app.mapping wrapper built by SubscriptionRepositoryFactory.
 */
package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.TariffUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a TariffUseCase from the SubscriptionRepository in the scope.
 */
public final class TariffUseCaseFactory extends Lambda<TariffUseCase> implements Function2<Scope, ParametersHolder, TariffUseCase> {
    /**
     * One stateless instance serves all resolutions.
     */
    public static final TariffUseCaseFactory INSTANCE = new TariffUseCaseFactory();

    public TariffUseCaseFactory() {
        super(2);
    }

    @Override
    public final TariffUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The import binds SubscriptionRepository to the gateway type, so the bare name here is
        // not the app.mapping class of the same simple name.
        return new TariffUseCase((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), (Qualifier) null, (Function0) null));
    }
}
