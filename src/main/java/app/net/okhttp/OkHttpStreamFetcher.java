/*
 * Loads a GlideUrl as an InputStream over OkHttp. loadData rewrites ws and wss schemes to http and
 * https, then builds a GET request that carries the GlideUrl's headers. It stores Glide's callback
 * and enqueues the call with this object as the OkHttp callback. OkHttp later calls onFailure or
 * onResponse, and both report to the stored callback. onResponse keeps the body and the stream it
 * opens so that cleanup can close them, and cancel can stop the call at any point after loadData
 * has created it.
 */
package app.net.okhttp;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide data fetcher that loads a URL with OkHttp. It is also the call's callback: onFailure
 * receives failures and onResponse receives responses.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    /**
     * Set only by onResponse for a successful response. It stays null after a failure or an error
     * status, and cleanup skips closing it then.
     */
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * volatile because cancel can run on a different thread from the one that assigned call in loadData.
     */
    public volatile Call call;
    /**
     * Set in loadData before the call is enqueued, so it is already in place when onFailure or
     * onResponse runs. cleanup clears it.
     */
    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Map tags = new LinkedHashMap<>();
        Headers.Builder headersBuilder = new Headers.Builder();
        String url = glideUrl.toStringUrl();
        Intrinsics.checkNotNullParameter(url, "url");
        StringBuilder builder;
        int prefixLength;
        String rest;
        // WebSocket schemes are requested over their HTTP equivalents.
        if (StringsKt.startsWith(url, "ws:", true)) {
            builder = new StringBuilder("http:");
            prefixLength = 3;
            rest = url.substring(prefixLength);
            Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            builder = new StringBuilder("https:");
            prefixLength = 4;
            rest = url.substring(prefixLength);
            Intrinsics.checkNotNullExpressionValue(rest, "(this as java.lang.String).substring(startIndex)");
            url = builder.append(rest).toString();
        }
        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // A null base means the string must be an absolute URL. OkHttp throws
        // IllegalArgumentException for one it cannot parse, so a bad URL fails inside loadData
        // before any call exists and never reaches callback.
        urlBuilder.parse$okhttp(null, url);
        HttpUrl httpUrl = urlBuilder.build();
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            String value = headerEntry.getValue();
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            // OkHttp checks header names and values as they are added, and it throws on characters
            // that are not allowed in a header.
            headersBuilder.add(key, value);
        }
        Headers headers = headersBuilder.build();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        Request request = new Request(httpUrl, "GET", headers, null, immutableTags);
        this.callback = callback;

        // The call is stored before enqueue so that a cancel arriving while the request is in
        // flight finds it.
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // Closes the stream first and ignores an IOException from it, then closes the body. After
        // an error status only the body is set, so only the body is closed.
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
        // before loadData has run does nothing.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        // OkHttp also routes a call stopped by cancel() here as an IOException.
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Stored before the status check, so cleanup also closes the body of an unsuccessful
        // response.
        responseBody = response.body();
        // Only successful responses yield a stream. Other responses reach callback as an error
        // built from response.message() and response.code().
        if (response.isSuccessful()) {
            ResponseBody body = responseBody;
            Objects.requireNonNull(body, "Argument must not be null");
            // contentLength is -1 when the response does not declare its length.
            long contentLength = body.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
