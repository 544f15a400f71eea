/*
 * Koin definition function that gets a Retrofit instance through ClassInvokeUtils and asks it for
 * an implementation of BannersApi.
 */
package app.di;

import kotlin.Pair;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.BannersApi;
import app.ui.dialog.ClassInvokeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ApiServiceDefinition extends Lambda<BannersApi> implements Function2<Scope, ParametersHolder, BannersApi> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public BannersApi invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        // The result is cast to Retrofit, and a different type throws
        // ClassCastException.
        Retrofit retrofit = (Retrofit) ClassInvokeUtils.invokeWithClass(moduleScope, "$this$single", parametersHolder, "it", Retrofit.class, null, null);
        // Reading the field makes sure LastRequestHolder is initialized.
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        // This check runs after the cast, so a null Retrofit fails here with a
        // NullPointerException naming "retrofit" rather than inside create.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy that implements BannersApi from its annotated methods,
        // and it throws if the interface is not one Retrofit accepts.
        return (BannersApi) retrofit.create(BannersApi.class);
    }

    public ApiServiceDefinition() {
        // Arity two matches the scope and holder arguments.
        super(2);
    }
}
