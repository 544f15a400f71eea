/*
 * Gives each new VehicleUnlockUseCase the gateway VehicleRepository, the same type that the
 * detail, map and provider definitions here resolve.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleUnlockUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleUnlockUseCase from the VehicleRepository in the scope.
 */
public final class VehicleUnlockUseCaseFactory extends Lambda<VehicleUnlockUseCase> implements Function2<Scope, ParametersHolder, VehicleUnlockUseCase> {
    /**
     * Stateless, so one shared instance suffices.
     */
    public static final VehicleUnlockUseCaseFactory INSTANCE = new VehicleUnlockUseCaseFactory();

    public VehicleUnlockUseCaseFactory() {
        super(2);
    }

    @Override
    public final VehicleUnlockUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No qualifier or parameters are passed, so the default VehicleRepository definition is
        // used. A missing one makes get throw.
        return new VehicleUnlockUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
