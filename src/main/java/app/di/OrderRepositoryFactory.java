package app.di;

import app.gateway.RideRepository;
import app.mapping.RideUseCase;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Stateless, so one INSTANCE is shared. Each invoke builds a new RideUseCase from the
 * RideRepository in the scope, so that repository must be bound there.
 */
public final class OrderRepositoryFactory extends Lambda implements Function2<Scope, ParametersHolder, RideUseCase> {
    public static final OrderRepositoryFactory INSTANCE = new OrderRepositoryFactory();

    @Override // mh.Function2
    public RideUseCase invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope factory = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new RideUseCase((RideRepository) factory.b(Reflection.a(RideRepository.class), null, null));
    }

    public OrderRepositoryFactory() {
        super(2);
    }
}
