package app.di;

import app.gateway.VehicleRepository;
import app.mapping.GetVehicleTypeItemsUseCase;

/**
 * Creates a GetVehicleTypeItemsUseCase over the VehicleRepository in the scope. It is a new use
 * case per call, and caller parameters contribute nothing.
 */
public final class TokenFactoryDefinition extends nh.l_2 implements mh.p_2 {
    public static final TokenFactoryDefinition INSTANCE = new TokenFactoryDefinition();

    public TokenFactoryDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 factory = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(factory, "$this$factory");
        nh.j_2.e(it, "it");
        return new GetVehicleTypeItemsUseCase((VehicleRepository) factory.b(nh.z_2.a(VehicleRepository.class), null, null));
    }
}
