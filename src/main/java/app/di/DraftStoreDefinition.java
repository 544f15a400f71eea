/*
 * Koin definition function that builds a RideLister from the RideRepository resolved in the scope.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideLister;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class DraftStoreDefinition extends Lambda<RideLister> implements Function2<Scope, ParametersHolder, RideLister> {
    public static final DraftStoreDefinition INSTANCE = new DraftStoreDefinition();

    @Override
    public RideLister invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$factory = moduleScope;
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // MapperDefinition makes the same unqualified RideRepository lookup to build a
        // RidesHolder. Koin throws here if RideRepository has no definition.
        return new RideLister((RideRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }

    public DraftStoreDefinition() {
        // Arity two, matching the scope and holder.
        super(2);
    }
}
