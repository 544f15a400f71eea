package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleUseCase;

/**
 * Creates a VehicleUseCase from the VehicleRepository in the scope. Each call builds a separate
 * use case, and caller parameters contribute nothing.
 */
public final class ControllerFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final ControllerFactoryDefinition INSTANCE = new ControllerFactoryDefinition();

    public ControllerFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new VehicleUseCase((VehicleRepository) factory.b(nh.z_2.a(VehicleRepository.class), null, null));
    }
}
