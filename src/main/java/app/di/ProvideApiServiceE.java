package app.di;

import app.config.BackendUrl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the one Retrofit the API definitions create their interfaces from: the back end's base
 * URL, the OkHttpClient and the Moshi converter factory bound in the scope.
 */
public final class ProvideApiServiceE extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final ProvideApiServiceE INSTANCE = new ProvideApiServiceE();

    /** The back end's API root; BackendUrl swaps it for the stand-in when backend.url is set. */
    public static final String BASE_URL = "https://api.rental.example:8443/backend/api/";

    public ProvideApiServiceE() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        OkHttpClient client = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), (Qualifier) null, (Function0) null);
        Converter.Factory converterFactory = (Converter.Factory) single.get(Reflection.getOrCreateKotlinClass(Converter.Factory.class), (Qualifier) null, (Function0) null);
        return new Retrofit.Builder()
                .baseUrl(BackendUrl.apiBaseUrl(BASE_URL))
                .client(client)
                .addConverterFactory(converterFactory)
                .build();
    }
}
