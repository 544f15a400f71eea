/*
 * Builds a VehicleHolder around the app.gateway VehicleRepository from the Koin scope;
 * VehicleStoreDefinition consumes the same type. Parameters passed at injection time are ignored.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class VehicleHolderDefinition extends Lambda<VehicleHolder> implements Function2<Scope, ParametersHolder, VehicleHolder> {
    public static final VehicleHolderDefinition INSTANCE = new VehicleHolderDefinition();

    public VehicleHolderDefinition() {
        super(2);
    }

    @Override
    public final VehicleHolder invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // This is the gateway VehicleRepository, not the app.mapping VehicleRepository that
        // RideScreenViewModelDefinition resolves. A missing binding makes Koin throw.
        return new VehicleHolder((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
