package app.di;

import app.data.remote.PenaltiesDataSource;
import app.remote.api.PenaltiesApi;

/**
 * Creates a PenaltiesDataSource wrapping the PenaltiesApi obtained from the scope. The parameters
 * holder contributes nothing to the result.
 */
public final class ApiSingleDefinition extends nh.l_2 implements mh.p_2 {
    public static final ApiSingleDefinition INSTANCE = new ApiSingleDefinition();

    public ApiSingleDefinition() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        kl.a_2 single = (kl.a_2) moduleScope;
        il.a_2 it = (il.a_2) parametersHolder;
        nh.j_2.e(single, "$this$single");
        nh.j_2.e(it, "it");
        return new PenaltiesDataSource((PenaltiesApi) single.b(nh.z_2.a(PenaltiesApi.class), null, null));
    }
}
