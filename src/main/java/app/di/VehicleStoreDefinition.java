/*
 * Creates a new VehicleStore from the gateway VehicleRepository resolved in the Koin scope on each
 * invocation. The parameters holder is only checked for null.
 */
package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class VehicleStoreDefinition extends Lambda<VehicleStore> implements Function2<Scope, ParametersHolder, VehicleStore> {
    public static final VehicleStoreDefinition INSTANCE = new VehicleStoreDefinition();

    public VehicleStoreDefinition() {
        super(2);
    }

    @Override
    public final VehicleStore invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Shares its dependency with VehicleHolderDefinition. The lookup comes before
        // construction, so if a binding is missing Koin throws and no store is built.
        return new VehicleStore((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
