package app.di;

import app.http.RetryBackoff;
import app.network.LastRequestHolder;
import app.network.UserAgentInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

/**
 * Koin definition that builds a fresh jk.x_2 from a new builder on every call, with two
 * interceptors and three 15-second values.
 */
public final class HttpClientDefinition extends Lambda implements Function2<Scope, il.a_2, jk.x_2> {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    @Override
    public jk.x_2 invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope $this$single = moduleScope;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Reading the field makes sure LastRequestHolder is initialized.
        bh.h_2<String, Long> lastRequest = LastRequestHolder.lastRequest;
        jk.x_2.a_2 builder = new jk.x_2.a_2();
        UserAgentInterceptor interceptor = new UserAgentInterceptor();
        // Each call creates its own UserAgentInterceptor and retry interceptor, so built clients
        // share neither.
        builder.d.add(interceptor);
        vk.a_2 retryInterceptor = new vk.a_2(new RetryBackoff());
        // The value 4 is set after construction and before the builder is turned into the client.
        retryInterceptor.b = 4;
        builder.c.add(retryInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // The same 15-second value, passed with the name "timeout", goes to s, t and r.
        builder.s = kk.c_2.b("timeout", 15, timeUnit);
        builder.t = kk.c_2.b("timeout", 15, timeUnit);
        builder.r = kk.c_2.b("timeout", 15, timeUnit);
        // All settings are made before this line, and the builder is not touched afterwards.
        return new jk.x_2(builder);
    }

    public HttpClientDefinition() {
        super(2);
    }
}
