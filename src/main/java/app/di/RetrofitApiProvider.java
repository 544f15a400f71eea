package app.di;

import app.network.LastRequestHolder;
import app.remote.api.ApiServiceOne;
import app.ui.dialog.ClassInvokeUtils;
import bh.Pair;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;
import app.net.call.Retrofit;

/**
 * Stateless, so the shared INSTANCE serves every lookup. The 2 passed to Lambda matches the two
 * invoke arguments.
 */
public final class RetrofitApiProvider extends Lambda implements Function2<Scope, ParametersHolder, ApiServiceOne> {
    public static final RetrofitApiProvider INSTANCE = new RetrofitApiProvider();

    @Override // mh.Function2
    public ApiServiceOne invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // Depends on a Retrofit binding in the same scope. The labels name the receiver of a
        // single definition.
        Object objInvokeWithClass = ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        Retrofit retrofit = (Retrofit) objInvokeWithClass;
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        Intrinsics.e(retrofit, "retrofit");
        return (ApiServiceOne) retrofit.b(ApiServiceOne.class);
    }

    public RetrofitApiProvider() {
        super(2);
    }
}
