package app.di;

import app.network.LastRequestHolder;
import app.remote.api.ApiServiceTwo;
import app.ui.dialog.ClassInvokeUtils;
import bh.Pair;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import app.net.call.Retrofit;

/**
 * Stateless, so one INSTANCE serves every lookup. The 2 given to Lambda matches invoke's two
 * arguments.
 */
public final class ServiceApiProvider extends Lambda implements Function2<Scope, ParametersHolder, ApiServiceTwo> {
    public static final ServiceApiProvider INSTANCE = new ServiceApiProvider();

    @Override // mh.Function2
    public ApiServiceTwo invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // Depends on a Retrofit binding in this scope. The labels name the receiver of a single
        // definition.
        Object objInvokeWithClass = ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        Retrofit it = (Retrofit) objInvokeWithClass;
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        Intrinsics.e(it, "retrofit");
        return (ApiServiceTwo) it.b(ApiServiceTwo.class);
    }

    public ServiceApiProvider() {
        super(2);
    }
}
