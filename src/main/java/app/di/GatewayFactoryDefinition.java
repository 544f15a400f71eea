/*
 * Creates a new RideProvider per call around the RideRepository resolved from the Koin scope, the
 * same repository type CacheFactoryDefinition feeds to RideUseCase.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideProvider;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GatewayFactoryDefinition extends Lambda implements Function2 {
    public static final GatewayFactoryDefinition INSTANCE = new GatewayFactoryDefinition();

    public GatewayFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Null checks run before resolution, so a null scope fails here rather than inside get.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified RideRepository is looked up with no parameters.
        return new RideProvider((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }
}
