/*
 * Wraps the gateway-layer RideRepository from the Koin scope in a new mapping-layer RideRepository
 * on each invoke. The parameters holder is only checked for null.
 */
package app.di;

import app.mapping.RideRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a RideRepository from the RideRepository in the scope.
 */
public final class RideRepositoryFactory extends Lambda<RideRepository> implements Function2<Scope, ParametersHolder, RideRepository> {
    /**
     * Stateless shared instance.
     */
    public static final RideRepositoryFactory INSTANCE = new RideRepositoryFactory();

    public RideRepositoryFactory() {
        super(2);
    }

    @Override
    public final RideRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup names app.gateway.RideRepository in full because the simple name is imported
        // for the mapping class; Koin throws if that gateway type has no unqualified binding.
        return new RideRepository((app.gateway.RideRepository) factory.get(Reflection.getOrCreateKotlinClass(app.gateway.RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
