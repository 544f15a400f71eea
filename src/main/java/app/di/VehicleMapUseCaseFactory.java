/*
 * Each call returns a new VehicleMapUseCase over the gateway VehicleRepository. Four other
 * definitions in this package resolve that same gateway type.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleMapUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleMapUseCase from the VehicleRepository in the scope.
 */
public final class VehicleMapUseCaseFactory extends Lambda<VehicleMapUseCase> implements Function2<Scope, ParametersHolder, VehicleMapUseCase> {
    /**
     * No state, so a single instance is enough.
     */
    public static final VehicleMapUseCaseFactory INSTANCE = new VehicleMapUseCaseFactory();

    public VehicleMapUseCaseFactory() {
        super(2);
    }

    @Override
    public final VehicleMapUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified VehicleRepository is the app.gateway type from the import; get fails if
        // it has no default definition.
        return new VehicleMapUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
