/*
 * Produces a fresh RideDetailUseCase on each invoke, backed by the unqualified RideRepository
 * resolved from the Koin scope. The parameters holder is only null-checked.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideDetailUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a RideDetailUseCase from the RideRepository in the scope.
 */
public final class RideDetailUseCaseFactory extends Lambda<RideDetailUseCase> implements Function2<Scope, ParametersHolder, RideDetailUseCase> {
    /**
     * One stateless instance serves every call.
     */
    public static final RideDetailUseCaseFactory INSTANCE = new RideDetailUseCaseFactory();

    public RideDetailUseCaseFactory() {
        // Arity 2 for the scope and parameters holder.
        super(2);
    }

    @Override
    public final RideDetailUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // RideRepository here is the gateway type from the import; Koin throws if no unqualified
        // binding for it exists.
        return new RideDetailUseCase((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
