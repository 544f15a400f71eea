/*
 * Builds a LocationUseCase for Koin from the RideRepository resolved in the scope; both invoke
 * arguments are checked for null first.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.LocationUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a LocationUseCase from the RideRepository in the scope.
 */
public final class LocationUseCaseFactory extends Lambda<LocationUseCase> implements Function2<Scope, ParametersHolder, LocationUseCase> {
    /**
     * Holds no state, so one instance is shared.
     */
    public static final LocationUseCaseFactory INSTANCE = new LocationUseCaseFactory();

    public LocationUseCaseFactory() {
        super(2);
    }

    @Override
    public final LocationUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The RideRepository lookup uses a null qualifier and no parameters; a missing binding
        // throws from get, and a wrong type fails at the cast.
        return new LocationUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
