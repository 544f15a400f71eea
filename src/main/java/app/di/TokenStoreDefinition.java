/*
 * Koin definition function that makes a new GetVehicleAvailableUseCase over the VehicleRepository
 * resolved from the scope on every call.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.GetVehicleAvailableUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Koin definition building a GetVehicleAvailableUseCase over VehicleRepository, the same dependency
 * GetVehicleNotAvailableUseCase takes.
 */
public final class TokenStoreDefinition extends Lambda<GetVehicleAvailableUseCase> implements Function2<Scope, ParametersHolder, GetVehicleAvailableUseCase> {
    public static final TokenStoreDefinition INSTANCE = new TokenStoreDefinition();

    @Override
    public GetVehicleAvailableUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        // The holder must be non-null even though nothing is read from it.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The Qualifier and Function0 casts only type the nulls, so the default VehicleRepository
        // definition is used with no parameters. Koin throws if none is registered.
        return new GetVehicleAvailableUseCase((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }

    public TokenStoreDefinition() {
        // Arity two, matching the two invoke arguments.
        super(2);
    }
}
