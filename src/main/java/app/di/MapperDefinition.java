/*
 * Koin definition function that wraps the RideRepository resolved from the scope in a new
 * RidesHolder.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RidesHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class MapperDefinition extends Lambda<RidesHolder> implements Function2<Scope, ParametersHolder, RidesHolder> {
    public static final MapperDefinition INSTANCE = new MapperDefinition();

    @Override
    public RidesHolder invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // This is the same unqualified RideRepository lookup as in DraftStoreDefinition, which
        // builds a RideLister. Koin throws if no definition exists.
        return new RidesHolder((RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }

    public MapperDefinition() {
        // Arity two, matching the two invoke arguments.
        super(2);
    }
}
