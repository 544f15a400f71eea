/*
 * Builds a new RideStore over the gateway RideRepository resolved from the Koin scope on each
 * call. Parameters passed at injection time are ignored.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RideStoreDefinition extends Lambda<RideStore> implements Function2<Scope, ParametersHolder, RideStore> {
    public static final RideStoreDefinition INSTANCE = new RideStoreDefinition();

    public RideStoreDefinition() {
        super(2);
    }

    @Override
    public final RideStore invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Shares its dependency type with RideListUseCaseDefinition; Koin throws here if no
        // unqualified app.gateway RideRepository is registered.
        return new RideStore((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
