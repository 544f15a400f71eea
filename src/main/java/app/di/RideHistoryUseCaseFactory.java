/*
 * Builds a new RideHistoryUseCase per invoke from the gateway RideRepository bound without a
 * qualifier in the Koin scope; the parameters holder is null-checked and otherwise ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideHistoryUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a RideHistoryUseCase from the RideRepository in the scope.
 */
public final class RideHistoryUseCaseFactory extends Lambda<RideHistoryUseCase> implements Function2<Scope, ParametersHolder, RideHistoryUseCase> {
    /**
     * Stateless, so the single instance can be shared.
     */
    public static final RideHistoryUseCaseFactory INSTANCE = new RideHistoryUseCaseFactory();

    public RideHistoryUseCaseFactory() {
        super(2);
    }

    @Override
    public final RideHistoryUseCase invoke(Scope factory, ParametersHolder it) {
        // A null scope throws here rather than inside get.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // With no unqualified RideRepository binding, Koin throws and no use case is built.
        return new RideHistoryUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
