package app.di;

import app.gateway.VehicleRepository;
import app.mapping.VehicleService;

/**
 * Creates a VehicleService from the VehicleRepository in the scope. Three other definitions here
 * build their objects from the same repository type.
 */
public final class MapperFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final MapperFactoryDefinition INSTANCE = new MapperFactoryDefinition();

    public MapperFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new VehicleService((VehicleRepository) factory.b(nh.z_2.a(VehicleRepository.class), null, null));
    }
}
