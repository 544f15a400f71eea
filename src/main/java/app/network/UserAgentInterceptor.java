package app.network;

import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Drops a repeat of the previous URL sent within 20 ms, then rebuilds the request with
 * Accept-Language and User-Agent set.
 */
public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Read before the holder is replaced below, so the check compares against the previous
        // request, not this one.
        String lastUrl = LastRequestHolder.lastRequest.getFirst();
        Interceptor.Chain realChain = chain;
        // A request to the same URL within 20 ms of the previous one is cancelled as a duplicate
        if (lastUrl.contentEquals(realChain.request().url().toString()) && LastRequestHolder.lastRequest.getSecond().longValue() + 20 >= SystemClock.uptimeMillis()) {
            realChain.call().cancel();
        }
        // Recorded even for a cancelled call, so repeats keep being cancelled while each comes
        // within 20 ms of the one before.
        LastRequestHolder.lastRequest = new Pair<>(realChain.request().url().toString(), SystemClock.uptimeMillis());
        Request request = realChain.request();
        Objects.requireNonNull(request);
        // The rebuilt request keeps the url, method, body and tags of the original.
        Request.Builder headersBuilder = request.newBuilder();
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        // Removing first replaces any existing value instead of adding a second header with the
        // same name.
        headersBuilder.removeHeader("Accept-Language");
        headersBuilder.addHeader("Accept-Language", language);
        // Appends to the incoming User-Agent; with SDK_INT 33 the value ends in "AndroidApi:33)".
        String userAgent = realChain.request().header("User-Agent") + "; ACMERIDE:2.0.30.4-prod (example.acmeride; Build:61; AndroidApi:"
                + Build.VERSION.SDK_INT + ")";
        Intrinsics.checkNotNullParameter(userAgent, "value");
        headersBuilder.removeHeader("User-Agent");
        headersBuilder.addHeader("User-Agent", userAgent);
        return realChain.proceed(headersBuilder.build());
    }
}
