/*
 * Builds load data for f_2 models. Each model is looked up in the l_2 cache and replaced by the
 * cached instance when one comes back, then paired with an HttpUrlFetcher whose timeout is read
 * from the options. The factory a_3 creates one cache and hands it to every loader it builds.
 */
package app.glide.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import f8.f_2;
import f8.l_2;
import f8.m_2;
import f8.n_2;
import f8.q_2;

import java.io.InputStream;

import transform.options.g_2;
import transform.options.h_2;

public class HttpGlideUrlLoader implements m_2 {
    /**
     * The value read for this option from each request's options becomes the fetcher timeout.
     */
    public static final g_2<Integer> b = g_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final l_2<f_2, f_2> a;

    public static class a_3 implements n_2<f_2, InputStream> {
        /**
         * There is one cache per factory, passed to every loader it builds, so all of them share
         * its entries.
         */
        public final l_2<f_2, f_2> a = new l_2<>(500L);

        @Override // f8.n_2
        public m_2<f_2, InputStream> b(q_2 multiFactory) {
            return new HttpGlideUrlLoader(this.a);
        }

        @Override // f8.n_2
        public void c() {
        }
    }

    public HttpGlideUrlLoader(l_2<f_2, f_2> modelCache) {
        this.a = modelCache;
    }

    @Override // f8.m_2
    public boolean a(Object obj) {
        // The cast throws ClassCastException for any other model type, and every f_2 is accepted.
        f_2 url = (f_2) obj;
        return true;
    }

    @Override // f8.m_2
    public m_2.a_2 b(Object model, int width, int height, h_2 options) {
        f_2 url = (f_2) model;
        l_2<f_2, f_2> cache = this.a;
        if (cache != null) {
            l_2.b_2 a = l_2.b_2.a(url, 0, 0);
            Object f = cache.a.f(a);
            // b() runs on the lookup key once the lookup is done, and a miss builds a fresh key
            // rather than reusing this one.
            a.b();
            f_2 url2 = (f_2) f;
            if (url2 == null) {
                l_2<f_2, f_2> cache2 = this.a;
                // On a miss the incoming url goes to cache.a.i under a new key built the same way.
                // On a hit the cached value is used from here on.
                cache2.a.i(l_2.b_2.a(url, 0, 0), url);
            } else {
                url = url2;
            }
        }
        int intValue = options.c(b).intValue();
        return new m_2.a_2(url, new HttpUrlFetcher(url, intValue));
    }
}
