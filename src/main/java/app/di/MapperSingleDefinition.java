package app.di;

import app.datasource.PaymentApi;
import app.datasource.ProfileStorage;
import gateway.PaymentMethodsGateway;

/**
 * Creates a PaymentMethodsGateway from the PaymentApi and ProfileStorage in the scope, passed in
 * that order. Caller parameters contribute nothing to it.
 */
public final class MapperSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final MapperSingleDefinition INSTANCE = new MapperSingleDefinition();

    public MapperSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new PaymentMethodsGateway((PaymentApi) single.b(nh.z_2.a(PaymentApi.class), null, null), (ProfileStorage) single.b(nh.z_2.a(ProfileStorage.class), null, null));
    }
}
