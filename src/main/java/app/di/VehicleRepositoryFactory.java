/*
 * Wraps the app.gateway VehicleRepository in the app.mapping VehicleRepository of the same simple
 * name. The result is what StartRentViewModelProvider receives.
 */
package app.di;

import app.mapping.VehicleRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleRepository from the VehicleRepository in the scope.
 */
public final class VehicleRepositoryFactory extends Lambda<VehicleRepository> implements Function2<Scope, ParametersHolder, VehicleRepository> {
    /**
     * One stateless instance serves every call.
     */
    public static final VehicleRepositoryFactory INSTANCE = new VehicleRepositoryFactory();

    public VehicleRepositoryFactory() {
        super(2);
    }

    @Override
    public final VehicleRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Written in full because the import makes the bare name mean the mapping class. With the
        // bare name, the definition would ask the scope for the very type it builds.
        return new VehicleRepository((app.gateway.VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(app.gateway.VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
