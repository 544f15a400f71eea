package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleStore2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a VehicleStore2 from VehicleRepository. VehicleRepository2 is built
 * from the same repository type.
 */
public final class SettingsDefinition extends Lambda implements Function2<Scope, il.a_2, VehicleStore2> {
    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    @Override
    public VehicleStore2 invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        // Checks run before the lookup, and a null argument fails with its parameter name.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new VehicleStore2((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null));
    }

    public SettingsDefinition() {
        super(2);
    }
}
