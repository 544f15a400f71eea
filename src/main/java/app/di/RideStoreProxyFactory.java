/*
 * Creates a RideStoreProxy around the unqualified gateway RideRepository resolved from the Koin
 * scope, a new proxy for each invoke. The parameters holder is null-checked but unused.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideStoreProxy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a RideStoreProxy from the RideRepository in the scope.
 */
public final class RideStoreProxyFactory extends Lambda<RideStoreProxy> implements Function2<Scope, ParametersHolder, RideStoreProxy> {
    /**
     * Stateless, so one shared instance suffices.
     */
    public static final RideStoreProxyFactory INSTANCE = new RideStoreProxyFactory();

    public RideStoreProxyFactory() {
        super(2);
    }

    @Override
    public final RideStoreProxy invoke(Scope factory, ParametersHolder it) {
        // Both checks run before the lookup, so a null argument never reaches get.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws here if no unqualified RideRepository is bound.
        return new RideStoreProxy((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
