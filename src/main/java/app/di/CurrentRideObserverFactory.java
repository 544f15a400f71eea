/*
 * Builds a CurrentRideObserver for Koin around the RideRepository found in the scope, after
 * checking both arguments for null.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.CurrentRideObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a CurrentRideObserver from the RideRepository in the scope.
 */
public final class CurrentRideObserverFactory extends Lambda<CurrentRideObserver> implements Function2<Scope, ParametersHolder, CurrentRideObserver> {
    /**
     * Stateless, so one shared instance can be registered as the definition.
     */
    public static final CurrentRideObserverFactory INSTANCE = new CurrentRideObserverFactory();

    public CurrentRideObserverFactory() {
        super(2);
    }

    @Override
    public final CurrentRideObserver invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The untyped get result is cast to RideRepository; a bound object of another type throws
        // ClassCastException here, and no binding at all throws from get.
        return new CurrentRideObserver((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
