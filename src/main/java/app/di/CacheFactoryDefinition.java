package app.di;

import app.gateway.RideRepository;
import app.mapping.RideUseCase;

/**
 * Creates a RideUseCase over the RideRepository in the scope. Each call yields a new instance, and
 * caller parameters contribute nothing.
 */
public final class CacheFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final CacheFactoryDefinition INSTANCE = new CacheFactoryDefinition();

    public CacheFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new RideUseCase((RideRepository) factory.b(nh.z_2.a(RideRepository.class), null, null));
    }
}
