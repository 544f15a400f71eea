package app.di;

import app.http.RetryBackoff;
import app.network.LastRequestHolder;
import app.network.UserAgentInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

/**
 * Koin definition that builds a fresh OkHttpClient from a new builder on every call, with two
 * interceptors and three 15-second values.
 */
public final class HttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    @Override
    public OkHttpClient invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Reading the field makes sure LastRequestHolder is initialized.
        Pair<String, Long> lastRequest = LastRequestHolder.lastRequest;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        UserAgentInterceptor interceptor = new UserAgentInterceptor();
        // Each call creates its own UserAgentInterceptor and retry interceptor, so built clients
        // share neither.
        builder.addNetworkInterceptor(interceptor);
        HttpLoggingInterceptor retryInterceptor = new HttpLoggingInterceptor(new RetryBackoff());
        // The value 4 is set after construction and before the builder is turned into the client.
        retryInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(retryInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // The same 15-second value goes to the read, write and connect timeouts.
        builder.readTimeout(15, timeUnit);
        builder.writeTimeout(15, timeUnit);
        builder.connectTimeout(15, timeUnit);
        // All settings are made before this line, and the builder is not touched afterwards.
        return builder.build();
    }

    public HttpClientDefinition() {
        super(2);
    }
}
