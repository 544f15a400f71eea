/*
 * Creates a new VehicleService each call, wrapping the VehicleRepository resolved from the Koin
 * scope with no qualifier and no parameters.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleService;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapperFactoryDefinition extends Lambda implements Function2 {
    public static final MapperFactoryDefinition INSTANCE = new MapperFactoryDefinition();

    public MapperFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Both arguments must be non-null; otherwise the call throws before VehicleRepository is
        // requested.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing VehicleRepository definition makes get throw, so no VehicleService is built.
        return new VehicleService((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
