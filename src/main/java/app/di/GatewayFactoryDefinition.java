package app.di;

import app.gateway.RideRepository;
import app.mapping.RideProvider;

/**
 * Creates a RideProvider over the RideRepository in the scope. CacheFactoryDefinition builds a
 * RideUseCase from the same repository type.
 */
public final class GatewayFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final GatewayFactoryDefinition INSTANCE = new GatewayFactoryDefinition();

    public GatewayFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new RideProvider((RideRepository) factory.b(nh.z_2.a(RideRepository.class), null, null));
    }
}
