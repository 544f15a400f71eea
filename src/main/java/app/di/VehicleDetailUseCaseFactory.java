/*
 * Builds a VehicleDetailUseCase over the gateway VehicleRepository. The map, provider and unlock
 * definitions, as well as VehicleRepositoryFactory, resolve this same gateway type.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleDetailUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleDetailUseCase from the VehicleRepository in the scope.
 */
public final class VehicleDetailUseCaseFactory extends Lambda<VehicleDetailUseCase> implements Function2<Scope, ParametersHolder, VehicleDetailUseCase> {
    /**
     * Stateless, so one instance is shared.
     */
    public static final VehicleDetailUseCaseFactory INSTANCE = new VehicleDetailUseCaseFactory();

    public VehicleDetailUseCaseFactory() {
        super(2);
    }

    @Override
    public final VehicleDetailUseCase invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // VehicleRepository means the app.gateway type because of the import;
        // VehicleRepositoryFactory resolves the same type but has to spell out the full name.
        return new VehicleDetailUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
