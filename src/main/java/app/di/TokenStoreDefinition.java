package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleRepository2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definition building a VehicleRepository2 over VehicleRepository, the same dependency
 * VehicleStore2 takes.
 */
public final class TokenStoreDefinition extends Lambda implements Function2<Scope, il.a_2, VehicleRepository2> {
    public static final TokenStoreDefinition INSTANCE = new TokenStoreDefinition();

    @Override
    public VehicleRepository2 invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$factory = moduleScope;
        // Checks come before the lookup, so a null argument never reaches Koin.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new VehicleRepository2((VehicleRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null));
    }

    public TokenStoreDefinition() {
        super(2);
    }
}
