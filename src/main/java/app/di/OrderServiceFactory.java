/*
 * Supplies a RideGatewayHolder built around the RideRepository taken from the Koin scope; it
 * resolves the same dependency type as OrderRepositoryFactory but yields a different wrapper.
 */
package app.di;

import app.gateway.RideRepository;
import app.mapping.RideGatewayHolder;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class OrderServiceFactory extends Lambda<RideGatewayHolder> implements Function2<Scope, ParametersHolder, RideGatewayHolder> {
    public static final OrderServiceFactory INSTANCE = new OrderServiceFactory();

    @Override // mh.Function2
    public RideGatewayHolder invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The explicit null qualifier and null parameter supplier select the unqualified
        // RideRepository; Koin raises an error if it is absent.
        return new RideGatewayHolder((RideRepository) factory.get(Reflection.getOrCreateKotlinClass(RideRepository.class), (Qualifier) null, (Function0) null));
    }

    public OrderServiceFactory() {
        // Arity 2 mirrors invoke(Scope, ParametersHolder).
        super(2);
    }
}
