/*
 * Rewrites each outgoing OkHttp request before it continues down the chain. Accept-Language is set
 * to the device's default locale language, and User-Agent is set to the incoming value plus an
 * app, build and Android API suffix. Before that, the request URL and the current uptime are
 * compared with the static pair in LastRequestHolder, which every call then overwrites, so all
 * requests through any instance share that one record. The request is then rebuilt from its URL,
 * method, body, copied tags and new headers, and passed to proceed.
 */
package app.network;

import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Reads the shared record of the previous request; at startup it holds an empty URL, so
        // the first real request never matches it.
        String lastUrl = LastRequestHolder.lastRequest.getFirst();
        Interceptor.Chain realChain = chain;
        // A request to the same URL within 20 ms of the previous one is cancelled as a duplicate
        if (lastUrl.contentEquals(realChain.request().url().toString()) && LastRequestHolder.lastRequest.getSecond().longValue() + 20 >= SystemClock.uptimeMillis()) {
            realChain.call().cancel();
        }
        // The record is replaced for every request, including one that was just cancelled, so each
        // repeat is measured from the latest attempt and not from the first.
        LastRequestHolder.lastRequest = new Pair<>(realChain.request().url().toString(), SystemClock.uptimeMillis());
        Request request = realChain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        // Tags are copied into a fresh LinkedHashMap so the new request does not share the
        // original's map.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.getTags$okhttp();
            Intrinsics.checkNotNullParameter(requestTags, "<this>");
            tags = new LinkedHashMap<>(requestTags);
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        // removeAll before add leaves exactly one Accept-Language header; for example, a device
        // locale of en_US sends "en".
        headersBuilder.removeAll("Accept-Language");
        headersBuilder.add("Accept-Language", language);
        // The existing User-Agent is kept as a prefix and the device's API level is appended; on
        // API 33 the value ends with "AndroidApi:33)".
        String userAgent = realChain.request().header("User-Agent") + "; ACMERIDE:2.0.30.4-prod (example.acmeride; Build:61; AndroidApi:"
                + Build.VERSION.SDK_INT + ")";
        Intrinsics.checkNotNullParameter(userAgent, "value");
        headersBuilder.removeAll("User-Agent");
        headersBuilder.add("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // The new request gets either the empty map or an unmodifiable copy, so later changes to
        // tags do not reach it.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return realChain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
