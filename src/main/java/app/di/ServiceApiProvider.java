/*
 * Obtains a Retrofit instance through ClassInvokeUtils, passing the Koin scope, parameters holder
 * and Retrofit.class, and turns it into an ApiServiceTwo client. RetrofitApiProvider takes the
 * same steps and differs only in the interface it creates.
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
import app.remote.api.ApiServiceTwo;
import app.ui.dialog.ClassInvokeUtils;

public final class ServiceApiProvider extends Lambda<ApiServiceTwo> implements Function2<Scope, ParametersHolder, ApiServiceTwo> {
    public static final ServiceApiProvider INSTANCE = new ServiceApiProvider();

    @Override // mh.Function2
    public ApiServiceTwo invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Object objInvokeWithClass = ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        // The cast fails with ClassCastException if the helper returns something other than a
        // Retrofit.
        Retrofit it = (Retrofit) objInvokeWithClass;
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        Intrinsics.checkNotNullParameter(it, "retrofit");
        // Creates a proxy implementing ApiServiceTwo from the Retrofit configuration.
        return (ApiServiceTwo) it.create(ApiServiceTwo.class);
    }

    public ServiceApiProvider() {
        super(2);
    }
}
