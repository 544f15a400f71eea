/*
 * Gives each new TurnOnLightUseCase the RideRepository gateway from the scope. Nothing else is
 * read, and any injection parameters are ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.TurnOnLightUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a TurnOnLightUseCase from the RideRepository in the scope.
 */
public final class TurnOnLightUseCaseFactory extends Lambda<TurnOnLightUseCase> implements Function2<Scope, ParametersHolder, TurnOnLightUseCase> {
    /**
     * Stateless, so every resolution can reuse this one object.
     */
    public static final TurnOnLightUseCaseFactory INSTANCE = new TurnOnLightUseCaseFactory();

    public TurnOnLightUseCaseFactory() {
        super(2);
    }

    @Override
    public final TurnOnLightUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // If no RideRepository definition is registered, get throws and the use case is never
        // built.
        return new TurnOnLightUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
