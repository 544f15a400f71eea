package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleStore2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Koin definition building a VehicleStore2 from VehicleRepository. VehicleRepository2 is built
 * from the same repository type.
 */
public final class SettingsDefinition extends Lambda<VehicleStore2> implements Function2<Scope, ParametersHolder, VehicleStore2> {
    public static final SettingsDefinition INSTANCE = new SettingsDefinition();

    @Override
    public VehicleStore2 invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        // Checks run before the lookup, and a null argument fails with its parameter name.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new VehicleStore2((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }

    public SettingsDefinition() {
        super(2);
    }
}
