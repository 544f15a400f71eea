package app.di;

import app.datasource.ProfileStorage;
import app.datasource.VehicleApi;
import gateway.VehiclesGateway;

/**
 * Creates a VehiclesGateway from the VehicleApi and ProfileStorage in the scope, in that argument
 * order. MapperSingleDefinition pairs the same ProfileStorage type with PaymentApi.
 */
public final class ReportSourceSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final ReportSourceSingleDefinition INSTANCE = new ReportSourceSingleDefinition();

    public ReportSourceSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new VehiclesGateway((VehicleApi) single.b(nh.z_2.a(VehicleApi.class), null, null), (ProfileStorage) single.b(nh.z_2.a(ProfileStorage.class), null, null));
    }
}
