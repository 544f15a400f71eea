package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleStatusObserver;

/**
 * Creates a VehicleStatusObserver from the VehicleRepository in the scope, as a new one each call.
 * Caller parameters contribute nothing.
 */
public final class PresenterFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final PresenterFactoryDefinition INSTANCE = new PresenterFactoryDefinition();

    public PresenterFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new VehicleStatusObserver((VehicleRepository) factory.b(nh.z_2.a(VehicleRepository.class), null, null));
    }
}
