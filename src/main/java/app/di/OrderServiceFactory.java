package app.di;

import app.gateway.RideRepository;
import app.mapping.RideGatewayHolder;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new RideGatewayHolder from the
 * RideRepository in the scope, so that repository must be bound there.
 */
public final class OrderServiceFactory extends Lambda implements Function2<Scope, ParametersHolder, RideGatewayHolder> {
    public static final OrderServiceFactory INSTANCE = new OrderServiceFactory();

    @Override // mh.Function2
    public RideGatewayHolder invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new RideGatewayHolder((RideRepository) factory.b(Reflection.a(RideRepository.class), null, null));
    }

    public OrderServiceFactory() {
        super(2);
    }
}
