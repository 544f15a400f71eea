/*
 * Builds the app.mapping VehicleProvider that StartRentViewModelProvider injects, resting on the
 * gateway VehicleRepository in the scope.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a VehicleProvider from the VehicleRepository in the scope.
 */
public final class VehicleProviderFactory extends Lambda<VehicleProvider> implements Function2<Scope, ParametersHolder, VehicleProvider> {
    /**
     * Stateless and shared across resolutions.
     */
    public static final VehicleProviderFactory INSTANCE = new VehicleProviderFactory();

    public VehicleProviderFactory() {
        super(2);
    }

    @Override
    public final VehicleProvider invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is the app.gateway type from the import, not the app.mapping
        // VehicleRepository that StartRentViewModel also receives.
        return new VehicleProvider((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
