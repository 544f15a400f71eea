package app.net.okhttp;

import android.util.Log;

import bk.i_2;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.data.d_2;

import f8.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jk.Call;
import jk.Callback;
import jk.Headers;
import jk.HttpUrl;
import jk.Request;
import jk.Response;
import jk.ResponseBody;

import ch.EmptyMap;

import nh.Intrinsics;

import v8.c_2;

/**
 * Glide data fetcher that loads a URL with OkHttp. It is also the call's callback: d receives
 * failures and c receives responses.
 */
public class OkHttpStreamFetcher implements d_2<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final f_2 glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * volatile because cancel can run on a different thread from the one that assigned call in f.
     */
    public volatile Call call;
    public d_2.a_2<? super InputStream> callback;

    public OkHttpStreamFetcher(Call.Factory client, f_2 url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    @Override
    public void f(g_2 priority, final d_2.a_2<? super InputStream> callback) {
        Map tags = new LinkedHashMap<>();
        Headers.Builder headersBuilder = new Headers.Builder();
        String url = glideUrl.d();
        Intrinsics.e(url, "url");
        StringBuilder builder;
        int prefixLength;
        String rest;
        // WebSocket schemes are requested over their HTTP equivalents.
        if (i_2.F(url, "ws:", true)) {
            builder = androidx.activity.result.a_2.b("http:");
            prefixLength = 3;
            rest = url.substring(prefixLength);
            Intrinsics.d(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        } else if (i_2.F(url, "wss:", true)) {
            builder = androidx.activity.result.a_2.b("https:");
            prefixLength = 4;
            rest = url.substring(prefixLength);
            Intrinsics.d(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        }
        Intrinsics.e(url, "$this$toHttpUrl");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, url);
        HttpUrl httpUrl = urlBuilder.a();
        // Every header carried by the Glide URL is copied onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.b.a().entrySet()) {
            String key = headerEntry.getKey();
            String value = headerEntry.getValue();
            Intrinsics.e(key, "name");
            Intrinsics.e(value, "value");
            headersBuilder.a(key, value);
        }
        Headers headers = headersBuilder.c();
        byte[] emptyBytes = kk.c_2.a;
        Map immutableTags;
        // tags is never filled here, so the request always gets EmptyMap.
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        Request request = new Request(httpUrl, "GET", headers, null, immutableTags);
        // callback is stored before the call starts so that an early response or failure finds it
        // set.
        this.callback = callback;

        call = callFactory.a(request);
        call.D(this);
    }

    @Override
    public void b() {
        // A failure closing the stream is ignored so that the response body is still closed
        // afterwards.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Reads call once so that the null check and cancel act on the same value. Cancelling
        // before f has run does nothing.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public z7.a_2 e() {
        return z7.a_2.REMOTE;
    }

    @Override
    public void d(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.c(e);
    }

    @Override
    public void c(Call call, Response response) {
        responseBody = response.y;
        // Only successful responses yield a stream. Other responses reach callback as an error
        // built from response.u and response.v.
        if (response.i()) {
            ResponseBody body = responseBody;
            Objects.requireNonNull(body, "Argument must not be null");
            long contentLength = body.d();
            // The stream wraps the body's bytes together with the length the body reports.
            stream = new c_2(responseBody.j().M0(), contentLength);
            callback.d(stream);
        } else {
            callback.c(new z7.e_2(response.u, response.v, null));
        }
    }
}
