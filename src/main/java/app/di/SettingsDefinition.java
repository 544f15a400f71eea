/*
 * Koin definition function that makes a new GetVehicleNotAvailableUseCase over the
 * VehicleRepository resolved in the scope each time it runs.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.GetVehicleNotAvailableUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Koin definition building a GetVehicleNotAvailableUseCase from VehicleRepository.
 * GetVehicleAvailableUseCase is built from the same repository type.
 */
public final class SettingsDefinition extends Lambda<GetVehicleNotAvailableUseCase> implements Function2<Scope, ParametersHolder, GetVehicleNotAvailableUseCase> {
    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    @Override
    public GetVehicleNotAvailableUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // The holder is checked for null but not read.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The VehicleRepository lookup is the same one TokenStoreDefinition makes. Whether both
        // use cases share one repository object depends on how that type is registered. Koin
        // throws if there is none.
        return new GetVehicleNotAvailableUseCase((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }

    public SettingsDefinition() {
        // Arity two, for scope and holder.
        super(2);
    }
}
