package app.di;

import app.data.remote.PromotionsDataSource;
import app.remote.api.PromotionsApi;

/**
 * Creates a PromotionsDataSource around the PromotionsApi obtained from the scope. The parameters
 * holder is cast but contributes nothing to the result.
 */
public final class ServiceSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final ServiceSingleDefinition INSTANCE = new ServiceSingleDefinition();

    public ServiceSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new PromotionsDataSource((PromotionsApi) single.b(nh.z_2.a(PromotionsApi.class), null, null));
    }
}
