package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleRepository2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

/**
 * Koin definition building a VehicleRepository2 over VehicleRepository, the same dependency
 * VehicleStore2 takes.
 */
public final class TokenStoreDefinition extends Lambda<VehicleRepository2> implements Function2<Scope, ParametersHolder, VehicleRepository2> {
    public static final TokenStoreDefinition INSTANCE = new TokenStoreDefinition();

    @Override
    public VehicleRepository2 invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        // Checks come before the lookup, so a null argument never reaches Koin.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new VehicleRepository2((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), (Qualifier) null, (Function0) null));
    }

    public TokenStoreDefinition() {
        super(2);
    }
}
