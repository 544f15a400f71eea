/*
 * Makes a VehicleLister fed by the VehicleRepository resolved from the Koin Scope. The untyped
 * invoke casts to the Koin types and forwards to the typed invoke, which checks both arguments and
 * does the lookup.
 */
package app.di;

import app.mapping.VehicleLister;
import app.gateway.VehicleRepository;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FactoryDefinitionH extends Lambda implements Function2 {
    public static final FactoryDefinitionH INSTANCE = new FactoryDefinitionH();

    public FactoryDefinitionH() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final VehicleLister invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup key is the Kotlin class that Reflection derives from VehicleRepository.class,
        // so a definition has to be registered under that type.
        return new VehicleLister((VehicleRepository) factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }
}
