/*
 * Koin definition for ServiceApi: invoke resolves the unqualified Retrofit from the scope and asks
 * it to generate the interface, so service calls share that Retrofit's base URL, HTTP client and
 * converters.
 */
package app.di;

import retrofit2.Retrofit;
import app.network.LastRequestHolder;
import app.remote.api.ServiceApi;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Creates the ServiceApi client from the Retrofit instance bound in the scope.
 */
public final class RetrofitServiceDefinitionG extends Lambda<ServiceApi> implements Function2<Scope, ParametersHolder, ServiceApi> {
    public static final RetrofitServiceDefinitionG INSTANCE = new RetrofitServiceDefinitionG();

    public RetrofitServiceDefinitionG() {
        // Arity 2, the scope and the parameters holder that invoke only null-checks.
        super(2);
    }

    @Override
    public final ServiceApi invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Type-only lookup: no qualifier, no parameters.
        Retrofit retrofit = (Retrofit) single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), (Qualifier) null, (Function0) null);
        // Static read; makes sure the holder class is initialized
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        // A null from the container throws here instead of inside create.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return (ServiceApi) retrofit.create(ServiceApi.class);
    }
}
