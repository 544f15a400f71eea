package app.di;

import app.network.LastRequestHolder;
import app.remote.api.RidesApi;
import app.ui.dialog.ClassInvokeUtils;

/**
 * Produces the RidesApi from the nl.a0_2 instance resolved through ClassInvokeUtils.
 */
public final class ApiServiceDefinition2 extends nh.l_2 implements mh.p_2 {
    public static final ApiServiceDefinition2 INSTANCE = new ApiServiceDefinition2();

    public ApiServiceDefinition2() {
        super(2);
    }

    @Override
    public Object u(Object moduleScope, Object parametersHolder) {
        // Resolution and parameter unpacking happen in one helper call. The result must be an
        // nl.a0_2, or this cast throws a ClassCastException.
        nl.a0_2 retrofit = (nl.a0_2) ClassInvokeUtils.invokeWithClass((kl.a_2) moduleScope, "$this$single", (il.a_2) parametersHolder, "it", nl.a0_2.class, null, null);
        // Reads LastRequestHolder.lastRequest; the value is not used.
        bh.h_2<String, Long> pair = LastRequestHolder.lastRequest;
        nh.j_2.e(retrofit, "retrofit");
        return (RidesApi) retrofit.b(RidesApi.class);
    }
}
