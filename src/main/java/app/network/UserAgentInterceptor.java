package app.network;

import android.os.Build;
import android.os.SystemClock;

import bh.h_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import jk.d0_2;
import jk.e0_2;
import jk.s_2;
import jk.t_2;
import jk.u_2;
import jk.z_2;

import kk.c_2;

import nh.j_2;

import ok.f_2;

/**
 * Drops a repeat of the previous URL sent within 20 ms, then rebuilds the request with
 * Accept-Language and User-Agent set.
 */
public final class UserAgentInterceptor implements u_2 {
    @Override
    public final e0_2 a(u_2.a_2 chain) {
        // Read before the holder is replaced below, so the check compares against the previous
        // request, not this one.
        String lastUrl = LastRequestHolder.lastRequest.s;
        f_2 realChain = (f_2) chain;
        // A request to the same URL within 20 ms of the previous one is cancelled as a duplicate
        if (lastUrl.contentEquals(realChain.f.b.j) && LastRequestHolder.lastRequest.t.longValue() + 20 >= SystemClock.uptimeMillis()) {
            realChain.b.cancel();
        }
        // Recorded even for a cancelled call, so repeats keep being cancelled while each comes
        // within 20 ms of the one before.
        LastRequestHolder.lastRequest = new h_2<>(realChain.f.b.j, SystemClock.uptimeMillis());
        z_2 request = realChain.f;
        Objects.requireNonNull(request);
        new LinkedHashMap<>();
        t_2 url = request.b;
        String method = request.c;
        d0_2 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            j_2.e(requestTags, "<this>");
            tags = new LinkedHashMap<>(requestTags);
        }
        s_2.a_2 headersBuilder = request.d_4.i();
        String language = Locale.getDefault().getLanguage();
        j_2.d(language, "getDefault().language");
        s_2.b_2 headerChecks = s_2.t;
        headerChecks.a("Accept-Language");
        headerChecks.b(language, "Accept-Language");
        // Removing first replaces any existing value instead of adding a second header with the
        // same name.
        headersBuilder.d("Accept-Language");
        headersBuilder.b("Accept-Language", language);
        // Appends to the incoming User-Agent; with SDK_INT 33 the value ends in "AndroidApi:33)".
        String userAgent = realChain.f.d_4.d("User-Agent") + "; ACMERIDE:2.0.30.4-prod (example.acmeride; Build:61; AndroidApi:"
                + Build.VERSION.SDK_INT + ")";
        j_2.e(userAgent, "value");
        headerChecks.a("User-Agent");
        headerChecks.b(userAgent, "User-Agent");
        headersBuilder.d("User-Agent");
        headersBuilder.b("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        s_2 headers = headersBuilder.c();
        byte[] emptyByteArray = c_2.a;
        Map immutableTags;
        // Empty tags reuse ch.t_2.s; otherwise the request gets an unmodifiable copy, so later
        // changes to tags cannot reach it.
        if (tags.isEmpty()) {
            immutableTags = ch.t_2.s;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            j_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return realChain.c(new z_2(url, method, headers, body, immutableTags));
    }
}
