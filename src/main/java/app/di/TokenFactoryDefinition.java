/*
 * Creates a new GetVehicleTypeItemsUseCase per call from the VehicleRepository resolved in the
 * Koin scope, the same repository type three other factory definitions here consume.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.GetVehicleTypeItemsUseCase;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TokenFactoryDefinition extends Lambda implements Function2 {
    public static final TokenFactoryDefinition INSTANCE = new TokenFactoryDefinition();

    public TokenFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Null checks on both arguments run first; the holder is then ignored.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The KClass from getOrCreateKotlinClass is the lookup key; null qualifier and parameters
        // pick the default definition.
        return new GetVehicleTypeItemsUseCase((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
