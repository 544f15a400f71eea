/*
 * Creates a new VehicleUseCase per invocation, wrapping the VehicleRepository resolved from the
 * Koin scope.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ControllerFactoryDefinition extends Lambda implements Function2 {
    /**
     * A single shared instance; the class keeps no state between calls.
     */
    public static final ControllerFactoryDefinition INSTANCE = new ControllerFactoryDefinition();

    public ControllerFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Throws if either argument is null; nothing here reads a runtime parameter from the
        // holder.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves the unqualified VehicleRepository, the same type that feeds VehicleService,
        // VehicleStatusObserver and GetVehicleTypeItemsUseCase in other definitions here.
        return new VehicleUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
