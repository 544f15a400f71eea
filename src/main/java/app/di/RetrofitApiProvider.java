/*
 * Produces an ApiServiceOne client from a Retrofit instance obtained through ClassInvokeUtils,
 * given the Koin scope, the parameters holder and Retrofit.class. The Retrofit object is cast and
 * null-checked before Retrofit.create turns the interface into a working client.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.ApiServiceOne;
import app.ui.dialog.ClassInvokeUtils;

public final class RetrofitApiProvider extends Lambda<ApiServiceOne> implements Function2<Scope, ParametersHolder, ApiServiceOne> {
    public static final RetrofitApiProvider INSTANCE = new RetrofitApiProvider();

    @Override // mh.Function2
    public ApiServiceOne invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Object objInvokeWithClass = ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        Retrofit retrofit = (Retrofit) objInvokeWithClass;
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        // A null Retrofit fails here, labelled "retrofit", before create is reached.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy whose calls follow the interface's annotations; it
        // throws if ApiServiceOne is not an interface.
        return (ApiServiceOne) retrofit.create(ApiServiceOne.class);
    }

    public RetrofitApiProvider() {
        super(2);
    }
}
